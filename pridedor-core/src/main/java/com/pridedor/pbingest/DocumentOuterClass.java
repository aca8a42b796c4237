/*
 * Defines two protocol buffer message types, FieldOperation and Document, each with an immutable
 * message class, a mutable Builder, a read-only OrBuilder interface and a shared parser. A
 * Document carries an identifier, raw source bytes, two timestamps, at most one of three payload
 * kinds held in a oneof, and an ordered list of FieldOperation entries. A FieldOperation pairs an
 * operation type with an optional Child held in its own oneof. Data enters through the static
 * parseFrom methods or through Builder setters, is frozen by buildPartial or build, and leaves
 * through writeTo. The static block at the bottom fills the descriptors and accessor tables that
 * every reflective call in both classes reads.
 */
package com.pridedor.pbingest;

import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.TimestampProto;

/**
 * Holder for the two message classes and the static descriptor state they share; the private
 * constructor keeps it from being instantiated, so everything here is reached through static
 * members.
 */
public final class DocumentOuterClass {
  private DocumentOuterClass() {
  }
  /**
   * Has an empty body because no extensions are declared for these message types; it exists so
   * callers can register this file the same way as any other message file.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * A full ExtensionRegistry is also a lite one, so this overload just casts and forwards, leaving
   * both overloads with the same empty behaviour.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view implemented by both the finished FieldOperation and its Builder, so code that
   * only inspects values can accept either without forcing a build.
   */
  public interface FieldOperationOrBuilder extends
      // @@protoc_insertion_point(interface_extends:pbingest.FieldOperation)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>.pbingest.OperationType operation_type = 1;</code>
     * @return The enum numeric value on the wire for operationType.
     */
    int getOperationTypeValue();
    /**
     * <code>.pbingest.OperationType operation_type = 1;</code>
     * @return The operationType.
     */
    Operation.OperationType getOperationType();

    /**
     * <code>.pbingest.Child child = 2;</code>
     * @return Whether the child field is set.
     */
    boolean hasChild();
    /**
     * <code>.pbingest.Child child = 2;</code>
     * @return The child.
     */
    CoredocOuterClass.Child getChild();
    /**
     * <code>.pbingest.Child child = 2;</code>
     */
    CoredocOuterClass.ChildOrBuilder getChildOrBuilder();

