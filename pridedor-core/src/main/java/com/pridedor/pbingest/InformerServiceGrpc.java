/*
 * Describes the gRPC service pbingest.InformerService, which has two unary calls
 * (UpdateDefinition, GetDefinition) and one server-streaming call (DefinitionUpdates), and
 * provides client stubs and a server binding for it. Each call's MethodDescriptor is built on
 * first use and cached in a volatile static. The stubs, the default AsyncService bodies,
 * bindService and getServiceDescriptor all get descriptors through those getters, so the client
 * and server sides share the same instances. On the server, bindService wraps a caller's
 * AsyncService in MethodHandlers, which route each incoming call by a small integer id to the
 * matching interface method. Protobuf schema lookups are deferred to descriptor suppliers that
 * search the Informer file descriptor by name.
 */
package com.pridedor.pbingest;

@io.grpc.stub.annotations.GrpcGenerated
public final class InformerServiceGrpc {

  private InformerServiceGrpc() {}

  /**
   * Fully qualified service name. It prefixes every full method name as
   * "pbingest.InformerService/<Method>", so client and server must agree on it or calls are not
   * matched to any registered method.
   */
  public static final java.lang.String SERVICE_NAME = "pbingest.InformerService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.pridedor.pbingest.Informer.UpdateDefinitionRequest,
      com.google.protobuf.Empty> getUpdateDefinitionMethod;

  /**
   * Returns the UpdateDefinition descriptor and builds it on first use. The annotation repeats the
   * name, message types and call kind so tools can read them without calling this method.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "UpdateDefinition",
      requestType = com.pridedor.pbingest.Informer.UpdateDefinitionRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.pridedor.pbingest.Informer.UpdateDefinitionRequest,
      com.google.protobuf.Empty> getUpdateDefinitionMethod() {
    // A local copy lets the common path read the volatile field once instead of twice.
    io.grpc.MethodDescriptor<com.pridedor.pbingest.Informer.UpdateDefinitionRequest, com.google.protobuf.Empty> getUpdateDefinitionMethod;
    // Double-checked locking: the unsynchronized check skips the lock once the descriptor exists.
    // The second check under the class lock stops two threads that both saw null from building two
    // different instances.
    if ((getUpdateDefinitionMethod = InformerServiceGrpc.getUpdateDefinitionMethod) == null) {
      synchronized (InformerServiceGrpc.class) {
        if ((getUpdateDefinitionMethod = InformerServiceGrpc.getUpdateDefinitionMethod) == null) {
          // The local is written as well, so the return below needs no second volatile read. The
          // marshallers take the default instances, from which ProtoUtils derives the parsers used
          // to decode bytes into messages.
          InformerServiceGrpc.getUpdateDefinitionMethod = getUpdateDefinitionMethod =
              io.grpc.MethodDescriptor.<com.pridedor.pbingest.Informer.UpdateDefinitionRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateDefinition"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.pridedor.pbingest.Informer.UpdateDefinitionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new InformerServiceMethodDescriptorSupplier("UpdateDefinition"))
              .build();
        }
      }
    }
    // After the first build, every call returns the same cached descriptor.
    return getUpdateDefinitionMethod;
  }

  /**
   * Cache for GetDefinition's descriptor, null until first requested. It is volatile so that a
   * descriptor built and published under the lock is fully visible to readers that skip the lock.
   */
  private static volatile io.grpc.MethodDescriptor<com.pridedor.pbingest.Informer.GetDefinitionRequest,
      com.pridedor.pbingest.Informer.Definition> getGetDefinitionMethod;

