/*
 * gRPC bindings for a two-method checkpoint store service: method descriptors, client stubs in
 * async, blocking and future styles, and server-side binding. Each descriptor getter builds its
 * MethodDescriptor once, using double-checked locking on the class, and caches it in a volatile
 * field. The stubs, bindService and the service descriptor all fetch descriptors through these
 * getters. On the server, bindService wraps an AsyncService in one MethodHandlers per RPC, which
 * dispatches by integer id to setCheckpoint or getCheckpoint. Descriptor suppliers tie each gRPC
 * descriptor back to the protobuf file, service and method definitions.
 */
package com.pridedor.pbingest;

@io.grpc.stub.annotations.GrpcGenerated
public final class CheckpointStoreServiceGrpc {

  private CheckpointStoreServiceGrpc() {}

  /**
   * Fully qualified proto service name. It prefixes each full method name, giving for example
   * pbingest.CheckpointStoreService/SetCheckpoint.
   */
  public static final java.lang.String SERVICE_NAME = "pbingest.CheckpointStoreService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.pridedor.pbingest.Checkpoint.SetCheckpointRequest,
      com.google.protobuf.Empty> getSetCheckpointMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SetCheckpoint",
      requestType = com.pridedor.pbingest.Checkpoint.SetCheckpointRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.pridedor.pbingest.Checkpoint.SetCheckpointRequest,
      com.google.protobuf.Empty> getSetCheckpointMethod() {
    io.grpc.MethodDescriptor<com.pridedor.pbingest.Checkpoint.SetCheckpointRequest, com.google.protobuf.Empty> getSetCheckpointMethod;
    // First read without the lock. Only if the cached descriptor is still null does the thread
    // lock and check again, so concurrent first calls build one descriptor, which every caller
    // then shares.
    if ((getSetCheckpointMethod = CheckpointStoreServiceGrpc.getSetCheckpointMethod) == null) {
      synchronized (CheckpointStoreServiceGrpc.class) {
        if ((getSetCheckpointMethod = CheckpointStoreServiceGrpc.getSetCheckpointMethod) == null) {
          // The descriptor is published through the volatile field, so other threads see it fully
          // built. The local copy is what this call returns.
          CheckpointStoreServiceGrpc.getSetCheckpointMethod = getSetCheckpointMethod =
              io.grpc.MethodDescriptor.<com.pridedor.pbingest.Checkpoint.SetCheckpointRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SetCheckpoint"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.pridedor.pbingest.Checkpoint.SetCheckpointRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new CheckpointStoreServiceMethodDescriptorSupplier("SetCheckpoint"))
              .build();
        }
      }
    }
    return getSetCheckpointMethod;
  }

