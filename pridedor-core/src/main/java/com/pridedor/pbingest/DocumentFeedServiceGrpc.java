/*
 * Describes the pbingest.DocumentFeedService gRPC contract, which has two streaming calls: Publish
 * (bidirectional) and UploadTemporaryAsset (client-streaming), and wires it for clients and
 * servers. Static getters lazily build one MethodDescriptor per call, holding its full name, call
 * type and protobuf marshallers for the Feed message types, and getServiceDescriptor groups them
 * under the service name. Clients get a stub from newStub, newBlockingStub or newFutureStub and
 * open calls over a Channel. Servers implement AsyncService or extend DocumentFeedServiceImplBase,
 * and bindService routes each incoming call through a MethodHandlers instance chosen by a fixed
 * method ID.
 */
package com.pridedor.pbingest;

@io.grpc.stub.annotations.GrpcGenerated
public final class DocumentFeedServiceGrpc {

  private DocumentFeedServiceGrpc() {}

  /**
   * Prefix of every full method name and the name the service descriptor is built under; it has to
   * match the package-qualified service name in the Feed proto descriptor.
   */
  public static final java.lang.String SERVICE_NAME = "pbingest.DocumentFeedService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Feed.PublishRequest,
      Feed.PublishResponse> getPublishMethod;