  /**
   * Uses the same once-only construction as UpdateDefinition, typed from GetDefinitionRequest to
   * Definition.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetDefinition",
      requestType = com.pridedor.pbingest.Informer.GetDefinitionRequest.class,
      responseType = com.pridedor.pbingest.Informer.Definition.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.pridedor.pbingest.Informer.GetDefinitionRequest,
      com.pridedor.pbingest.Informer.Definition> getGetDefinitionMethod() {
    io.grpc.MethodDescriptor<com.pridedor.pbingest.Informer.GetDefinitionRequest, com.pridedor.pbingest.Informer.Definition> getGetDefinitionMethod;
    if ((getGetDefinitionMethod = InformerServiceGrpc.getGetDefinitionMethod) == null) {
      synchronized (InformerServiceGrpc.class) {
        if ((getGetDefinitionMethod = InformerServiceGrpc.getGetDefinitionMethod) == null) {
          InformerServiceGrpc.getGetDefinitionMethod = getGetDefinitionMethod =
              io.grpc.MethodDescriptor.<com.pridedor.pbingest.Informer.GetDefinitionRequest, com.pridedor.pbingest.Informer.Definition>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetDefinition"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.pridedor.pbingest.Informer.GetDefinitionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.pridedor.pbingest.Informer.Definition.getDefaultInstance()))
              .setSchemaDescriptor(new InformerServiceMethodDescriptorSupplier("GetDefinition"))
              .build();
        }
      }
    }
    return getGetDefinitionMethod;
  }

  /**
   * Cache for the DefinitionUpdates descriptor, following the same publication rule as the other
   * two.
   */
  private static volatile io.grpc.MethodDescriptor<com.pridedor.pbingest.Informer.DefinitionUpdatesRequest,
      com.pridedor.pbingest.Informer.DefinitionEvent> getDefinitionUpdatesMethod;

  /**
   * Unlike the other two, this descriptor is SERVER_STREAMING: one request yields a sequence of
   * DefinitionEvent responses. The type here and in the builder must match the
   * asyncServerStreamingCall adapter in bindService and the streaming client calls in the stubs.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DefinitionUpdates",
      requestType = com.pridedor.pbingest.Informer.DefinitionUpdatesRequest.class,
      responseType = com.pridedor.pbingest.Informer.DefinitionEvent.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<com.pridedor.pbingest.Informer.DefinitionUpdatesRequest,
      com.pridedor.pbingest.Informer.DefinitionEvent> getDefinitionUpdatesMethod() {
    io.grpc.MethodDescriptor<com.pridedor.pbingest.Informer.DefinitionUpdatesRequest, com.pridedor.pbingest.Informer.DefinitionEvent> getDefinitionUpdatesMethod;
    if ((getDefinitionUpdatesMethod = InformerServiceGrpc.getDefinitionUpdatesMethod) == null) {
      synchronized (InformerServiceGrpc.class) {
        if ((getDefinitionUpdatesMethod = InformerServiceGrpc.getDefinitionUpdatesMethod) == null) {
          InformerServiceGrpc.getDefinitionUpdatesMethod = getDefinitionUpdatesMethod =
              io.grpc.MethodDescriptor.<com.pridedor.pbingest.Informer.DefinitionUpdatesRequest, com.pridedor.pbingest.Informer.DefinitionEvent>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "DefinitionUpdates"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.pridedor.pbingest.Informer.DefinitionUpdatesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.pridedor.pbingest.Informer.DefinitionEvent.getDefaultInstance()))
              .setSchemaDescriptor(new InformerServiceMethodDescriptorSupplier("DefinitionUpdates"))
              .build();
        }
      }
    }
    return getDefinitionUpdatesMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static InformerServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets AbstractStub create the first stub with default call options.
    // Later option changes go through the stub's build method instead.
    io.grpc.stub.AbstractStub.StubFactory<InformerServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<InformerServiceStub>() {
        @java.lang.Override
        public InformerServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new InformerServiceStub(channel, options);
        }
      };
    return InformerServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static InformerServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<InformerServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<InformerServiceBlockingStub>() {
        @java.lang.Override
        public InformerServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new InformerServiceBlockingStub(channel, options);
        }
      };
    return InformerServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static InformerServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<InformerServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<InformerServiceFutureStub>() {
        @java.lang.Override
        public InformerServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new InformerServiceFutureStub(channel, options);
        }
      };
    return InformerServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side contract. Each method has a default body that answers with an UNIMPLEMENTED
   * status, so an implementer overrides only the calls it supports, and clients of the rest get
   * that status back.
   */
  public interface AsyncService {

    default void updateDefinition(com.pridedor.pbingest.Informer.UpdateDefinitionRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateDefinitionMethod(), responseObserver);
    }