  /**
   * Cached descriptor for GetCheckpoint, built lazily by the same pattern, with
   * GetCheckpointResponse as the response instead of Empty.
   */
  private static volatile io.grpc.MethodDescriptor<com.pridedor.pbingest.Checkpoint.GetCheckpointRequest,
      com.pridedor.pbingest.Checkpoint.GetCheckpointResponse> getGetCheckpointMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetCheckpoint",
      requestType = com.pridedor.pbingest.Checkpoint.GetCheckpointRequest.class,
      responseType = com.pridedor.pbingest.Checkpoint.GetCheckpointResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.pridedor.pbingest.Checkpoint.GetCheckpointRequest,
      com.pridedor.pbingest.Checkpoint.GetCheckpointResponse> getGetCheckpointMethod() {
    io.grpc.MethodDescriptor<com.pridedor.pbingest.Checkpoint.GetCheckpointRequest, com.pridedor.pbingest.Checkpoint.GetCheckpointResponse> getGetCheckpointMethod;
    // Same double-checked read as for SetCheckpoint: no lock on the fast path, a second check
    // under the class lock.
    if ((getGetCheckpointMethod = CheckpointStoreServiceGrpc.getGetCheckpointMethod) == null) {
      synchronized (CheckpointStoreServiceGrpc.class) {
        if ((getGetCheckpointMethod = CheckpointStoreServiceGrpc.getGetCheckpointMethod) == null) {
          CheckpointStoreServiceGrpc.getGetCheckpointMethod = getGetCheckpointMethod =
              io.grpc.MethodDescriptor.<com.pridedor.pbingest.Checkpoint.GetCheckpointRequest, com.pridedor.pbingest.Checkpoint.GetCheckpointResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetCheckpoint"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.pridedor.pbingest.Checkpoint.GetCheckpointRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.pridedor.pbingest.Checkpoint.GetCheckpointResponse.getDefaultInstance()))
              .setSchemaDescriptor(new CheckpointStoreServiceMethodDescriptorSupplier("GetCheckpoint"))
              .build();
        }
      }
    }
    return getGetCheckpointMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static CheckpointStoreServiceStub newStub(io.grpc.Channel channel) {
    // AbstractStub.newStub calls this factory with the channel and default call options to make
    // the first stub.
    io.grpc.stub.AbstractStub.StubFactory<CheckpointStoreServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CheckpointStoreServiceStub>() {
        @java.lang.Override
        public CheckpointStoreServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CheckpointStoreServiceStub(channel, callOptions);
        }
      };
    return CheckpointStoreServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static CheckpointStoreServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern, producing a blocking stub.
    io.grpc.stub.AbstractStub.StubFactory<CheckpointStoreServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CheckpointStoreServiceBlockingStub>() {
        @java.lang.Override
        public CheckpointStoreServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CheckpointStoreServiceBlockingStub(channel, callOptions);
        }
      };
    return CheckpointStoreServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static CheckpointStoreServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern, producing a future stub.
    io.grpc.stub.AbstractStub.StubFactory<CheckpointStoreServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CheckpointStoreServiceFutureStub>() {
        @java.lang.Override
        public CheckpointStoreServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CheckpointStoreServiceFutureStub(channel, callOptions);
        }
      };
    return CheckpointStoreServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side contract. Each default method answers with an UNIMPLEMENTED status, so an
   * implementation overrides only the RPCs it serves.
   */
  public interface AsyncService {

    /**
     * <pre>
     * Set the checkpoint state.
     * </pre>
     */
    default void setCheckpoint(com.pridedor.pbingest.Checkpoint.SetCheckpointRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // The default still uses the real descriptor, so the client sees the correct method name in
      // the error.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSetCheckpointMethod(), responseObserver);
    }

    /**
     * <pre>
     * Get the checkpoint state.
     * </pre>
     */
    default void getCheckpoint(com.pridedor.pbingest.Checkpoint.GetCheckpointRequest request,
        io.grpc.stub.StreamObserver<com.pridedor.pbingest.Checkpoint.GetCheckpointResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCheckpointMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service CheckpointStoreService.
   */
  public static abstract class CheckpointStoreServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so subclasses cannot change how they are registered; binding always goes through the
     * static bindService with this instance.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return CheckpointStoreServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service CheckpointStoreService.
   */
  public static final class CheckpointStoreServiceStub
      extends io.grpc.stub.AbstractAsyncStub<CheckpointStoreServiceStub> {
    private CheckpointStoreServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when a with-method such as a deadline change derives a new stub, so
     * each derived stub keeps this concrete type.
     */
    @java.lang.Override
    protected CheckpointStoreServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CheckpointStoreServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * Set the checkpoint state.
     * </pre>
     */
    public void setCheckpoint(com.pridedor.pbingest.Checkpoint.SetCheckpointRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Starts the call and returns at once. The single response, or the error, arrives on
      // responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSetCheckpointMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Get the checkpoint state.
     * </pre>
     */
    public void getCheckpoint(com.pridedor.pbingest.Checkpoint.GetCheckpointRequest request,
        io.grpc.stub.StreamObserver<com.pridedor.pbingest.Checkpoint.GetCheckpointResponse> responseObserver) {
      // A new ClientCall is made per invocation, built from the stub's current call options.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCheckpointMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service CheckpointStoreService.
   */
  public static final class CheckpointStoreServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<CheckpointStoreServiceBlockingStub> {
    private CheckpointStoreServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected CheckpointStoreServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CheckpointStoreServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Set the checkpoint state.
     * </pre>
     */
    public com.google.protobuf.Empty setCheckpoint(com.pridedor.pbingest.Checkpoint.SetCheckpointRequest request) {
      // Blocks the calling thread until the response arrives. A failed call surfaces as
      // StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSetCheckpointMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Get the checkpoint state.
     * </pre>
     */
    public com.pridedor.pbingest.Checkpoint.GetCheckpointResponse getCheckpoint(com.pridedor.pbingest.Checkpoint.GetCheckpointRequest request) {
      // Same blocking path, returning the checkpoint state directly.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetCheckpointMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service CheckpointStoreService.
   */
  public static final class CheckpointStoreServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<CheckpointStoreServiceFutureStub> {
    private CheckpointStoreServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected CheckpointStoreServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CheckpointStoreServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Set the checkpoint state.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> setCheckpoint(
        com.pridedor.pbingest.Checkpoint.SetCheckpointRequest request) {
      // Returns a future that completes with the response or fails with the call's error status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSetCheckpointMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Get the checkpoint state.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.pridedor.pbingest.Checkpoint.GetCheckpointResponse> getCheckpoint(
        com.pridedor.pbingest.Checkpoint.GetCheckpointRequest request) {
      // Same future path, for reading the checkpoint state.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetCheckpointMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids that MethodHandlers switches on. Each must match the id bindService pairs with the same
   * descriptor, or a request would reach the wrong method.
   */
  private static final int METHODID_SET_CHECKPOINT = 0;
  private static final int METHODID_GET_CHECKPOINT = 1;

  /**
   * One class implements all four call shapes, so a single handler type fits any RPC. Only the
   * unary invoke is reached, because bindService registers both RPCs with asyncUnaryCall.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts match because bindService pairs each id with the descriptor whose
      // request and response types are named here.
      switch (methodId) {
        case METHODID_SET_CHECKPOINT:
          serviceImpl.setCheckpoint((com.pridedor.pbingest.Checkpoint.SetCheckpointRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_GET_CHECKPOINT:
          serviceImpl.getCheckpoint((com.pridedor.pbingest.Checkpoint.GetCheckpointRequest) request,
              (io.grpc.stub.StreamObserver<com.pridedor.pbingest.Checkpoint.GetCheckpointResponse>) responseObserver);
          break;
        default:
          // Reached only for an id other than the two constants.
          throw new AssertionError();
      }
    }

    /**
     * Entry point for streaming calls. With no streaming RPCs, every id falls through to the
     * AssertionError.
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
   * Registers both RPCs under the shared service descriptor. The id given to each handler selects
   * its branch in MethodHandlers.invoke.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getSetCheckpointMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.pridedor.pbingest.Checkpoint.SetCheckpointRequest,
              com.google.protobuf.Empty>(
                service, METHODID_SET_CHECKPOINT)))
        .addMethod(
          getGetCheckpointMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.pridedor.pbingest.Checkpoint.GetCheckpointRequest,
              com.pridedor.pbingest.Checkpoint.GetCheckpointResponse>(
                service, METHODID_GET_CHECKPOINT)))
        .build();
  }

  /**
   * Supplies protobuf descriptors on demand from the Checkpoint file descriptor. The gRPC
   * descriptors carry these as their schema descriptors.
   */
  private static abstract class CheckpointStoreServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    CheckpointStoreServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return com.pridedor.pbingest.Checkpoint.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Finds the service in the proto file by its short name, not the fully qualified
      // SERVICE_NAME.
      return getFileDescriptor().findServiceByName("CheckpointStoreService");
    }
  }

  /**
   * Adds nothing to the base; serves as the schema descriptor of the whole service.
   */
  private static final class CheckpointStoreServiceFileDescriptorSupplier
      extends CheckpointStoreServiceBaseDescriptorSupplier {
    CheckpointStoreServiceFileDescriptorSupplier() {}
  }

  /**
   * Holds one method name, so the protobuf descriptor for that RPC can be found within the
   * service.
   */
  private static final class CheckpointStoreServiceMethodDescriptorSupplier
      extends CheckpointStoreServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final java.lang.String methodName;

    CheckpointStoreServiceMethodDescriptorSupplier(java.lang.String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, built once like the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    // Double-checked locking as above. Building calls the method-descriptor getters, which take
    // the same class monitor again in the same thread; Java monitors are reentrant, so this cannot
    // deadlock.
    if (result == null) {
      synchronized (CheckpointStoreServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists both methods, so it must stay in step with the methods registered in
          // bindService.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new CheckpointStoreServiceFileDescriptorSupplier())
              .addMethod(getSetCheckpointMethod())
              .addMethod(getGetCheckpointMethod())
              .build();
        }
      }
    }
    return result;
  }
}