    /**
     * Reports which member of the field oneof is populated: CHILD after a child was set or parsed,
     * FIELD_NOT_SET otherwise.
     */
    public FieldOperation.FieldCase getFieldCase();
  }
  /**
   * <pre>
   * Individual changes to specific fields.
   * </pre>
   *
   * Protobuf type {@code pbingest.FieldOperation}
   */
  public static final class FieldOperation extends
      com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:pbingest.FieldOperation)
      FieldOperationOrBuilder {
  /**
   * Once constructed, a FieldOperation is never changed: its fields are assigned only by
   * Builder.buildPartial, and getters return either the stored value or a shared default instance,
   * so callers never receive null from a getter.
   */
  private static final long serialVersionUID = 0L;
    // Use FieldOperation.newBuilder() to construct.
    private FieldOperation(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // The superclass picks up the builder's unknown fields here; the known field values are
      // copied afterwards by Builder.buildPartial.
      super(builder);
    }
    private FieldOperation() {
      // This no-argument form backs the default instance and newInstance; an operation type of 0
      // is the proto3 default, which writeTo leaves off the wire.
      operationType_ = 0;
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      // Reflective factory the runtime calls to get an empty instance; the parameter type only
      // restricts who is able to call it.
      return new FieldOperation();
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      // Tags the parser did not recognise are kept here and written back by writeTo, so reading
      // and rewriting a message keeps fields this schema does not know.
      return this.unknownFields;
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Returns the descriptor that the outer class's static block takes from index 0 of the
      // file's message types.
      return DocumentOuterClass.internal_static_pbingest_FieldOperation_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds reflective getters and setters to this class and its Builder on first use; later
      // calls reuse the same table.
      return DocumentOuterClass.internal_static_pbingest_FieldOperation_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              FieldOperation.class, Builder.class);
    }

    /**
     * fieldCase_ holds the field number of the oneof member in field_: 2 means field_ is a Child,
     * 0 means nothing is set and field_ is not read. Both must be changed together, because
     * getters cast field_ only after checking the case.
     */
    private int fieldCase_ = 0;
    private Object field_;
    /**
     * Maps oneof case numbers to constants; the numbers equal wire field numbers, so CHILD is 2
     * because child is field 2, and 0 stands for no member.
     */
    public enum FieldCase
        implements com.google.protobuf.Internal.EnumLite,
            InternalOneOfEnum {
      CHILD(2),
      FIELD_NOT_SET(0);
      private final int value;
      private FieldCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static FieldCase valueOf(int value) {
        // Same lookup as forNumber, including its null result for numbers that name no member.
        return forNumber(value);
      }

      /**
       * Returns null rather than throwing for a number that names no member; for example
       * forNumber(5) yields null here.
       */
      public static FieldCase forNumber(int value) {
        switch (value) {
          case 2: return CHILD;
          case 0: return FIELD_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public FieldCase
    getFieldCase() {
      // Converts the stored case number on each call; since fieldCase_ is only ever set to 0 or 2,
      // the result is one of the two constants.
      return FieldCase.forNumber(
          fieldCase_);
    }

    /**
     * Field numbers are public so callers and hashCode can refer to them; they must agree with the
     * descriptor and with the parser's tags, where tag 8 is field 1 shifted left by three with
     * varint wire type 0.
     */
    public static final int OPERATION_TYPE_FIELD_NUMBER = 1;
    /**
     * Kept as the raw enum number rather than the constant, so a value with no constant in this
     * build survives parsing and is written back unchanged.
     */
    private int operationType_;
    /**
     * <code>.pbingest.OperationType operation_type = 1;</code>
     * @return The enum numeric value on the wire for operationType.
     */
    @Override public int getOperationTypeValue() {
      return operationType_;
    }
    /**
     * <code>.pbingest.OperationType operation_type = 1;</code>
     * @return The operationType.
     */
    @Override public Operation.OperationType getOperationType() {
      // When valueOf gives null for a number without a constant, UNRECOGNIZED is returned while
      // getOperationTypeValue still reports the raw number; a parsed 99 with no matching constant
      // reads back as UNRECOGNIZED here and as 99 from the value getter.
      Operation.OperationType result = Operation.OperationType.valueOf(operationType_);
      return result == null ? Operation.OperationType.UNRECOGNIZED : result;
    }

    public static final int CHILD_FIELD_NUMBER = 2;
    /**
     * <code>.pbingest.Child child = 2;</code>
     * @return Whether the child field is set.
     */
    @Override
    public boolean hasChild() {
      // Presence comes from the oneof case, not from field_ being non-null.
      return fieldCase_ == 2;
    }
    /**
     * <code>.pbingest.Child child = 2;</code>
     * @return The child.
     */
    @Override
    public CoredocOuterClass.Child getChild() {
      // Falls back to the shared default Child when the oneof is unset, so callers get an empty
      // message instead of null; use hasChild to tell an unset child from an empty one.
      if (fieldCase_ == 2) {
         return (CoredocOuterClass.Child) field_;
      }
      return CoredocOuterClass.Child.getDefaultInstance();
    }
    /**
     * <code>.pbingest.Child child = 2;</code>
     */
    @Override
    public CoredocOuterClass.ChildOrBuilder getChildOrBuilder() {
      // On a finished message the stored Child itself serves as the OrBuilder view, so no separate
      // builder object is involved.
      if (fieldCase_ == 2) {
         return (CoredocOuterClass.Child) field_;
      }
      return CoredocOuterClass.Child.getDefaultInstance();
    }

    /**
     * -1 means not yet computed, 1 means true, 0 means false; no field of this type is required,
     * so the check only ever records 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fields go out in field-number order; the operation type is left out when it equals
      // OPERATION_TYPE_UNSPECIFIED, so a message with that type and an unset oneof writes only its
      // unknown fields.
      if (operationType_ != Operation.OperationType.OPERATION_TYPE_UNSPECIFIED.getNumber()) {
        output.writeEnum(1, operationType_);
      }
      // Only the member chosen by fieldCase_ is written; the cast holds because the case and
      // field_ are assigned together.
      if (fieldCase_ == 2) {
        output.writeMessage(2, (CoredocOuterClass.Child) field_);
      }
      // Unknown fields are appended last, after the known fields, so round trips keep them.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is -1 until the first call and then returns the stored value, which stays
      // correct only because the message never changes after construction.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each term mirrors a branch of writeTo; both methods must skip the same values, or the
      // length prefix an enclosing message writes would disagree with the bytes actually produced.
      if (operationType_ != Operation.OperationType.OPERATION_TYPE_UNSPECIFIED.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, operationType_);
      }
      if (fieldCase_ == 2) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, (CoredocOuterClass.Child) field_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Identity short-circuits to true; an object of another type is left to the superclass's
      // generic comparison.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof FieldOperation)) {
        return super.equals(obj);
      }
      FieldOperation other = (FieldOperation) obj;

      // Raw enum numbers are compared, so two unrecognised operation types are equal only when
      // their numbers match.
      if (operationType_ != other.operationType_) return false;
      // The cases must match before payloads are compared, because getChild alone would make an
      // unset oneof look equal to one holding an empty Child.
      if (!getFieldCase().equals(other.getFieldCase())) return false;
      switch (fieldCase_) {
        case 2:
          if (!getChild()
              .equals(other.getChild())) return false;
          break;
        case 0:
        default:
      }
      // Unknown fields take part in equality, so two messages with the same known fields but
      // different unrecognised tags are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 doubles as the not-yet-computed marker, so a hash that really comes out as 0 is
      // recomputed on each call but stays the same value.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes the descriptor and then each field's number and value with fixed multipliers; the
      // operation type is always mixed, matching equals, which always compares it.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + OPERATION_TYPE_FIELD_NUMBER;
      hash = (53 * hash) + operationType_;
      // Only the populated oneof member contributes, keyed by its field number, so an unset oneof
      // adds nothing.
      switch (fieldCase_) {
        case 2:
          hash = (37 * hash) + CHILD_FIELD_NUMBER;
          hash = (53 * hash) + getChild().hashCode();
          break;
        case 0:
        default:
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parse overload delegates to PARSER; the byte-based forms report malformed input as
     * InvalidProtocolBufferException.
     */
    public static FieldOperation parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FieldOperation parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FieldOperation parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FieldOperation parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FieldOperation parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FieldOperation parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException unwraps the parser's exception, so an I/O failure from the stream
     * reaches the caller as the underlying IOException.
     */
    public static FieldOperation parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static FieldOperation parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read back to back from one stream; null is returned when the stream is already at its end.
     */
    public static FieldOperation parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static FieldOperation parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static FieldOperation parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static FieldOperation parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Goes through the default instance, for which toBuilder returns a fresh empty builder without
     * any merge.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts empty and merges the prototype, so only the values the prototype actually carries are
     * copied.
     */
    public static Builder newBuilder(FieldOperation prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Any other instance fills its new builder through mergeFrom, which copies set fields and
      // unknown fields; the message itself is left unchanged.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Used when this message is edited as a nested field of another builder; the parent is told
      // about edits here so its own state counts as changed.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * Individual changes to specific fields.
     * </pre>
     *
     * Protobuf type {@code pbingest.FieldOperation}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:pbingest.FieldOperation)
        FieldOperationOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return DocumentOuterClass.internal_static_pbingest_FieldOperation_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return DocumentOuterClass.internal_static_pbingest_FieldOperation_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                FieldOperation.class, Builder.class);
      }

      // Construct using com.pridedor.pbingest.DocumentOuterClass.FieldOperation.newBuilder()
      private Builder() {

      }

      private Builder(
          BuilderParent parent) {
        super(parent);

      }
      @Override
      public Builder clear() {
        super.clear();
        // Resets the operation type to 0 and empties the oneof; an existing nested child builder
        // is cleared and kept rather than dropped, so a later getChildBuilder reuses it.
        operationType_ = 0;

        if (childBuilder_ != null) {
          childBuilder_.clear();
        }
        fieldCase_ = 0;
        field_ = null;
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return DocumentOuterClass.internal_static_pbingest_FieldOperation_descriptor;
      }

      @Override
      public FieldOperation getDefaultInstanceForType() {
        return FieldOperation.getDefaultInstance();
      }

      @Override
      public FieldOperation build() {
        // The finished message's isInitialized always holds for this type, so build never throws
        // here and gives the same result as buildPartial.
        FieldOperation result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public FieldOperation buildPartial() {
        // Copies the builder's values into a new message; a child held in a nested builder is
        // built now, otherwise the stored Child reference is passed on as it is.
        FieldOperation result = new FieldOperation(this);
        result.operationType_ = operationType_;
        if (fieldCase_ == 2) {
          if (childBuilder_ == null) {
            result.field_ = field_;
          } else {
            result.field_ = childBuilder_.build();
          }
        }
        // The case is copied even when it is 0, so the message's oneof state always mirrors the
        // builder's at this moment.
        result.fieldCase_ = fieldCase_;
        // Marks the builder clean, so the next edit notifies its parent again.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      /**
       * These reflective overrides only narrow the return type to Builder for chaining; their
       * behaviour is the superclass's.
       */
      @Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // Uses the typed merge when the argument is a FieldOperation; any other message goes
        // through the superclass's reflective, field-by-field merge.
        if (other instanceof FieldOperation) {
          return mergeFrom((FieldOperation)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(FieldOperation other) {
        // Merging the shared default instance changes nothing, and this exit also skips the
        // unknown-field merge and the change notification.
        if (other == FieldOperation.getDefaultInstance()) return this;
        // A zero operation type counts as unset and never overwrites a value already here; any
        // non-zero raw number, recognised or not, replaces it.
        if (other.operationType_ != 0) {
          setOperationTypeValue(other.getOperationTypeValue());
        }
        // A child is merged into an existing child rather than replacing it, following the
        // protobuf rule for message fields.
        switch (other.getFieldCase()) {
          case CHILD: {
            mergeChild(other.getChild());
            break;
          }
          case FIELD_NOT_SET: {
            break;
          }
        }
        // The other message's unknown fields are added to this builder's.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No field is required, so a builder always counts as complete.
        return true;
      }

      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // A null registry is rejected before any bytes are consumed.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Each tag packs field number and wire type as (number << 3) | type: 8 is field 1 as a
            // varint and 18 is field 2 as a length-delimited message; tag 0 marks the end of
            // input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                // Reads the raw number without checking it against known constants, so
                // unrecognised enum values are kept.
                operationType_ = input.readEnum();

                break;
              } // case 8
              case 18: {
                // Parsing into the nested builder merges with any child read earlier, so a child
                // appearing twice on the wire is combined rather than replaced.
                input.readMessage(
                    getChildFieldBuilder().getBuilder(),
                    extensionRegistry);
                fieldCase_ = 2;
                break;
              } // case 18
              default: {
                // Anything else goes into the unknown field set; parseUnknownField returns false
                // only for an end-group tag, which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // unwrapIOException gives back the underlying IOException when the failure came from the
          // input itself, so callers see the original I/O error.
          throw e.unwrapIOException();
        } finally {
          // onChanged runs even on failure, so a parent builder learns about fields applied before
          // the error.
          onChanged();
        } // finally
        return this;
      }
      /**
       * The builder's copy of the oneof pair: while childBuilder_ exists and the case is 2, the
       * value lives in childBuilder_; without a nested builder, field_ holds a built Child.
       */
      private int fieldCase_ = 0;
      private Object field_;
      public FieldCase
          getFieldCase() {
        return FieldCase.forNumber(
            fieldCase_);
      }

      /**
       * Resets only the case number and field_; a nested child builder, if one was created, is not
       * touched.
       */
      public Builder clearField() {
        fieldCase_ = 0;
        field_ = null;
        onChanged();
        return this;
      }


      private int operationType_ = 0;
      /**
       * <code>.pbingest.OperationType operation_type = 1;</code>
       * @return The enum numeric value on the wire for operationType.
       */
      @Override public int getOperationTypeValue() {
        return operationType_;
      }
      /**
       * <code>.pbingest.OperationType operation_type = 1;</code>
       * @param value The enum numeric value on the wire for operationType to set.
       * @return This builder for chaining.
       */
      public Builder setOperationTypeValue(int value) {
        // Accepts any int, including numbers with no enum constant, without checking it.
        operationType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>.pbingest.OperationType operation_type = 1;</code>
       * @return The operationType.
       */
      @Override
      public Operation.OperationType getOperationType() {
        Operation.OperationType result = Operation.OperationType.valueOf(operationType_);
        return result == null ? Operation.OperationType.UNRECOGNIZED : result;
      }
      /**
       * <code>.pbingest.OperationType operation_type = 1;</code>
       * @param value The operationType to set.
       * @return This builder for chaining.
       */
      public Builder setOperationType(Operation.OperationType value) {
        // A null constant is rejected; a valid one is stored as its number.
        if (value == null) {
          throw new NullPointerException();
        }

        operationType_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>.pbingest.OperationType operation_type = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearOperationType() {

        // Restores the default number 0, which writeTo and mergeFrom treat as unset.
        operationType_ = 0;
        onChanged();
        return this;
      }

      /**
       * Created lazily by getChildFieldBuilder; once present it owns the child value and field_ is
       * no longer used for it. It stays null for callers that only pass finished messages to
       * setChild and mergeChild.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          CoredocOuterClass.Child, CoredocOuterClass.Child.Builder, CoredocOuterClass.ChildOrBuilder> childBuilder_;
      /**
       * <code>.pbingest.Child child = 2;</code>
       * @return Whether the child field is set.
       */
      @Override
      public boolean hasChild() {
        return fieldCase_ == 2;
      }
      /**
       * <code>.pbingest.Child child = 2;</code>
       * @return The child.
       */
      @Override
      public CoredocOuterClass.Child getChild() {
        // Reads from whichever store currently owns the child; the nested builder's getMessage
        // returns a message built from its current state.
        if (childBuilder_ == null) {
          if (fieldCase_ == 2) {
            return (CoredocOuterClass.Child) field_;
          }
          return CoredocOuterClass.Child.getDefaultInstance();
        } else {
          if (fieldCase_ == 2) {
            return childBuilder_.getMessage();
          }
          return CoredocOuterClass.Child.getDefaultInstance();
        }
      }
      /**
       * <code>.pbingest.Child child = 2;</code>
       */
      public Builder setChild(CoredocOuterClass.Child value) {
        // Without a nested builder the value is stored directly and null is rejected here;
        // otherwise the nested builder takes the value.
        if (childBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          field_ = value;
          onChanged();
        } else {
          childBuilder_.setMessage(value);
        }
        // Setting the case after the value switches the oneof to child.
        fieldCase_ = 2;
        return this;
      }
      /**
       * <code>.pbingest.Child child = 2;</code>
       */
      public Builder setChild(
          CoredocOuterClass.Child.Builder builderForValue) {
        if (childBuilder_ == null) {
          // The given builder is built right away, so later edits to builderForValue do not reach
          // this message.
          field_ = builderForValue.build();
          onChanged();
        } else {
          childBuilder_.setMessage(builderForValue.build());
        }
        fieldCase_ = 2;
        return this;
      }
      /**
       * <code>.pbingest.Child child = 2;</code>
       */
      public Builder mergeChild(CoredocOuterClass.Child value) {
        // Merges only when a non-default child is already selected; an unset oneof or the shared
        // default Child is simply replaced. Merging {a} into an unset oneof stores {a}; merging
        // {b} afterwards builds a new Child holding both.
        if (childBuilder_ == null) {
          if (fieldCase_ == 2 &&
              field_ != CoredocOuterClass.Child.getDefaultInstance()) {
            field_ = CoredocOuterClass.Child.newBuilder((CoredocOuterClass.Child) field_)
                .mergeFrom(value).buildPartial();
          } else {
            field_ = value;
          }
          onChanged();
        } else {
          // With a nested builder the value is merged when child is already selected, and
          // otherwise replaces the builder's leftover contents.
          if (fieldCase_ == 2) {
            childBuilder_.mergeFrom(value);
          } else {
            childBuilder_.setMessage(value);
          }
        }
        fieldCase_ = 2;
        return this;
      }
      /**
       * <code>.pbingest.Child child = 2;</code>
       */
      public Builder clearChild() {
        // Without a nested builder this acts only when child is selected, so on an unset oneof it
        // changes nothing and sends no notice; an existing nested builder is emptied whether or
        // not child was selected, and kept.
        if (childBuilder_ == null) {
          if (fieldCase_ == 2) {
            fieldCase_ = 0;
            field_ = null;
            onChanged();
          }
        } else {
          if (fieldCase_ == 2) {
            fieldCase_ = 0;
            field_ = null;
          }
          childBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>.pbingest.Child child = 2;</code>
       */
      public CoredocOuterClass.Child.Builder getChildBuilder() {
        // Selects child in the oneof and returns a live builder for it, so child counts as set
        // from this call on even if nothing is edited.
        return getChildFieldBuilder().getBuilder();
      }
      /**
       * <code>.pbingest.Child child = 2;</code>
       */
      @Override
      public CoredocOuterClass.ChildOrBuilder getChildOrBuilder() {
        // Prefers the live nested builder so callers see edits that have not been built yet.
        if ((fieldCase_ == 2) && (childBuilder_ != null)) {
          return childBuilder_.getMessageOrBuilder();
        } else {
          if (fieldCase_ == 2) {
            return (CoredocOuterClass.Child) field_;
          }
          return CoredocOuterClass.Child.getDefaultInstance();
        }
      }
      /**
       * <code>.pbingest.Child child = 2;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          CoredocOuterClass.Child, CoredocOuterClass.Child.Builder, CoredocOuterClass.ChildOrBuilder>
          getChildFieldBuilder() {
        // Lazily moves the child into a SingleFieldBuilderV3; if child was not selected, it starts
        // from the default Child. field_ is then nulled because the nested builder owns the value,
        // and isClean tells it whether the parent needs notifying.
        if (childBuilder_ == null) {
          if (!(fieldCase_ == 2)) {
            field_ = CoredocOuterClass.Child.getDefaultInstance();
          }
          childBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              CoredocOuterClass.Child, CoredocOuterClass.Child.Builder, CoredocOuterClass.ChildOrBuilder>(
                  (CoredocOuterClass.Child) field_,
                  getParentForChildren(),
                  isClean());
          field_ = null;
        }
        // Forces the oneof to child and notifies, since handing out a builder counts as an edit.
        fieldCase_ = 2;
        onChanged();;
        return childBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        // Both unknown-field overrides only narrow the return type to Builder and are final, so
        // subclasses cannot change them.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:pbingest.FieldOperation)
    }

    // @@protoc_insertion_point(class_scope:pbingest.FieldOperation)
    private static final FieldOperation DEFAULT_INSTANCE;
    static {
      // The single empty message returned by getDefaultInstance and by getters of unset message
      // fields; mergeFrom and toBuilder compare against it by identity to skip needless work.
      DEFAULT_INSTANCE = new FieldOperation();
    }

    public static FieldOperation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<FieldOperation>
        PARSER = new com.google.protobuf.AbstractParser<FieldOperation>() {
      @Override
      public FieldOperation parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Parses by filling a fresh builder; on any failure the thrown exception carries the
        // fields read so far through setUnfinishedMessage, so callers can inspect partial data.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          // Plain I/O errors are wrapped into InvalidProtocolBufferException so the parser reports
          // a single exception type.
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial skips the initialization check, which would pass for this type anyway.
        return builder.buildPartial();
      }
    };

    /**
     * Public access to the shared parser, used for example when a Document reads its repeated
     * operations.
     */
    public static com.google.protobuf.Parser<FieldOperation> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<FieldOperation> getParserForType() {
      return PARSER;
    }

    @Override
    public FieldOperation getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by Document and its Builder, so inspecting code can take either without
   * building first.
   */
  public interface DocumentOrBuilder extends
      // @@protoc_insertion_point(interface_extends:pbingest.Document)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>.pbingest.ResourceIdentifier xid = 1;</code>
     * @return Whether the xid field is set.
     */
    boolean hasXid();
    /**
     * <code>.pbingest.ResourceIdentifier xid = 1;</code>
     * @return The xid.
     */
    Identifier.ResourceIdentifier getXid();
    /**
     * <code>.pbingest.ResourceIdentifier xid = 1;</code>
     */
    Identifier.ResourceIdentifierOrBuilder getXidOrBuilder();

    /**
     * <code>bytes source_data = 2;</code>
     * @return The sourceData.
     */
    com.google.protobuf.ByteString getSourceData();

    /**
     * <code>.google.protobuf.Timestamp date_created = 3;</code>
     * @return Whether the dateCreated field is set.
     */
    boolean hasDateCreated();
    /**
     * <code>.google.protobuf.Timestamp date_created = 3;</code>
     * @return The dateCreated.
     */
    Timestamp getDateCreated();
    /**
     * <code>.google.protobuf.Timestamp date_created = 3;</code>
     */
    TimestampOrBuilder getDateCreatedOrBuilder();

    /**
     * <code>.google.protobuf.Timestamp date_modified = 4;</code>
     * @return Whether the dateModified field is set.
     */
    boolean hasDateModified();
    /**
     * <code>.google.protobuf.Timestamp date_modified = 4;</code>
     * @return The dateModified.
     */
    Timestamp getDateModified();
    /**
     * <code>.google.protobuf.Timestamp date_modified = 4;</code>
     */
    TimestampOrBuilder getDateModifiedOrBuilder();

    /**
     * <code>.pbingest.Coredoc core = 5;</code>
     * @return Whether the core field is set.
     */
    boolean hasCore();
    /**
     * <code>.pbingest.Coredoc core = 5;</code>
     * @return The core.
     */
    CoredocOuterClass.Coredoc getCore();
    /**
     * <code>.pbingest.Coredoc core = 5;</code>
     */
    CoredocOuterClass.CoredocOrBuilder getCoreOrBuilder();

    /**
     * <code>.pbingest.User user = 6;</code>
     * @return Whether the user field is set.
     */
    boolean hasUser();
    /**
     * <code>.pbingest.User user = 6;</code>
     * @return The user.
     */
    UserOuterClass.User getUser();
    /**
     * <code>.pbingest.User user = 6;</code>
     */
    UserOuterClass.UserOrBuilder getUserOrBuilder();

    /**
     * <code>.pbingest.ACLGroup acl_group = 7;</code>
     * @return Whether the aclGroup field is set.
     */
    boolean hasAclGroup();
    /**
     * <code>.pbingest.ACLGroup acl_group = 7;</code>
     * @return The aclGroup.
     */
    Group.ACLGroup getAclGroup();
    /**
     * <code>.pbingest.ACLGroup acl_group = 7;</code>
     */
    Group.ACLGroupOrBuilder getAclGroupOrBuilder();

    /**
     * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
     */
    java.util.List<FieldOperation> 
        getFieldOperationsList();
    /**
     * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
     */
    FieldOperation getFieldOperations(int index);
    /**
     * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
     */
    int getFieldOperationsCount();
    /**
     * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
     */
    java.util.List<? extends FieldOperationOrBuilder> 
        getFieldOperationsOrBuilderList();
    /**
     * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
     */
    FieldOperationOrBuilder getFieldOperationsOrBuilder(
        int index);

    /**
     * Tells which of core, user or aclGroup is populated, or DOCUMENT_NOT_SET when none is.
     */
    public Document.DocumentCase getDocumentCase();
  }
  /**
   * Protobuf type {@code pbingest.Document}
   */
  public static final class Document extends
      com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:pbingest.Document)
      DocumentOrBuilder {
  /**
   * Immutable after construction. Message-typed singular fields use null for unset, while source
   * data uses the empty ByteString, so empty bytes and absent bytes cannot be told apart.
   */
  private static final long serialVersionUID = 0L;
    // Use Document.newBuilder() to construct.
    private Document(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private Document() {
      // Even the default instance has non-null bytes and list fields, so getSourceData and the
      // list getters never return null.
      sourceData_ = com.google.protobuf.ByteString.EMPTY;
      fieldOperations_ = java.util.Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new Document();
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return DocumentOuterClass.internal_static_pbingest_Document_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return DocumentOuterClass.internal_static_pbingest_Document_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Document.class, Builder.class);
    }

    /**
     * documentCase_ holds the field number of the selected member (5, 6 or 7) or 0, and document_
     * holds the matching message; the three members share this slot, so setting one unsets the
     * others.
     */
    private int documentCase_ = 0;
    private Object document_;
    public enum DocumentCase
        implements com.google.protobuf.Internal.EnumLite,
            InternalOneOfEnum {
      CORE(5),
      USER(6),
      ACL_GROUP(7),
      DOCUMENT_NOT_SET(0);
      private final int value;
      private DocumentCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static DocumentCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Numbers 1 to 4 and 8 are ordinary fields rather than oneof members, so like any other
       * unlisted number they map to null.
       */
      public static DocumentCase forNumber(int value) {
        switch (value) {
          case 5: return CORE;
          case 6: return USER;
          case 7: return ACL_GROUP;
          case 0: return DOCUMENT_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public DocumentCase
    getDocumentCase() {
      return DocumentCase.forNumber(
          documentCase_);
    }

    public static final int XID_FIELD_NUMBER = 1;
    /**
     * null means unset; hasXid tests that, and getXid substitutes the default instance.
     */
    private Identifier.ResourceIdentifier xid_;
    /**
     * <code>.pbingest.ResourceIdentifier xid = 1;</code>
     * @return Whether the xid field is set.
     */
    @Override
    public boolean hasXid() {
      return xid_ != null;
    }
    /**
     * <code>.pbingest.ResourceIdentifier xid = 1;</code>
     * @return The xid.
     */
    @Override
    public Identifier.ResourceIdentifier getXid() {
      return xid_ == null ? Identifier.ResourceIdentifier.getDefaultInstance() : xid_;
    }
    /**
     * <code>.pbingest.ResourceIdentifier xid = 1;</code>
     */
    @Override
    public Identifier.ResourceIdentifierOrBuilder getXidOrBuilder() {
      return getXid();
    }

    public static final int SOURCE_DATA_FIELD_NUMBER = 2;
    /**
     * A bytes field without presence: there is no hasSourceData, and the empty ByteString serves
     * as both default and unset.
     */
    private com.google.protobuf.ByteString sourceData_;
    /**
     * <code>bytes source_data = 2;</code>
     * @return The sourceData.
     */
    @Override
    public com.google.protobuf.ByteString getSourceData() {
      return sourceData_;
    }

    public static final int DATE_CREATED_FIELD_NUMBER = 3;
    /**
     * null means unset, as for xid; the two timestamp fields behave alike.
     */
    private Timestamp dateCreated_;
    /**
     * <code>.google.protobuf.Timestamp date_created = 3;</code>
     * @return Whether the dateCreated field is set.
     */
    @Override
    public boolean hasDateCreated() {
      return dateCreated_ != null;
    }
    /**
     * <code>.google.protobuf.Timestamp date_created = 3;</code>
     * @return The dateCreated.
     */
    @Override
    public Timestamp getDateCreated() {
      return dateCreated_ == null ? Timestamp.getDefaultInstance() : dateCreated_;
    }
    /**
     * <code>.google.protobuf.Timestamp date_created = 3;</code>
     */
    @Override
    public TimestampOrBuilder getDateCreatedOrBuilder() {
      return getDateCreated();
    }

    public static final int DATE_MODIFIED_FIELD_NUMBER = 4;
    private Timestamp dateModified_;
    /**
     * <code>.google.protobuf.Timestamp date_modified = 4;</code>
     * @return Whether the dateModified field is set.
     */
    @Override
    public boolean hasDateModified() {
      return dateModified_ != null;
    }
    /**
     * <code>.google.protobuf.Timestamp date_modified = 4;</code>
     * @return The dateModified.
     */
    @Override
    public Timestamp getDateModified() {
      return dateModified_ == null ? Timestamp.getDefaultInstance() : dateModified_;
    }
    /**
     * <code>.google.protobuf.Timestamp date_modified = 4;</code>
     */
    @Override
    public TimestampOrBuilder getDateModifiedOrBuilder() {
      return getDateModified();
    }

    public static final int CORE_FIELD_NUMBER = 5;
    /**
     * <code>.pbingest.Coredoc core = 5;</code>
     * @return Whether the core field is set.
     */
    @Override
    public boolean hasCore() {
      // Presence for the oneof members comes from the case number alone.
      return documentCase_ == 5;
    }
    /**
     * <code>.pbingest.Coredoc core = 5;</code>
     * @return The core.
     */
    @Override
    public CoredocOuterClass.Coredoc getCore() {
      // Returns the default Coredoc when another member or none is selected, never null.
      if (documentCase_ == 5) {
         return (CoredocOuterClass.Coredoc) document_;
      }
      return CoredocOuterClass.Coredoc.getDefaultInstance();
    }
    /**
     * <code>.pbingest.Coredoc core = 5;</code>
     */
    @Override
    public CoredocOuterClass.CoredocOrBuilder getCoreOrBuilder() {
      if (documentCase_ == 5) {
         return (CoredocOuterClass.Coredoc) document_;
      }
      return CoredocOuterClass.Coredoc.getDefaultInstance();
    }

    public static final int USER_FIELD_NUMBER = 6;
    /**
     * <code>.pbingest.User user = 6;</code>
     * @return Whether the user field is set.
     */
    @Override
    public boolean hasUser() {
      return documentCase_ == 6;
    }
    /**
     * <code>.pbingest.User user = 6;</code>
     * @return The user.
     */
    @Override
    public UserOuterClass.User getUser() {
      if (documentCase_ == 6) {
         return (UserOuterClass.User) document_;
      }
      return UserOuterClass.User.getDefaultInstance();
    }
    /**
     * <code>.pbingest.User user = 6;</code>
     */
    @Override
    public UserOuterClass.UserOrBuilder getUserOrBuilder() {
      if (documentCase_ == 6) {
         return (UserOuterClass.User) document_;
      }
      return UserOuterClass.User.getDefaultInstance();
    }

    public static final int ACL_GROUP_FIELD_NUMBER = 7;
    /**
     * <code>.pbingest.ACLGroup acl_group = 7;</code>
     * @return Whether the aclGroup field is set.
     */
    @Override
    public boolean hasAclGroup() {
      return documentCase_ == 7;
    }
    /**
     * <code>.pbingest.ACLGroup acl_group = 7;</code>
     * @return The aclGroup.
     */
    @Override
    public Group.ACLGroup getAclGroup() {
      if (documentCase_ == 7) {
         return (Group.ACLGroup) document_;
      }
      return Group.ACLGroup.getDefaultInstance();
    }
    /**
     * <code>.pbingest.ACLGroup acl_group = 7;</code>
     */
    @Override
    public Group.ACLGroupOrBuilder getAclGroupOrBuilder() {
      if (documentCase_ == 7) {
         return (Group.ACLGroup) document_;
      }
      return Group.ACLGroup.getDefaultInstance();
    }

    public static final int FIELD_OPERATIONS_FIELD_NUMBER = 8;
    /**
     * The list getters return this list directly without copying; builders that received it
     * through mergeFrom copy it before adding to it.
     */
    @SuppressWarnings("serial")
    private java.util.List<FieldOperation> fieldOperations_;
    /**
     * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
     */
    @Override
    public java.util.List<FieldOperation> getFieldOperationsList() {
      return fieldOperations_;
    }
    /**
     * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
     */
    @Override
    public java.util.List<? extends FieldOperationOrBuilder> 
        getFieldOperationsOrBuilderList() {
      return fieldOperations_;
    }
    /**
     * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
     */
    @Override
    public int getFieldOperationsCount() {
      return fieldOperations_.size();
    }
    /**
     * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
     */
    @Override
    public FieldOperation getFieldOperations(int index) {
      // An index outside 0 to count minus 1 throws IndexOutOfBoundsException from the list.
      return fieldOperations_.get(index);
    }
    /**
     * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
     */
    @Override
    public FieldOperationOrBuilder getFieldOperationsOrBuilder(
        int index) {
      return fieldOperations_.get(index);
    }

    /**
     * Same memo scheme as FieldOperation: with no required fields, it only ever records 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes fields in field-number order: xid, source data, the two timestamps, the selected
      // oneof member, each field operation, then unknown fields; unset messages and empty bytes
      // produce no bytes at all.
      if (xid_ != null) {
        output.writeMessage(1, getXid());
      }
      if (!sourceData_.isEmpty()) {
        output.writeBytes(2, sourceData_);
      }
      if (dateCreated_ != null) {
        output.writeMessage(3, getDateCreated());
      }
      if (dateModified_ != null) {
        output.writeMessage(4, getDateModified());
      }
      // At most one of these three branches runs because documentCase_ holds a single value.
      if (documentCase_ == 5) {
        output.writeMessage(5, (CoredocOuterClass.Coredoc) document_);
      }
      if (documentCase_ == 6) {
        output.writeMessage(6, (UserOuterClass.User) document_);
      }
      if (documentCase_ == 7) {
        output.writeMessage(7, (Group.ACLGroup) document_);
      }
      // Each operation is written as its own field-8 record, so three operations yield three
      // separate entries in list order.
      for (int i = 0; i < fieldOperations_.size(); i++) {
        output.writeMessage(8, fieldOperations_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Cached in memoizedSize; each term mirrors a branch of writeTo, so the two must change
      // together.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (xid_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getXid());
      }
      if (!sourceData_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, sourceData_);
      }
      if (dateCreated_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getDateCreated());
      }
      if (dateModified_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getDateModified());
      }
      if (documentCase_ == 5) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, (CoredocOuterClass.Coredoc) document_);
      }
      if (documentCase_ == 6) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, (UserOuterClass.User) document_);
      }
      if (documentCase_ == 7) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, (Group.ACLGroup) document_);
      }
      for (int i = 0; i < fieldOperations_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, fieldOperations_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Document)) {
        return super.equals(obj);
      }
      Document other = (Document) obj;

      // Message fields compare presence first, so an unset xid differs from an xid set to an empty
      // ResourceIdentifier even though both read back the same.
      if (hasXid() != other.hasXid()) return false;
      if (hasXid()) {
        if (!getXid()
            .equals(other.getXid())) return false;
      }
      // Source data has no presence and is compared by value directly.
      if (!getSourceData()
          .equals(other.getSourceData())) return false;
      if (hasDateCreated() != other.hasDateCreated()) return false;
      if (hasDateCreated()) {
        if (!getDateCreated()
            .equals(other.getDateCreated())) return false;
      }
      if (hasDateModified() != other.hasDateModified()) return false;
      if (hasDateModified()) {
        if (!getDateModified()
            .equals(other.getDateModified())) return false;
      }
      // List equality is ordered, so the same operations in a different order make two documents
      // unequal.
      if (!getFieldOperationsList()
          .equals(other.getFieldOperationsList())) return false;
      // Cases must match before the payload switch runs, keeping an unset oneof apart from one
      // holding an empty member.
      if (!getDocumentCase().equals(other.getDocumentCase())) return false;
      switch (documentCase_) {
        case 5:
          if (!getCore()
              .equals(other.getCore())) return false;
          break;
        case 6:
          if (!getUser()
              .equals(other.getUser())) return false;
          break;
        case 7:
          if (!getAclGroup()
              .equals(other.getAclGroup())) return false;
          break;
        case 0:
        default:
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Presence-guarded fields contribute only when set, matching equals; source data always
      // contributes.
      if (hasXid()) {
        hash = (37 * hash) + XID_FIELD_NUMBER;
        hash = (53 * hash) + getXid().hashCode();
      }
      hash = (37 * hash) + SOURCE_DATA_FIELD_NUMBER;
      hash = (53 * hash) + getSourceData().hashCode();
      if (hasDateCreated()) {
        hash = (37 * hash) + DATE_CREATED_FIELD_NUMBER;
        hash = (53 * hash) + getDateCreated().hashCode();
      }
      if (hasDateModified()) {
        hash = (37 * hash) + DATE_MODIFIED_FIELD_NUMBER;
        hash = (53 * hash) + getDateModified().hashCode();
      }
      // An empty list adds nothing, so a document with no operations hashes as if the field were
      // never touched.
      if (getFieldOperationsCount() > 0) {
        hash = (37 * hash) + FIELD_OPERATIONS_FIELD_NUMBER;
        hash = (53 * hash) + getFieldOperationsList().hashCode();
      }
      switch (documentCase_) {
        case 5:
          hash = (37 * hash) + CORE_FIELD_NUMBER;
          hash = (53 * hash) + getCore().hashCode();
          break;
        case 6:
          hash = (37 * hash) + USER_FIELD_NUMBER;
          hash = (53 * hash) + getUser().hashCode();
          break;
        case 7:
          hash = (37 * hash) + ACL_GROUP_FIELD_NUMBER;
          hash = (53 * hash) + getAclGroup().hashCode();
          break;
        case 0:
        default:
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Document parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // All Document parse overloads delegate to the shared PARSER, like those of FieldOperation.
      return PARSER.parseFrom(data);
    }
    public static Document parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Document parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Document parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Document parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Document parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Document parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Document parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static Document parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed Document, allowing several to be stored back to back in one
      // stream.
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Document parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Document parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Document parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Document prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance yields an empty builder; any other document is copied in through
      // mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code pbingest.Document}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:pbingest.Document)
        DocumentOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return DocumentOuterClass.internal_static_pbingest_Document_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return DocumentOuterClass.internal_static_pbingest_Document_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Document.class, Builder.class);
      }

      // Construct using com.pridedor.pbingest.DocumentOuterClass.Document.newBuilder()
      private Builder() {

      }

      private Builder(
          BuilderParent parent) {
        super(parent);

      }
      @Override
      public Builder clear() {
        super.clear();
        // Singular message fields drop their nested builders entirely, whereas the oneof builders
        // and the list builder are cleared and kept for reuse.
        if (xidBuilder_ == null) {
          xid_ = null;
        } else {
          xid_ = null;
          xidBuilder_ = null;
        }
        sourceData_ = com.google.protobuf.ByteString.EMPTY;

        if (dateCreatedBuilder_ == null) {
          dateCreated_ = null;
        } else {
          dateCreated_ = null;
          dateCreatedBuilder_ = null;
        }
        if (dateModifiedBuilder_ == null) {
          dateModified_ = null;
        } else {
          dateModified_ = null;
          dateModifiedBuilder_ = null;
        }
        if (coreBuilder_ != null) {
          coreBuilder_.clear();
        }
        if (userBuilder_ != null) {
          userBuilder_.clear();
        }
        if (aclGroupBuilder_ != null) {
          aclGroupBuilder_.clear();
        }
        if (fieldOperationsBuilder_ == null) {
          fieldOperations_ = java.util.Collections.emptyList();
        } else {
          fieldOperations_ = null;
          fieldOperationsBuilder_.clear();
        }
        // Bit 0x1 says fieldOperations_ is a private ArrayList this builder may change in place;
        // clearing it makes the next edit copy the list first.
        bitField0_ = (bitField0_ & ~0x00000001);
        // The oneof is reset last, leaving the case at 0 and no payload.
        documentCase_ = 0;
        document_ = null;
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return DocumentOuterClass.internal_static_pbingest_Document_descriptor;
      }

      @Override
      public Document getDefaultInstanceForType() {
        return Document.getDefaultInstance();
      }

      @Override
      public Document build() {
        // isInitialized always holds here, so build gives the same result as buildPartial.
        Document result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Document buildPartial() {
        Document result = new Document(this);
        int from_bitField0_ = bitField0_;
        // Each singular message field is taken from its nested builder when one exists, otherwise
        // from the plain field, which stays null when unset.
        if (xidBuilder_ == null) {
          result.xid_ = xid_;
        } else {
          result.xid_ = xidBuilder_.build();
        }
        result.sourceData_ = sourceData_;
        if (dateCreatedBuilder_ == null) {
          result.dateCreated_ = dateCreated_;
        } else {
          result.dateCreated_ = dateCreatedBuilder_.build();
        }
        if (dateModifiedBuilder_ == null) {
          result.dateModified_ = dateModified_;
        } else {
          result.dateModified_ = dateModifiedBuilder_.build();
        }
        // Only the branch matching documentCase_ runs, so document_ receives exactly the selected
        // payload.
        if (documentCase_ == 5) {
          if (coreBuilder_ == null) {
            result.document_ = document_;
          } else {
            result.document_ = coreBuilder_.build();
          }
        }
        if (documentCase_ == 6) {
          if (userBuilder_ == null) {
            result.document_ = document_;
          } else {
            result.document_ = userBuilder_.build();
          }
        }
        if (documentCase_ == 7) {
          if (aclGroupBuilder_ == null) {
            result.document_ = document_;
          } else {
            result.document_ = aclGroupBuilder_.build();
          }
        }
        if (fieldOperationsBuilder_ == null) {
          // The builder's own list is wrapped as unmodifiable and shared with the message;
          // clearing the bit means any later edit to this builder copies it first, so the built
          // message does not change.
          if (((bitField0_ & 0x00000001) != 0)) {
            fieldOperations_ = java.util.Collections.unmodifiableList(fieldOperations_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.fieldOperations_ = fieldOperations_;
        } else {
          result.fieldOperations_ = fieldOperationsBuilder_.build();
        }
        // The case is copied after document_, so the pair in the result matches.
        result.documentCase_ = documentCase_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // Uses the typed merge for a Document; any other message falls back to the superclass's
        // reflective merge.
        if (other instanceof Document) {
          return mergeFrom((Document)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Document other) {
        // Merging the shared default instance changes nothing and sends no notice.
        if (other == Document.getDefaultInstance()) return this;
        // Singular message fields merge recursively into what is already here.
        if (other.hasXid()) {
          mergeXid(other.getXid());
        }
        // When the other message's bytes are not the shared empty ByteString they replace this
        // builder's bytes outright; bytes are never concatenated.
        if (other.getSourceData() != com.google.protobuf.ByteString.EMPTY) {
          setSourceData(other.getSourceData());
        }
        if (other.hasDateCreated()) {
          mergeDateCreated(other.getDateCreated());
        }
        if (other.hasDateModified()) {
          mergeDateModified(other.getDateModified());
        }
        // Operations from the other message are appended after existing ones; an empty list here
        // simply adopts the other list without copying and clears the owned bit. With [a] here and
        // [b, c] there, the result is [a, b, c].
        if (fieldOperationsBuilder_ == null) {
          if (!other.fieldOperations_.isEmpty()) {
            if (fieldOperations_.isEmpty()) {
              fieldOperations_ = other.fieldOperations_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureFieldOperationsIsMutable();
              fieldOperations_.addAll(other.fieldOperations_);
            }
            onChanged();
          }
        } else {
          if (!other.fieldOperations_.isEmpty()) {
            // An empty list builder is disposed and the other list adopted directly; a new list
            // builder is created only when the runtime flag alwaysUseFieldBuilders is on.
            if (fieldOperationsBuilder_.isEmpty()) {
              fieldOperationsBuilder_.dispose();
              fieldOperationsBuilder_ = null;
              fieldOperations_ = other.fieldOperations_;
              bitField0_ = (bitField0_ & ~0x00000001);
              fieldOperationsBuilder_ = 
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getFieldOperationsFieldBuilder() : null;
            } else {
              fieldOperationsBuilder_.addAllMessages(other.fieldOperations_);
            }
          }
        }
        // A oneof member merges only into the same member; a different member replaces the current
        // one. If this holds user and the other holds core, the result holds only core.
        switch (other.getDocumentCase()) {
          case CORE: {
            mergeCore(other.getCore());
            break;
          }
          case USER: {
            mergeUser(other.getUser());
            break;
          }
          case ACL_GROUP: {
            mergeAclGroup(other.getAclGroup());
            break;
          }
          case DOCUMENT_NOT_SET: {
            break;
          }
        }
        // Unknown fields are added last, then a single change notice is sent.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // A null registry is rejected before any bytes are read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Tags 10, 26, 34, 42, 50, 58 and 66 are fields 1 and 3 to 8 as length-delimited
            // records, computed as (number << 3) | 2; 18 is the bytes field 2 and tag 0 ends the
            // input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // Reading into the xid field builder merges repeated occurrences and, since the
                // builder now exists, makes hasXid true even for a zero-length record.
                input.readMessage(
                    getXidFieldBuilder().getBuilder(),
                    extensionRegistry);
                break;
              } // case 10
              case 18: {
                // For bytes the last occurrence wins; earlier values are discarded.
                sourceData_ = input.readBytes();

                break;
              } // case 18
              case 26: {
                input.readMessage(
                    getDateCreatedFieldBuilder().getBuilder(),
                    extensionRegistry);

                break;
              } // case 26
              case 34: {
                input.readMessage(
                    getDateModifiedFieldBuilder().getBuilder(),
                    extensionRegistry);

                break;
              } // case 34
              case 42: {
                input.readMessage(
                    getCoreFieldBuilder().getBuilder(),
                    extensionRegistry);
                // getCoreFieldBuilder has already switched the case to 5 before reading, so this
                // assignment repeats it once the read succeeds.
                documentCase_ = 5;
                break;
              } // case 42
              case 50: {
                input.readMessage(
                    getUserFieldBuilder().getBuilder(),
                    extensionRegistry);
                documentCase_ = 6;
                break;
              } // case 50
              case 58: {
                input.readMessage(
                    getAclGroupFieldBuilder().getBuilder(),
                    extensionRegistry);
                documentCase_ = 7;
                break;
              } // case 58
              case 66: {
                // Each operation is parsed as a complete message and appended in wire order, to
                // the list builder if one exists or else to the plain list after ensuring this
                // builder owns it.
                FieldOperation m =
                    input.readMessage(
                        FieldOperation.parser(),
                        extensionRegistry);
                if (fieldOperationsBuilder_ == null) {
                  ensureFieldOperationsIsMutable();
                  fieldOperations_.add(m);
                } else {
                  fieldOperationsBuilder_.addMessage(m);
                }
                break;
              } // case 66
              default: {
                // An end-group tag stops the loop; all other unknown tags are kept.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The underlying IOException is thrown when the failure came from the input itself.
          throw e.unwrapIOException();
        } finally {
          // Runs even on failure, so the parent learns about fields applied before the error.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Builder copy of the oneof pair; while a member's nested builder exists and that member is
       * selected, document_ is null and the builder owns the value.
       */
      private int documentCase_ = 0;
      private Object document_;
      public DocumentCase
          getDocumentCase() {
        return DocumentCase.forNumber(
            documentCase_);
      }

      /**
       * Resets the oneof and document_; nested member builders are not touched.
       */
      public Builder clearDocument() {
        documentCase_ = 0;
        document_ = null;
        onChanged();
        return this;
      }

      /**
       * Only bit 0x1 is used: it marks fieldOperations_ as a list this builder owns and may change
       * in place.
       */
      private int bitField0_;

      /**
       * Either xid_ or xidBuilder_ holds the identifier, not both: xid_ is assigned only while no
       * nested builder exists, and getXidFieldBuilder nulls it when creating one.
       */
      private Identifier.ResourceIdentifier xid_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Identifier.ResourceIdentifier, Identifier.ResourceIdentifier.Builder, Identifier.ResourceIdentifierOrBuilder> xidBuilder_;
      /**
       * <code>.pbingest.ResourceIdentifier xid = 1;</code>
       * @return Whether the xid field is set.
       */
      public boolean hasXid() {
        // True as soon as a nested builder exists, even one holding only defaults, because asking
        // for a builder counts as setting the field.
        return xidBuilder_ != null || xid_ != null;
      }
      /**
       * <code>.pbingest.ResourceIdentifier xid = 1;</code>
       * @return The xid.
       */
      public Identifier.ResourceIdentifier getXid() {
        // Reads from the active store, substituting the default instance when xid is unset.
        if (xidBuilder_ == null) {
          return xid_ == null ? Identifier.ResourceIdentifier.getDefaultInstance() : xid_;
        } else {
          return xidBuilder_.getMessage();
        }
      }
      /**
       * <code>.pbingest.ResourceIdentifier xid = 1;</code>
       */
      public Builder setXid(Identifier.ResourceIdentifier value) {
        // Replaces rather than merges; with no nested builder a null value throws
        // NullPointerException.
        if (xidBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          xid_ = value;
          onChanged();
        } else {
          xidBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.pbingest.ResourceIdentifier xid = 1;</code>
       */
      public Builder setXid(
          Identifier.ResourceIdentifier.Builder builderForValue) {
        if (xidBuilder_ == null) {
          // The given builder is built now, so later edits to it are not seen here.
          xid_ = builderForValue.build();
          onChanged();
        } else {
          xidBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.pbingest.ResourceIdentifier xid = 1;</code>
       */
      public Builder mergeXid(Identifier.ResourceIdentifier value) {
        // With an existing xid, a merged copy is built and stored; otherwise the value is stored
        // as is. Unlike the oneof merges, an explicitly set empty identifier is still merged into
        // rather than replaced.
        if (xidBuilder_ == null) {
          if (xid_ != null) {
            xid_ =
              Identifier.ResourceIdentifier.newBuilder(xid_).mergeFrom(value).buildPartial();
          } else {
            xid_ = value;
          }
          onChanged();
        } else {
          xidBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.pbingest.ResourceIdentifier xid = 1;</code>
       */
      public Builder clearXid() {
        // With a nested builder, the builder itself is dropped rather than cleared, so hasXid
        // becomes false.
        if (xidBuilder_ == null) {
          xid_ = null;
          onChanged();
        } else {
          xid_ = null;
          xidBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.pbingest.ResourceIdentifier xid = 1;</code>
       */
      public Identifier.ResourceIdentifier.Builder getXidBuilder() {
        
        // Notifies first, then creates or returns the nested builder; after this call hasXid is
        // true.
        onChanged();
        return getXidFieldBuilder().getBuilder();
      }
      /**
       * <code>.pbingest.ResourceIdentifier xid = 1;</code>
       */
      public Identifier.ResourceIdentifierOrBuilder getXidOrBuilder() {
        // Prefers the live nested builder so unbuilt edits are visible.
        if (xidBuilder_ != null) {
          return xidBuilder_.getMessageOrBuilder();
        } else {
          return xid_ == null ?
              Identifier.ResourceIdentifier.getDefaultInstance() : xid_;
        }
      }
      /**
       * <code>.pbingest.ResourceIdentifier xid = 1;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          Identifier.ResourceIdentifier, Identifier.ResourceIdentifier.Builder, Identifier.ResourceIdentifierOrBuilder> 
          getXidFieldBuilder() {
        // Seeds the nested builder with getXid, the default instance when unset, and passes the
        // parent and clean state so edits propagate; xid_ is then nulled because the builder owns
        // the value.
        if (xidBuilder_ == null) {
          xidBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              Identifier.ResourceIdentifier, Identifier.ResourceIdentifier.Builder, Identifier.ResourceIdentifierOrBuilder>(
                  getXid(),
                  getParentForChildren(),
                  isClean());
          xid_ = null;
        }
        return xidBuilder_;
      }

      private com.google.protobuf.ByteString sourceData_ = com.google.protobuf.ByteString.EMPTY;
      /**
       * <code>bytes source_data = 2;</code>
       * @return The sourceData.
       */
      @Override
      public com.google.protobuf.ByteString getSourceData() {
        return sourceData_;
      }
      /**
       * <code>bytes source_data = 2;</code>
       * @param value The sourceData to set.
       * @return This builder for chaining.
       */
      public Builder setSourceData(com.google.protobuf.ByteString value) {
        // Null is rejected; an empty ByteString is accepted and has the same effect as clearing.
        if (value == null) {
          throw new NullPointerException();
        }
        sourceData_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>bytes source_data = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearSourceData() {
        
        // Restores the default instance's value, the empty ByteString.
        sourceData_ = getDefaultInstance().getSourceData();
        onChanged();
        return this;
      }

      /**
       * Same two-store scheme as xid: a plain Timestamp or a nested builder, never both at once.
       */
      private Timestamp dateCreated_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Timestamp, Timestamp.Builder, TimestampOrBuilder> dateCreatedBuilder_;
      /**
       * <code>.google.protobuf.Timestamp date_created = 3;</code>
       * @return Whether the dateCreated field is set.
       */
      public boolean hasDateCreated() {
        // Becomes true once a nested builder exists, even if it holds only zeros.
        return dateCreatedBuilder_ != null || dateCreated_ != null;
      }
      /**
       * <code>.google.protobuf.Timestamp date_created = 3;</code>
       * @return The dateCreated.
       */
      public Timestamp getDateCreated() {
        if (dateCreatedBuilder_ == null) {
          return dateCreated_ == null ? Timestamp.getDefaultInstance() : dateCreated_;
        } else {
          return dateCreatedBuilder_.getMessage();
        }
      }
      /**
       * <code>.google.protobuf.Timestamp date_created = 3;</code>
       */
      public Builder setDateCreated(Timestamp value) {
        // Replaces the timestamp; with no nested builder a null value throws NullPointerException.
        if (dateCreatedBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          dateCreated_ = value;
          onChanged();
        } else {
          dateCreatedBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp date_created = 3;</code>
       */
      public Builder setDateCreated(
          Timestamp.Builder builderForValue) {
        if (dateCreatedBuilder_ == null) {
          dateCreated_ = builderForValue.build();
          onChanged();
        } else {
          dateCreatedBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp date_created = 3;</code>
       */
      public Builder mergeDateCreated(Timestamp value) {
        // Merging timestamps overwrites seconds and nanos only where the incoming value is
        // non-zero, per proto3 rules; existing {seconds 10, nanos 5} merged with {seconds 20}
        // gives {seconds 20, nanos 5}.
        if (dateCreatedBuilder_ == null) {
          if (dateCreated_ != null) {
            dateCreated_ =
              Timestamp.newBuilder(dateCreated_).mergeFrom(value).buildPartial();
          } else {
            dateCreated_ = value;
          }
          onChanged();
        } else {
          dateCreatedBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp date_created = 3;</code>
       */
      public Builder clearDateCreated() {
        // With a nested builder it is dropped, so hasDateCreated becomes false.
        if (dateCreatedBuilder_ == null) {
          dateCreated_ = null;
          onChanged();
        } else {
          dateCreated_ = null;
          dateCreatedBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp date_created = 3;</code>
       */
      public Timestamp.Builder getDateCreatedBuilder() {
        
        // Notifies and hands out a live builder, which makes hasDateCreated true from now on.
        onChanged();
        return getDateCreatedFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.protobuf.Timestamp date_created = 3;</code>
       */
      public TimestampOrBuilder getDateCreatedOrBuilder() {
        if (dateCreatedBuilder_ != null) {
          return dateCreatedBuilder_.getMessageOrBuilder();
        } else {
          return dateCreated_ == null ?
              Timestamp.getDefaultInstance() : dateCreated_;
        }
      }
      /**
       * <code>.google.protobuf.Timestamp date_created = 3;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          Timestamp, Timestamp.Builder, TimestampOrBuilder> 
          getDateCreatedFieldBuilder() {
        // Seeds the nested builder from getDateCreated and nulls the plain field, moving ownership
        // to the builder.
        if (dateCreatedBuilder_ == null) {
          dateCreatedBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                  getDateCreated(),
                  getParentForChildren(),
                  isClean());
          dateCreated_ = null;
        }
        return dateCreatedBuilder_;
      }

      /**
       * dateModified follows the same ownership rules as dateCreated, with its own independent
       * stores.
       */
      private Timestamp dateModified_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Timestamp, Timestamp.Builder, TimestampOrBuilder> dateModifiedBuilder_;
      /**
       * <code>.google.protobuf.Timestamp date_modified = 4;</code>
       * @return Whether the dateModified field is set.
       */
      public boolean hasDateModified() {
        // Also true once a nested builder has been requested.
        return dateModifiedBuilder_ != null || dateModified_ != null;
      }
      /**
       * <code>.google.protobuf.Timestamp date_modified = 4;</code>
       * @return The dateModified.
       */
      public Timestamp getDateModified() {
        if (dateModifiedBuilder_ == null) {
          return dateModified_ == null ? Timestamp.getDefaultInstance() : dateModified_;
        } else {
          return dateModifiedBuilder_.getMessage();
        }
      }
      /**
       * <code>.google.protobuf.Timestamp date_modified = 4;</code>
       */
      public Builder setDateModified(Timestamp value) {
        // Null is rejected only when no nested builder exists.
        if (dateModifiedBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          dateModified_ = value;
          onChanged();
        } else {
          dateModifiedBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp date_modified = 4;</code>
       */
      public Builder setDateModified(
          Timestamp.Builder builderForValue) {
        if (dateModifiedBuilder_ == null) {
          dateModified_ = builderForValue.build();
          onChanged();
        } else {
          dateModifiedBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp date_modified = 4;</code>
       */
      public Builder mergeDateModified(Timestamp value) {
        // Same merge rule as dateCreated: non-zero incoming seconds or nanos overwrite, zero ones
        // leave the current value.
        if (dateModifiedBuilder_ == null) {
          if (dateModified_ != null) {
            dateModified_ =
              Timestamp.newBuilder(dateModified_).mergeFrom(value).buildPartial();
          } else {
            dateModified_ = value;
          }
          onChanged();
        } else {
          dateModifiedBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp date_modified = 4;</code>
       */
      public Builder clearDateModified() {
        // Dropping the nested builder makes hasDateModified false again.
        if (dateModifiedBuilder_ == null) {
          dateModified_ = null;
          onChanged();
        } else {
          dateModified_ = null;
          dateModifiedBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp date_modified = 4;</code>
       */
      public Timestamp.Builder getDateModifiedBuilder() {
        
        // Requesting this builder marks date_modified as set.
        onChanged();
        return getDateModifiedFieldBuilder().getBuilder();
      }
      /**
       * <code>.google.protobuf.Timestamp date_modified = 4;</code>
       */
      public TimestampOrBuilder getDateModifiedOrBuilder() {
        if (dateModifiedBuilder_ != null) {
          return dateModifiedBuilder_.getMessageOrBuilder();
        } else {
          return dateModified_ == null ?
              Timestamp.getDefaultInstance() : dateModified_;
        }
      }
      /**
       * <code>.google.protobuf.Timestamp date_modified = 4;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          Timestamp, Timestamp.Builder, TimestampOrBuilder> 
          getDateModifiedFieldBuilder() {
        // Moves the current value, or the default Timestamp, into a new nested builder.
        if (dateModifiedBuilder_ == null) {
          dateModifiedBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                  getDateModified(),
                  getParentForChildren(),
                  isClean());
          dateModified_ = null;
        }
        return dateModifiedBuilder_;
      }

      /**
       * Lazily created nested builder for the core member; while it exists and core is selected,
       * it owns the payload and document_ is null.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          CoredocOuterClass.Coredoc, CoredocOuterClass.Coredoc.Builder, CoredocOuterClass.CoredocOrBuilder> coreBuilder_;
      /**
       * <code>.pbingest.Coredoc core = 5;</code>
       * @return Whether the core field is set.
       */
      @Override
      public boolean hasCore() {
        return documentCase_ == 5;
      }
      /**
       * <code>.pbingest.Coredoc core = 5;</code>
       * @return The core.
       */
      @Override
      public CoredocOuterClass.Coredoc getCore() {
        // Returns the default Coredoc whenever core is not the selected member.
        if (coreBuilder_ == null) {
          if (documentCase_ == 5) {
            return (CoredocOuterClass.Coredoc) document_;
          }
          return CoredocOuterClass.Coredoc.getDefaultInstance();
        } else {
          if (documentCase_ == 5) {
            return coreBuilder_.getMessage();
          }
          return CoredocOuterClass.Coredoc.getDefaultInstance();
        }
      }
      /**
       * <code>.pbingest.Coredoc core = 5;</code>
       */
      public Builder setCore(CoredocOuterClass.Coredoc value) {
        // Switches the oneof to core; afterwards hasUser and hasAclGroup report false.
        if (coreBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          document_ = value;
          onChanged();
        } else {
          coreBuilder_.setMessage(value);
        }
        documentCase_ = 5;
        return this;
      }
      /**
       * <code>.pbingest.Coredoc core = 5;</code>
       */
      public Builder setCore(
          CoredocOuterClass.Coredoc.Builder builderForValue) {
        if (coreBuilder_ == null) {
          document_ = builderForValue.build();
          onChanged();
        } else {
          coreBuilder_.setMessage(builderForValue.build());
        }
        documentCase_ = 5;
        return this;
      }
      /**
       * <code>.pbingest.Coredoc core = 5;</code>
       */
      public Builder mergeCore(CoredocOuterClass.Coredoc value) {
        // Merges into the current core only when core is selected and not the shared default;
        // otherwise the value replaces whatever member was set.
        if (coreBuilder_ == null) {
          if (documentCase_ == 5 &&
              document_ != CoredocOuterClass.Coredoc.getDefaultInstance()) {
            document_ = CoredocOuterClass.Coredoc.newBuilder((CoredocOuterClass.Coredoc) document_)
                .mergeFrom(value).buildPartial();
          } else {
            document_ = value;
          }
          onChanged();
        } else {
          if (documentCase_ == 5) {
            coreBuilder_.mergeFrom(value);
          } else {
            coreBuilder_.setMessage(value);
          }
        }
        documentCase_ = 5;
        return this;
      }
      /**
       * <code>.pbingest.Coredoc core = 5;</code>
       */
      public Builder clearCore() {
        // Has no effect unless core is selected, apart from emptying an existing nested builder.
        if (coreBuilder_ == null) {
          if (documentCase_ == 5) {
            documentCase_ = 0;
            document_ = null;
            onChanged();
          }
        } else {
          if (documentCase_ == 5) {
            documentCase_ = 0;
            document_ = null;
          }
          coreBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>.pbingest.Coredoc core = 5;</code>
       */
      public CoredocOuterClass.Coredoc.Builder getCoreBuilder() {
        // Selects core and returns its live builder; a previously selected user or aclGroup is
        // dropped and core starts from defaults.
        return getCoreFieldBuilder().getBuilder();
      }
      /**
       * <code>.pbingest.Coredoc core = 5;</code>
       */
      @Override
      public CoredocOuterClass.CoredocOrBuilder getCoreOrBuilder() {
        // Prefers the nested builder only while core is selected.
        if ((documentCase_ == 5) && (coreBuilder_ != null)) {
          return coreBuilder_.getMessageOrBuilder();
        } else {
          if (documentCase_ == 5) {
            return (CoredocOuterClass.Coredoc) document_;
          }
          return CoredocOuterClass.Coredoc.getDefaultInstance();
        }
      }
      /**
       * <code>.pbingest.Coredoc core = 5;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          CoredocOuterClass.Coredoc, CoredocOuterClass.Coredoc.Builder, CoredocOuterClass.CoredocOrBuilder> 
          getCoreFieldBuilder() {
        // If core was not selected, document_ is replaced by the default Coredoc before seeding,
        // so a user or aclGroup held there is lost.
        if (coreBuilder_ == null) {
          if (!(documentCase_ == 5)) {
            document_ = CoredocOuterClass.Coredoc.getDefaultInstance();
          }
          coreBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              CoredocOuterClass.Coredoc, CoredocOuterClass.Coredoc.Builder, CoredocOuterClass.CoredocOrBuilder>(
                  (CoredocOuterClass.Coredoc) document_,
                  getParentForChildren(),
                  isClean());
          document_ = null;
        }
        documentCase_ = 5;
        onChanged();;
        return coreBuilder_;
      }

      /**
       * Nested builder for the user member, created lazily and owning the payload while user is
       * selected.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          UserOuterClass.User, UserOuterClass.User.Builder, UserOuterClass.UserOrBuilder> userBuilder_;
      /**
       * <code>.pbingest.User user = 6;</code>
       * @return Whether the user field is set.
       */
      @Override
      public boolean hasUser() {
        return documentCase_ == 6;
      }
      /**
       * <code>.pbingest.User user = 6;</code>
       * @return The user.
       */
      @Override
      public UserOuterClass.User getUser() {
        // Returns the default User whenever user is not the selected member.
        if (userBuilder_ == null) {
          if (documentCase_ == 6) {
            return (UserOuterClass.User) document_;
          }
          return UserOuterClass.User.getDefaultInstance();
        } else {
          if (documentCase_ == 6) {
            return userBuilder_.getMessage();
          }
          return UserOuterClass.User.getDefaultInstance();
        }
      }
      /**
       * <code>.pbingest.User user = 6;</code>
       */
      public Builder setUser(UserOuterClass.User value) {
        // Selecting user this way unsets core and aclGroup.
        if (userBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          document_ = value;
          onChanged();
        } else {
          userBuilder_.setMessage(value);
        }
        documentCase_ = 6;
        return this;
      }
      /**
       * <code>.pbingest.User user = 6;</code>
       */
      public Builder setUser(
          UserOuterClass.User.Builder builderForValue) {
        if (userBuilder_ == null) {
          document_ = builderForValue.build();
          onChanged();
        } else {
          userBuilder_.setMessage(builderForValue.build());
        }
        documentCase_ = 6;
        return this;
      }
      /**
       * <code>.pbingest.User user = 6;</code>
       */
      public Builder mergeUser(UserOuterClass.User value) {
        // An unset or default user is replaced; a selected non-default user is merged into.
        // Merging a user while core is selected leaves only the user.
        if (userBuilder_ == null) {
          if (documentCase_ == 6 &&
              document_ != UserOuterClass.User.getDefaultInstance()) {
            document_ = UserOuterClass.User.newBuilder((UserOuterClass.User) document_)
                .mergeFrom(value).buildPartial();
          } else {
            document_ = value;
          }
          onChanged();
        } else {
          if (documentCase_ == 6) {
            userBuilder_.mergeFrom(value);
          } else {
            userBuilder_.setMessage(value);
          }
        }
        documentCase_ = 6;
        return this;
      }
      /**
       * <code>.pbingest.User user = 6;</code>
       */
      public Builder clearUser() {
        // Acts only when user is selected, except that an existing nested builder is always
        // emptied.
        if (userBuilder_ == null) {
          if (documentCase_ == 6) {
            documentCase_ = 0;
            document_ = null;
            onChanged();
          }
        } else {
          if (documentCase_ == 6) {
            documentCase_ = 0;
            document_ = null;
          }
          userBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>.pbingest.User user = 6;</code>
       */
      public UserOuterClass.User.Builder getUserBuilder() {
        // Hands out a live builder and selects user in the oneof.
        return getUserFieldBuilder().getBuilder();
      }
      /**
       * <code>.pbingest.User user = 6;</code>
       */
      @Override
      public UserOuterClass.UserOrBuilder getUserOrBuilder() {
        if ((documentCase_ == 6) && (userBuilder_ != null)) {
          return userBuilder_.getMessageOrBuilder();
        } else {
          if (documentCase_ == 6) {
            return (UserOuterClass.User) document_;
          }
          return UserOuterClass.User.getDefaultInstance();
        }
      }
      /**
       * <code>.pbingest.User user = 6;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          UserOuterClass.User, UserOuterClass.User.Builder, UserOuterClass.UserOrBuilder> 
          getUserFieldBuilder() {
        // If user was not selected, starts from the default User, dropping the previous member's
        // value.
        if (userBuilder_ == null) {
          if (!(documentCase_ == 6)) {
            document_ = UserOuterClass.User.getDefaultInstance();
          }
          userBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              UserOuterClass.User, UserOuterClass.User.Builder, UserOuterClass.UserOrBuilder>(
                  (UserOuterClass.User) document_,
                  getParentForChildren(),
                  isClean());
          document_ = null;
        }
        documentCase_ = 6;
        onChanged();;
        return userBuilder_;
      }

      /**
       * Nested builder for the aclGroup member, created lazily and owning the payload while
       * aclGroup is selected.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          Group.ACLGroup, Group.ACLGroup.Builder, Group.ACLGroupOrBuilder> aclGroupBuilder_;
      /**
       * <code>.pbingest.ACLGroup acl_group = 7;</code>
       * @return Whether the aclGroup field is set.
       */
      @Override
      public boolean hasAclGroup() {
        return documentCase_ == 7;
      }
      /**
       * <code>.pbingest.ACLGroup acl_group = 7;</code>
       * @return The aclGroup.
       */
      @Override
      public Group.ACLGroup getAclGroup() {
        // Returns the default ACLGroup whenever aclGroup is not the selected member.
        if (aclGroupBuilder_ == null) {
          if (documentCase_ == 7) {
            return (Group.ACLGroup) document_;
          }
          return Group.ACLGroup.getDefaultInstance();
        } else {
          if (documentCase_ == 7) {
            return aclGroupBuilder_.getMessage();
          }
          return Group.ACLGroup.getDefaultInstance();
        }
      }
      /**
       * <code>.pbingest.ACLGroup acl_group = 7;</code>
       */
      public Builder setAclGroup(Group.ACLGroup value) {
        // Selecting aclGroup unsets core and user.
        if (aclGroupBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          document_ = value;
          onChanged();
        } else {
          aclGroupBuilder_.setMessage(value);
        }
        documentCase_ = 7;
        return this;
      }
      /**
       * <code>.pbingest.ACLGroup acl_group = 7;</code>
       */
      public Builder setAclGroup(
          Group.ACLGroup.Builder builderForValue) {
        if (aclGroupBuilder_ == null) {
          document_ = builderForValue.build();
          onChanged();
        } else {
          aclGroupBuilder_.setMessage(builderForValue.build());
        }
        documentCase_ = 7;
        return this;
      }
      /**
       * <code>.pbingest.ACLGroup acl_group = 7;</code>
       */
      public Builder mergeAclGroup(Group.ACLGroup value) {
        // Merges only into a selected, non-default group; otherwise the value replaces the current
        // member.
        if (aclGroupBuilder_ == null) {
          if (documentCase_ == 7 &&
              document_ != Group.ACLGroup.getDefaultInstance()) {
            document_ = Group.ACLGroup.newBuilder((Group.ACLGroup) document_)
                .mergeFrom(value).buildPartial();
          } else {
            document_ = value;
          }
          onChanged();
        } else {
          if (documentCase_ == 7) {
            aclGroupBuilder_.mergeFrom(value);
          } else {
            aclGroupBuilder_.setMessage(value);
          }
        }
        documentCase_ = 7;
        return this;
      }
      /**
       * <code>.pbingest.ACLGroup acl_group = 7;</code>
       */
      public Builder clearAclGroup() {
        // Leaves the oneof alone unless aclGroup is selected; an existing nested builder is still
        // emptied.
        if (aclGroupBuilder_ == null) {
          if (documentCase_ == 7) {
            documentCase_ = 0;
            document_ = null;
            onChanged();
          }
        } else {
          if (documentCase_ == 7) {
            documentCase_ = 0;
            document_ = null;
          }
          aclGroupBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>.pbingest.ACLGroup acl_group = 7;</code>
       */
      public Group.ACLGroup.Builder getAclGroupBuilder() {
        // Selects aclGroup and returns its live builder.
        return getAclGroupFieldBuilder().getBuilder();
      }
      /**
       * <code>.pbingest.ACLGroup acl_group = 7;</code>
       */
      @Override
      public Group.ACLGroupOrBuilder getAclGroupOrBuilder() {
        if ((documentCase_ == 7) && (aclGroupBuilder_ != null)) {
          return aclGroupBuilder_.getMessageOrBuilder();
        } else {
          if (documentCase_ == 7) {
            return (Group.ACLGroup) document_;
          }
          return Group.ACLGroup.getDefaultInstance();
        }
      }
      /**
       * <code>.pbingest.ACLGroup acl_group = 7;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          Group.ACLGroup, Group.ACLGroup.Builder, Group.ACLGroupOrBuilder> 
          getAclGroupFieldBuilder() {
        // If aclGroup was not selected, starts from the default ACLGroup, dropping the previous
        // member's value.
        if (aclGroupBuilder_ == null) {
          if (!(documentCase_ == 7)) {
            document_ = Group.ACLGroup.getDefaultInstance();
          }
          aclGroupBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              Group.ACLGroup, Group.ACLGroup.Builder, Group.ACLGroupOrBuilder>(
                  (Group.ACLGroup) document_,
                  getParentForChildren(),
                  isClean());
          document_ = null;
        }
        documentCase_ = 7;
        onChanged();;
        return aclGroupBuilder_;
      }

      /**
       * Starts as the shared immutable empty list and is replaced by a private ArrayList on the
       * first edit.
       */
      private java.util.List<FieldOperation> fieldOperations_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write: with bit 0x1 clear, the list may be shared with a built message or another
       * document, so it is copied into a new ArrayList and the bit set; later calls do nothing
       * until build or clear resets the bit.
       */
      private void ensureFieldOperationsIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          fieldOperations_ = new java.util.ArrayList<FieldOperation>(fieldOperations_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Once created by getFieldOperationsFieldBuilder it takes over the list and fieldOperations_
       * becomes null; every accessor below branches on which store is active.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          FieldOperation, FieldOperation.Builder, FieldOperationOrBuilder> fieldOperationsBuilder_;

      /**
       * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
       */
      public java.util.List<FieldOperation> getFieldOperationsList() {
        if (fieldOperationsBuilder_ == null) {
          // Returns an unmodifiable view, so callers cannot change the list without going through
          // the copy-on-write step.
          return java.util.Collections.unmodifiableList(fieldOperations_);
        } else {
          return fieldOperationsBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
       */
      public int getFieldOperationsCount() {
        if (fieldOperationsBuilder_ == null) {
          return fieldOperations_.size();
        } else {
          return fieldOperationsBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
       */
      public FieldOperation getFieldOperations(int index) {
        if (fieldOperationsBuilder_ == null) {
          return fieldOperations_.get(index);
        } else {
          return fieldOperationsBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
       */
      public Builder setFieldOperations(
          int index, FieldOperation value) {
        // Replaces the entry at index; an index outside the list throws IndexOutOfBoundsException.
        if (fieldOperationsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFieldOperationsIsMutable();
          fieldOperations_.set(index, value);
          onChanged();
        } else {
          fieldOperationsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
       */
      public Builder setFieldOperations(
          int index, FieldOperation.Builder builderForValue) {
        // The supplied builder is built now, so later edits to it are not seen.
        if (fieldOperationsBuilder_ == null) {
          ensureFieldOperationsIsMutable();
          fieldOperations_.set(index, builderForValue.build());
          onChanged();
        } else {
          fieldOperationsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
       */
      public Builder addFieldOperations(FieldOperation value) {
        // Appends after the last entry; null is rejected when no list builder exists.
        if (fieldOperationsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFieldOperationsIsMutable();
          fieldOperations_.add(value);
          onChanged();
        } else {
          fieldOperationsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
       */
      public Builder addFieldOperations(
          int index, FieldOperation value) {
        // Inserts and shifts later entries right: adding x at index 1 to [a, b] gives [a, x, b].
        if (fieldOperationsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFieldOperationsIsMutable();
          fieldOperations_.add(index, value);
          onChanged();
        } else {
          fieldOperationsBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
       */
      public Builder addFieldOperations(
          FieldOperation.Builder builderForValue) {
        if (fieldOperationsBuilder_ == null) {
          ensureFieldOperationsIsMutable();
          fieldOperations_.add(builderForValue.build());
          onChanged();
        } else {
          fieldOperationsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
       */
      public Builder addFieldOperations(
          int index, FieldOperation.Builder builderForValue) {
        if (fieldOperationsBuilder_ == null) {
          ensureFieldOperationsIsMutable();
          fieldOperations_.add(index, builderForValue.build());
          onChanged();
        } else {
          fieldOperationsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
       */
      public Builder addAllFieldOperations(
          Iterable<? extends FieldOperation> values) {
        // Appends in iteration order after making sure this builder owns the list; the library
        // helper rejects null elements.
        if (fieldOperationsBuilder_ == null) {
          ensureFieldOperationsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, fieldOperations_);
          onChanged();
        } else {
          fieldOperationsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
       */
      public Builder clearFieldOperations() {
        // Swaps in the shared empty list and clears the owned bit instead of clearing in place,
        // since the old list may be shared with a built message.
        if (fieldOperationsBuilder_ == null) {
          fieldOperations_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          fieldOperationsBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
       */
      public Builder removeFieldOperations(int index) {
        // Removes and shifts later entries left; the copy-on-write step runs first, so a shared
        // list is not changed.
        if (fieldOperationsBuilder_ == null) {
          ensureFieldOperationsIsMutable();
          fieldOperations_.remove(index);
          onChanged();
        } else {
          fieldOperationsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
       */
      public FieldOperation.Builder getFieldOperationsBuilder(
          int index) {
        // Switches to the list-builder store for good and returns a live builder for one entry;
        // its edits show up in later builds.
        return getFieldOperationsFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
       */
      public FieldOperationOrBuilder getFieldOperationsOrBuilder(
          int index) {
        // Throws IndexOutOfBoundsException for an index outside the list, in either store.
        if (fieldOperationsBuilder_ == null) {
          return fieldOperations_.get(index);
        } else {
          return fieldOperationsBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
       */
      public java.util.List<? extends FieldOperationOrBuilder> 
           getFieldOperationsOrBuilderList() {
        // In list-builder mode the view includes live entry builders, so unbuilt edits are
        // visible.
        if (fieldOperationsBuilder_ != null) {
          return fieldOperationsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(fieldOperations_);
        }
      }
      /**
       * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
       */
      public FieldOperation.Builder addFieldOperationsBuilder() {
        // Appends an empty operation and returns its live builder.
        return getFieldOperationsFieldBuilder().addBuilder(
            FieldOperation.getDefaultInstance());
      }
      /**
       * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
       */
      public FieldOperation.Builder addFieldOperationsBuilder(
          int index) {
        // Inserts an empty operation at index and returns its live builder.
        return getFieldOperationsFieldBuilder().addBuilder(
            index, FieldOperation.getDefaultInstance());
      }
      /**
       * <code>repeated .pbingest.FieldOperation field_operations = 8;</code>
       */
      public java.util.List<FieldOperation.Builder> 
           getFieldOperationsBuilderList() {
        // Live builders for every entry; creating it moves this builder to the list-builder store.
        return getFieldOperationsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilderV3<
          FieldOperation, FieldOperation.Builder, FieldOperationOrBuilder> 
          getFieldOperationsFieldBuilder() {
        // Hands the current list and its owned flag to a RepeatedFieldBuilderV3, which copies the
        // list before changing it when it is not owned; fieldOperations_ is nulled because the
        // field builder now holds the list.
        if (fieldOperationsBuilder_ == null) {
          fieldOperationsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              FieldOperation, FieldOperation.Builder, FieldOperationOrBuilder>(
                  fieldOperations_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          fieldOperations_ = null;
        }
        return fieldOperationsBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:pbingest.Document)
    }

    // @@protoc_insertion_point(class_scope:pbingest.Document)
    private static final Document DEFAULT_INSTANCE;
    static {
      // Shared empty Document used by getDefaultInstance, by unset getters elsewhere and by the
      // identity checks in mergeFrom and toBuilder.
      DEFAULT_INSTANCE = new Document();
    }

    public static Document getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<Document>
        PARSER = new com.google.protobuf.AbstractParser<Document>() {
      @Override
      public Document parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Fills a fresh builder; on failure the exception carries the fields read so far.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          // Plain I/O errors are wrapped so the parser reports a single exception type.
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<Document> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<Document> getParserForType() {
      return PARSER;
    }

    @Override
    public Document getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Filled once by the static block below; the message classes read them through getDescriptor and
   * internalGetFieldAccessorTable.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_pbingest_FieldOperation_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_pbingest_FieldOperation_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_pbingest_Document_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_pbingest_Document_fieldAccessorTable;

  /**
   * The file-level descriptor, available once this class's static block has completed.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema for this file, split into string chunks that are concatenated; the
    // descriptor runtime parses it together with the dependency descriptors listed below.
    String[] descriptorData = {
      "\n\035proto/pbingest/document.proto\022\010pbingest" +
      "\032\034proto/pbingest/coredoc.proto\032\032proto/pb" +
      "ingest/group.proto\032\037proto/pbingest/ident" +
      "ifier.proto\032\036proto/pbingest/operation.pr" +
      "oto\032\031proto/pbingest/user.proto\032\037google/p" +
      "rotobuf/timestamp.proto\"l\n\016FieldOperatio" +
      "n\022/\n\016operation_type\030\001 \001(\0162\027.pbingest.Ope" +
      "rationType\022 \n\005child\030\002 \001(\0132\017.pbingest.Chi" +
      "ldH\000B\007\n\005field\"\333\002\n\010Document\022)\n\003xid\030\001 \001(\0132" +
      "\034.pbingest.ResourceIdentifier\022\023\n\013source_" +
      "data\030\002 \001(\014\0220\n\014date_created\030\003 \001(\0132\032.googl" +
      "e.protobuf.Timestamp\0221\n\rdate_modified\030\004 " +
      "\001(\0132\032.google.protobuf.Timestamp\022!\n\004core\030" +
      "\005 \001(\0132\021.pbingest.CoredocH\000\022\036\n\004user\030\006 \001(\013" +
      "2\016.pbingest.UserH\000\022\'\n\tacl_group\030\007 \001(\0132\022." +
      "pbingest.ACLGroupH\000\0222\n\020field_operations\030" +
      "\010 \003(\0132\030.pbingest.FieldOperationB\n\n\010docum" +
      "entBD\n\025com.pridedor.pbingestZ+github.com/a" +
      "tolio/connector-go-sdk/pbingestb\006proto3"
    };
    // Builds the file descriptor, resolving references to types from other files against the
    // listed dependency descriptors.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          CoredocOuterClass.getDescriptor(),
          Group.getDescriptor(),
          Identifier.getDescriptor(),
          Operation.getDescriptor(),
          UserOuterClass.getDescriptor(),
          TimestampProto.getDescriptor(),
        });
    // Message types are indexed in declaration order: 0 is FieldOperation and 1 is Document.
    internal_static_pbingest_FieldOperation_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names list each field and then the oneof name; reflection finds getters and setters on
    // the message and its Builder by these names, so "OperationType" maps to getOperationType and
    // setOperationType.
    internal_static_pbingest_FieldOperation_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_pbingest_FieldOperation_descriptor,
        new String[] { "OperationType", "Child", "Field", });
    internal_static_pbingest_Document_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Same scheme for Document: eight fields in field-number order, followed by the oneof name
    // "Document".
    internal_static_pbingest_Document_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_pbingest_Document_descriptor,
        new String[] { "Xid", "SourceData", "DateCreated", "DateModified", "Core", "User", "AclGroup", "FieldOperations", "Document", });
    CoredocOuterClass.getDescriptor();
    Group.getDescriptor();
    Identifier.getDescriptor();
    Operation.getDescriptor();
    UserOuterClass.getDescriptor();
    TimestampProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