  /**
   * The annotation's fullMethodName, "pbingest.DocumentFeedService" + '/' + "Publish", gives
   * "pbingest.DocumentFeedService/Publish", the same string generateFullMethodName builds below.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Publish",
      requestType = Feed.PublishRequest.class,
      responseType = Feed.PublishResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
  public static io.grpc.MethodDescriptor<Feed.PublishRequest,
      Feed.PublishResponse> getPublishMethod() {
    // Builds the descriptor once with double-checked locking: the volatile field is read into a
    // local, and only when it is null does the thread take the class lock and read it again, so
    // concurrent first callers publish a single instance.
    io.grpc.MethodDescriptor<Feed.PublishRequest, Feed.PublishResponse> getPublishMethod;
    if ((getPublishMethod = DocumentFeedServiceGrpc.getPublishMethod) == null) {
      synchronized (DocumentFeedServiceGrpc.class) {
        // The second read under the lock picks up a descriptor another thread built while this one
        // waited; without it, two different descriptor objects could be stored one after the
        // other.
        if ((getPublishMethod = DocumentFeedServiceGrpc.getPublishMethod) == null) {
          // Assigns field and local in one chain, so the return below hands back the instance just
          // stored; because the field is volatile, other threads that read it see a fully built
          // object.
          DocumentFeedServiceGrpc.getPublishMethod = getPublishMethod =
              io.grpc.MethodDescriptor.<Feed.PublishRequest, Feed.PublishResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Publish"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Feed.PublishRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Feed.PublishResponse.getDefaultInstance()))
              .setSchemaDescriptor(new DocumentFeedServiceMethodDescriptorSupplier("Publish"))
              .build();
        }
      }
    }
    return getPublishMethod;
  }

  /**
   * Cached descriptor for UploadTemporaryAsset, created on the first call to its getter below and
   * never reset afterwards.
   */
  private static volatile io.grpc.MethodDescriptor<Feed.UploadTemporaryAssetRequest,
      Feed.UploadTemporaryAssetResponse> getUploadTemporaryAssetMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "UploadTemporaryAsset",
      requestType = Feed.UploadTemporaryAssetRequest.class,
      responseType = Feed.UploadTemporaryAssetResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
  public static io.grpc.MethodDescriptor<Feed.UploadTemporaryAssetRequest,
      Feed.UploadTemporaryAssetResponse> getUploadTemporaryAssetMethod() {
    // Same double-checked pattern as getPublishMethod, under the same class lock; CLIENT_STREAMING
    // means a stream of requests is answered with one response.
    io.grpc.MethodDescriptor<Feed.UploadTemporaryAssetRequest, Feed.UploadTemporaryAssetResponse> getUploadTemporaryAssetMethod;
    if ((getUploadTemporaryAssetMethod = DocumentFeedServiceGrpc.getUploadTemporaryAssetMethod) == null) {
      synchronized (DocumentFeedServiceGrpc.class) {
        if ((getUploadTemporaryAssetMethod = DocumentFeedServiceGrpc.getUploadTemporaryAssetMethod) == null) {
          DocumentFeedServiceGrpc.getUploadTemporaryAssetMethod = getUploadTemporaryAssetMethod =
              io.grpc.MethodDescriptor.<Feed.UploadTemporaryAssetRequest, Feed.UploadTemporaryAssetResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UploadTemporaryAsset"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Feed.UploadTemporaryAssetRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Feed.UploadTemporaryAssetResponse.getDefaultInstance()))
              .setSchemaDescriptor(new DocumentFeedServiceMethodDescriptorSupplier("UploadTemporaryAsset"))
              .build();
        }
      }
    }
    return getUploadTemporaryAssetMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static DocumentFeedServiceStub newStub(io.grpc.Channel channel) {
    // AbstractStub.newStub uses the anonymous factory to construct the private stub class, and the
    // new stub starts from default CallOptions on the given channel.
    io.grpc.stub.AbstractStub.StubFactory<DocumentFeedServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DocumentFeedServiceStub>() {
        @java.lang.Override
        public DocumentFeedServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DocumentFeedServiceStub(channel, callOptions);
        }
      };
    return DocumentFeedServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static DocumentFeedServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<DocumentFeedServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DocumentFeedServiceBlockingStub>() {
        @java.lang.Override
        public DocumentFeedServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DocumentFeedServiceBlockingStub(channel, callOptions);
        }
      };
    return DocumentFeedServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static DocumentFeedServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<DocumentFeedServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DocumentFeedServiceFutureStub>() {
        @java.lang.Override
        public DocumentFeedServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DocumentFeedServiceFutureStub(channel, callOptions);
        }
      };
    return DocumentFeedServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side contract; each call has a default body that ends the call with UNIMPLEMENTED
   * status, so an implementation may override only the calls it supports.
   */
  public interface AsyncService {

    /**
     * <pre>
     * Bidirectional streaming RPC for publishing documents.
     * </pre>
     */
    default io.grpc.stub.StreamObserver<Feed.PublishRequest> publish(
        io.grpc.stub.StreamObserver<Feed.PublishResponse> responseObserver) {
      // Fails the call with UNIMPLEMENTED on responseObserver and returns an observer that
      // discards any requests the client still sends.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getPublishMethod(), responseObserver);
    }

    /**
     * <pre>
     * Client-streaming RPC for uploading temporary assets.
     * The client streams UploadTemporaryAssetRequest messages, and receives a single
     * UploadTemporaryAssetResponse.
     * </pre>
     */
    default io.grpc.stub.StreamObserver<Feed.UploadTemporaryAssetRequest> uploadTemporaryAsset(
        io.grpc.stub.StreamObserver<Feed.UploadTemporaryAssetResponse> responseObserver) {
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getUploadTemporaryAssetMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service DocumentFeedService.
   */
  public static abstract class DocumentFeedServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so subclasses cannot change the binding; the definition always comes from the static
     * bindService with this instance as the target of every call.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return DocumentFeedServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service DocumentFeedService.
   */
  public static final class DocumentFeedServiceStub
      extends io.grpc.stub.AbstractAsyncStub<DocumentFeedServiceStub> {
    private DocumentFeedServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the inherited with... methods (deadline, call options, interceptors) to produce a
     * copy of this stub that carries the new options on the same channel.
     */
    @java.lang.Override
    protected DocumentFeedServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DocumentFeedServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * Bidirectional streaming RPC for publishing documents.
     * </pre>
     */
    public io.grpc.stub.StreamObserver<Feed.PublishRequest> publish(
        io.grpc.stub.StreamObserver<Feed.PublishResponse> responseObserver) {
      // Starts the call at once and returns its request side: the caller pushes PublishRequest
      // messages with onNext and ends with onCompleted, while PublishResponse messages arrive on
      // responseObserver independently of the requests.
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getPublishMethod(), getCallOptions()), responseObserver);
    }

    /**
     * <pre>
     * Client-streaming RPC for uploading temporary assets.
     * The client streams UploadTemporaryAssetRequest messages, and receives a single
     * UploadTemporaryAssetResponse.
     * </pre>
     */
    public io.grpc.stub.StreamObserver<Feed.UploadTemporaryAssetRequest> uploadTemporaryAsset(
        io.grpc.stub.StreamObserver<Feed.UploadTemporaryAssetResponse> responseObserver) {
      // Requests go through the returned observer; after the caller's onCompleted, the server's
      // single UploadTemporaryAssetResponse reaches responseObserver through onNext and then
      // onCompleted, or a failure arrives through onError.
      return io.grpc.stub.ClientCalls.asyncClientStreamingCall(
          getChannel().newCall(getUploadTemporaryAssetMethod(), getCallOptions()), responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service DocumentFeedService.
   */
  public static final class DocumentFeedServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<DocumentFeedServiceBlockingStub> {
    /**
     * Declares no call methods of its own, so only the stub plumbing inherited from
     * AbstractBlockingStub is available; instances come from newBlockingStub.
     */
    private DocumentFeedServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected DocumentFeedServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DocumentFeedServiceBlockingStub(channel, callOptions);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service DocumentFeedService.
   */
  public static final class DocumentFeedServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<DocumentFeedServiceFutureStub> {
    /**
     * Like the blocking stub, declares no call methods beyond what AbstractFutureStub provides;
     * instances come from newFutureStub.
     */
    private DocumentFeedServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected DocumentFeedServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DocumentFeedServiceFutureStub(channel, callOptions);
    }
  }

  /**
   * These IDs are the switch keys in MethodHandlers, and each must stay paired in bindService with
   * the descriptor whose call it selects; for example, 0 routes to publish.
   */
  private static final int METHODID_PUBLISH = 0;
  private static final int METHODID_UPLOAD_TEMPORARY_ASSET = 1;

  /**
   * One adapter type serves every call kind: the ServerCalls helper chosen in bindService decides
   * which invoke overload runs, and methodId picks the AsyncService method.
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

    /**
     * bindService registers no ID with a unary or server-streaming helper, so this overload has no
     * cases and reaching it throws AssertionError.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Runs once per incoming call, and the observer it returns receives the client's requests;
      // an ID without a case throws AssertionError.
      switch (methodId) {
        case METHODID_PUBLISH:
          // The unchecked casts hold because bindService creates each handler with the request and
          // response types of the method its ID selects.
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.publish(
              (io.grpc.stub.StreamObserver<Feed.PublishResponse>) responseObserver);
        case METHODID_UPLOAD_TEMPORARY_ASSET:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.uploadTemporaryAsset(
              (io.grpc.stub.StreamObserver<Feed.UploadTemporaryAssetResponse>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Pairs each method descriptor with its handler: Publish through asyncBidiStreamingCall with ID
   * 0, and UploadTemporaryAsset through asyncClientStreamingCall with ID 1; each helper's call
   * kind must match the descriptor's MethodType.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getPublishMethod(),
          io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
            new MethodHandlers<
              Feed.PublishRequest,
              Feed.PublishResponse>(
                service, METHODID_PUBLISH)))
        .addMethod(
          getUploadTemporaryAssetMethod(),
          io.grpc.stub.ServerCalls.asyncClientStreamingCall(
            new MethodHandlers<
              Feed.UploadTemporaryAssetRequest,
              Feed.UploadTemporaryAssetResponse>(
                service, METHODID_UPLOAD_TEMPORARY_ASSET)))
        .build();
  }

  /**
   * Supplies the protobuf schema behind the gRPC descriptors: the file descriptor from Feed and,
   * within it, the service looked up by its short name.
   */
  private static abstract class DocumentFeedServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    DocumentFeedServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return Feed.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // findServiceByName takes the name without its package, unlike SERVICE_NAME, which carries
      // the "pbingest." prefix.
      return getFileDescriptor().findServiceByName("DocumentFeedService");
    }
  }

  private static final class DocumentFeedServiceFileDescriptorSupplier
      extends DocumentFeedServiceBaseDescriptorSupplier {
    DocumentFeedServiceFileDescriptorSupplier() {}
  }

  /**
   * Adds lookup of a single method by its short name, such as "Publish"; each method-descriptor
   * getter creates one with its own name.
   */
  private static final class DocumentFeedServiceMethodDescriptorSupplier
      extends DocumentFeedServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    DocumentFeedServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves through the file and service descriptors on every call instead of caching the
      // result.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Built once by getServiceDescriptor, using the same double-checked locking as the method
   * descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // getPublishMethod and getUploadTemporaryAssetMethod, called inside this block, take the
      // same class monitor; Java monitors are reentrant, so the nested locking cannot deadlock
      // this thread.
      synchronized (DocumentFeedServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists both method descriptors; bindService builds its definition on this descriptor,
          // so the methods it adds must be the ones listed here.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new DocumentFeedServiceFileDescriptorSupplier())
              .addMethod(getPublishMethod())
              .addMethod(getUploadTemporaryAssetMethod())
              .build();
        }
      }
    }
    return result;
  }
}