    default void getDefinition(com.pridedor.pbingest.Informer.GetDefinitionRequest request,
        io.grpc.stub.StreamObserver<com.pridedor.pbingest.Informer.Definition> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetDefinitionMethod(), responseObserver);
    }

    default void definitionUpdates(com.pridedor.pbingest.Informer.DefinitionUpdatesRequest request,
        io.grpc.stub.StreamObserver<com.pridedor.pbingest.Informer.DefinitionEvent> responseObserver) {
      // The unary helper also serves the streaming call here. It only closes the call with an
      // UNIMPLEMENTED status, which ends a server stream the same way it ends a unary call.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDefinitionUpdatesMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service InformerService.
   */
  public static abstract class InformerServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Marked final so subclasses cannot alter the binding. It registers all three methods against
     * this instance through the static bindService.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return InformerServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service InformerService.
   */
  public static final class InformerServiceStub
      extends io.grpc.stub.AbstractAsyncStub<InformerServiceStub> {
    /**
     * The constructor is private, so instances come only from newStub and from build.
     */
    private InformerServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when options change, for example a deadline or interceptors. It
     * returns a new stub on the same channel and leaves the existing stub unchanged.
     */
    @java.lang.Override
    protected InformerServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new InformerServiceStub(channel, callOptions);
    }

    /**
     * Does not block. It starts a new call with this stub's options and delivers the single Empty
     * reply, or the failure, to responseObserver.
     */
    public void updateDefinition(com.pridedor.pbingest.Informer.UpdateDefinitionRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateDefinitionMethod(), getCallOptions()), request, responseObserver);
    }

    public void getDefinition(com.pridedor.pbingest.Informer.GetDefinitionRequest request,
        io.grpc.stub.StreamObserver<com.pridedor.pbingest.Informer.Definition> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetDefinitionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Each DefinitionEvent is passed to onNext as it arrives, and the stream ends with onCompleted
     * or onError.
     */
    public void definitionUpdates(com.pridedor.pbingest.Informer.DefinitionUpdatesRequest request,
        io.grpc.stub.StreamObserver<com.pridedor.pbingest.Informer.DefinitionEvent> responseObserver) {
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getDefinitionUpdatesMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service InformerService.
   */
  public static final class InformerServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<InformerServiceBlockingStub> {
    private InformerServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected InformerServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new InformerServiceBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the calling thread until the reply arrives. A failed call is thrown as
     * StatusRuntimeException instead of being returned.
     */
    public com.google.protobuf.Empty updateDefinition(com.pridedor.pbingest.Informer.UpdateDefinitionRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateDefinitionMethod(), getCallOptions(), request);
    }

    public com.pridedor.pbingest.Informer.Definition getDefinition(com.pridedor.pbingest.Informer.GetDefinitionRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetDefinitionMethod(), getCallOptions(), request);
    }

    /**
     * Returns at once with an iterator. Its hasNext and next calls block until the next event or
     * the end of the stream, and an error status is thrown from the iterator, not from this
     * method.
     */
    public java.util.Iterator<com.pridedor.pbingest.Informer.DefinitionEvent> definitionUpdates(
        com.pridedor.pbingest.Informer.DefinitionUpdatesRequest request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getDefinitionUpdatesMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service InformerService.
   */
  public static final class InformerServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<InformerServiceFutureStub> {
    private InformerServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected InformerServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new InformerServiceFutureStub(channel, callOptions);
    }

    /**
     * The future stub offers only the two unary methods, because a single ListenableFuture cannot
     * carry the DefinitionUpdates stream. On error the future fails with the call's status.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> updateDefinition(
        com.pridedor.pbingest.Informer.UpdateDefinitionRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateDefinitionMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.pridedor.pbingest.Informer.Definition> getDefinition(
        com.pridedor.pbingest.Informer.GetDefinitionRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetDefinitionMethod(), getCallOptions()), request);
    }
  }

  /**
   * MethodHandlers switches on these ids. Each id must be distinct and must match the id that
   * bindService passes for the same descriptor; otherwise a request would reach the wrong
   * interface method and fail in the unchecked cast.
   */
  private static final int METHODID_UPDATE_DEFINITION = 0;
  private static final int METHODID_GET_DEFINITION = 1;
  private static final int METHODID_DEFINITION_UPDATES = 2;

  /**
   * One handler object exists per bound method. It implements all four gRPC handler shapes so that
   * the same class fits whichever ServerCalls adapter bindService chooses.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    /**
     * The handler keeps a reference to the service, not a copy, so all three handlers made by one
     * bindService call dispatch to the same service instance.
     */
    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Handles unary and server-streaming calls. The request and observer arrive typed as Req and
     * Resp and are cast to the concrete types for this method id. The casts are unchecked, so the
     * id must agree with the descriptor types registered in bindService.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_UPDATE_DEFINITION:
          serviceImpl.updateDefinition((com.pridedor.pbingest.Informer.UpdateDefinitionRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_GET_DEFINITION:
          serviceImpl.getDefinition((com.pridedor.pbingest.Informer.GetDefinitionRequest) request,
              (io.grpc.stub.StreamObserver<com.pridedor.pbingest.Informer.Definition>) responseObserver);
          break;
        case METHODID_DEFINITION_UPDATES:
          serviceImpl.definitionUpdates((com.pridedor.pbingest.Informer.DefinitionUpdatesRequest) request,
              (io.grpc.stub.StreamObserver<com.pridedor.pbingest.Informer.DefinitionEvent>) responseObserver);
          break;
        // Reached only if a handler is built with an id outside the three constants, which
        // bindService never does.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls. This service declares neither
     * kind, so no id has a case here and every call ends in AssertionError; bindService never
     * routes a call to this path.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server definition. Each descriptor is paired with a MethodHandlers for the given
   * service and wrapped by the ServerCalls adapter that matches its type: two unary and one
   * server-streaming. Adding a call to the service means adding a descriptor getter, an id, a
   * switch case and an addMethod entry here.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getUpdateDefinitionMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.pridedor.pbingest.Informer.UpdateDefinitionRequest,
              com.google.protobuf.Empty>(
                service, METHODID_UPDATE_DEFINITION)))
        .addMethod(
          getGetDefinitionMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.pridedor.pbingest.Informer.GetDefinitionRequest,
              com.pridedor.pbingest.Informer.Definition>(
                service, METHODID_GET_DEFINITION)))
        .addMethod(
          getDefinitionUpdatesMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              com.pridedor.pbingest.Informer.DefinitionUpdatesRequest,
              com.pridedor.pbingest.Informer.DefinitionEvent>(
                service, METHODID_DEFINITION_UPDATES)))
        .build();
  }

  /**
   * Supplies protobuf reflection data lazily: nothing is looked up until a caller asks for the
   * file, service or method descriptor.
   */
  private static abstract class InformerServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    InformerServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return com.pridedor.pbingest.Informer.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks up the service by its bare name, without the package. It returns null if the
      // Informer file descriptor has no service by that name.
      return getFileDescriptor().findServiceByName("InformerService");
    }
  }

  private static final class InformerServiceFileDescriptorSupplier
      extends InformerServiceBaseDescriptorSupplier {
    InformerServiceFileDescriptorSupplier() {}
  }

  /**
   * Attached to each MethodDescriptor through setSchemaDescriptor and records which method in the
   * proto to resolve.
   */
  private static final class InformerServiceMethodDescriptorSupplier
      extends InformerServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    InformerServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves by the name given at construction, for example "GetDefinition". A name that is
      // not in the service yields null.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached ServiceDescriptor, built once on first request under the same class lock that the
   * method getters use.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Assembles the service descriptor from the three method descriptors. io.grpc.ServiceDescriptor
   * checks that each method's full name belongs to SERVICE_NAME and that no name repeats, so the
   * getters and SERVICE_NAME must stay consistent.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (InformerServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The method getters are called while this thread holds the class lock. Java monitors
          // are reentrant, so their own synchronized blocks re-enter the lock without deadlocking.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new InformerServiceFileDescriptorSupplier())
              .addMethod(getUpdateDefinitionMethod())
              .addMethod(getGetDefinitionMethod())
              .addMethod(getDefinitionUpdatesMethod())
              .build();
        }
      }
    }
    // Every later call returns this same instance.
    return result;
  }
}
