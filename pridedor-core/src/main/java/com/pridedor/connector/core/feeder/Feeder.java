package com.pridedor.connector.core.feeder;

import com.pridedor.connector.core.api.DataAccessor;
import com.pridedor.connector.core.api.transformers.TransformersFactory;
import com.pridedor.connector.core.model.Settings;
import com.pridedor.pbingest.DocumentFeedServiceGrpc;
import com.pridedor.pbingest.Feed;
import com.google.protobuf.ByteString;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ConnectivityState;
import io.grpc.ForwardingClientCall;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton that holds one shared channel and stub. Upload sessions and every FeederStream go
 * through it.
 */
@Named
@Singleton
public class Feeder {
    private static final Logger LOGGER = LoggerFactory.getLogger(Feeder.class);

    private static final int CHUNK_SIZE = 4096;  // 4KB chunks

    protected final DataAccessor dataAccessor;
    protected final TransformersFactory transformersFactory;
    private ManagedChannel channel;
    private boolean usePlainText;
    protected DocumentFeedServiceGrpc.DocumentFeedServiceStub stub;

    @Inject
    public Feeder(DataAccessor dataAccessor, TransformersFactory transformersFactory) {
        LOGGER.info("Feeder initialized");
        this.dataAccessor = Objects.requireNonNull(dataAccessor, "DataAccessor is NULL! Feeder instance can't be created without DataAccessor.");
        this.transformersFactory = Objects.requireNonNull(transformersFactory, "TransformersFactory is NULL! Feeder instance can't be created without TransformersFactory.");
    }

    /**
     * Closing is not final: after shutdown, the next initChannel call builds a fresh channel and
     * stub.
     */
    public synchronized void closeChannel() {
        if(channel != null && !channel.isShutdown()) {
            channel.shutdown();
            LOGGER.debug("channel closed");
        }
    }

    /**
     * Read only when a channel is built. A change takes effect only after closeChannel and the
     * next initChannel.
     */
    public void setUsePlainText(boolean usePlainText) {
        this.usePlainText = usePlainText;
    }

    /**
     * Reuses a live channel and builds one only when none exists or the last one was shut down.
     * Settings, source id and JWT token are read once here, so later changes need a rebuilt
     * channel.
     */
    protected synchronized void initChannel() {
        if(channel != null && !channel.isShutdown()) {
            return;
        }
        LOGGER.debug("initializing channel");
        Settings settings = dataAccessor.getAppSettings();
        final String sourceId = dataAccessor.getSource().getSourceId();
        String host = settings.getFeederHost();
        Integer port = settings.getFeederPort();
        String jwtToken = settings.getJwtToken();
        // Host and port are required before building. The token is not checked here.
        Objects.requireNonNull(host, "Failed to init Feeder Channel! Host is missing.");
        Objects.requireNonNull(port, "Failed to init Feeder Channel! Port is missing.");

        ManagedChannelBuilder<?> channelBuilder =
                ManagedChannelBuilder.forAddress(host, port)
                        .intercept(new FeederClientInterceptor(sourceId))
                        // Enable keepalive pings to detect dead connections
                        .keepAliveTime(30, TimeUnit.SECONDS)
                        .keepAliveTimeout(10, TimeUnit.SECONDS)
                        .keepAliveWithoutCalls(true)
                        // Configure retry policy with maxAttempts
                        .defaultServiceConfig(createRetryingServiceConfig())
                        .enableRetry();
        if (usePlainText) {
            channelBuilder.usePlaintext();
        }

        channel = channelBuilder.build();

        // Add a callback to detect when channel is reconnecting
        channel.notifyWhenStateChanged(ConnectivityState.TRANSIENT_FAILURE, () -> {
            LOGGER.info("Channel is trying to reconnect...");
        });

        stub = DocumentFeedServiceGrpc.newStub(channel)
                .withCallCredentials(new JwtCallCredentials(jwtToken));
    }

    /**
     * Applies only to Publish and UploadTemporaryAsset. Allows up to 3 attempts in total, retried
     * only on UNAVAILABLE. The backoff limit starts at 0.5 s and doubles, e.g. 0.5 s then 1 s,
     * never above 30 s.
     */
    private Map<String, Object> createRetryingServiceConfig() {
        Map<String, Object> retryPolicy = Map.of(
                "maxAttempts", "3",
                "initialBackoff", "0.5s",
                "maxBackoff", "30s",
                "backoffMultiplier", "2",
                "retryableStatusCodes", List.of("UNAVAILABLE")
        );

        Map<String, Object> methodConfig = Map.of(
                "name",
                List.of(
                        Map.of("service", DocumentFeedServiceGrpc.SERVICE_NAME, "method", "Publish"),
                        Map.of("service", DocumentFeedServiceGrpc.SERVICE_NAME, "method", "UploadTemporaryAsset")
                ),
                "retryPolicy",
                retryPolicy
        );

        return Map.of("methodConfig", List.of(methodConfig));
    }

    /**
     * Uploads a file attachment to the temporary asset store.
     *
     * @param is          InputStream containing the attachment's data.
     * @param mimeType    The MIME type of the uploaded file.
     * @param contentEncoding The encoding of the file.
     * @return A download key (String) to be used for downloading the uploaded asset.
     * @throws IOException If an I/O error occurs during reading the input stream.
     */
    public String uploadTemporaryAsset(InputStream is, String mimeType, String contentEncoding) throws IOException, ExecutionException, InterruptedException {
        // May build the channel. This session belongs to this call alone and is completed once.
        final UploadSession session = startUpload();
        try {
            // Each read of up to CHUNK_SIZE bytes is sent as its own request on the same client
            // stream.
            byte[] buff = new byte[CHUNK_SIZE];
            int bytesRead;
            while((bytesRead = is.read(buff)) != -1) {
                if(bytesRead < CHUNK_SIZE) {
                    buff = Arrays.copyOfRange(buff, 0, bytesRead);
                }
                session.uploadChunk(buff, mimeType, contentEncoding);
            }
            // Blocks until the server reply or a stream error settles the future. Server errors
            // surface as ExecutionException.
            String downloadKey = session.complete().get();
            LOGGER.debug("Download key is {}", downloadKey);
            return downloadKey;
        } catch (Exception e) {
            LOGGER.error("Error while uploading attachment contents", e);
            // Ends the upload call with the error, so a failed read does not leave it open.
            session.requestObserver.onError(e);
            throw e;
        }
    }

    /**
     * A helper class that encapsulates the streaming session for asset chunk uploads.
     */
    public class UploadSession {
        private final StreamObserver<Feed.UploadTemporaryAssetRequest> requestObserver;
        private final CompletableFuture<String> downloadKeyFuture;

        private UploadSession(StreamObserver<Feed.UploadTemporaryAssetRequest> requestObserver,
                              CompletableFuture<String> downloadKeyFuture) {
            this.requestObserver = requestObserver;
            this.downloadKeyFuture = downloadKeyFuture;
        }

        /**
         * Sends one chunk of the asset to the server.
         */
        public void uploadChunk(byte[] chunk, String contentType, String contentEncoding) {
            // The chunk is copied into a ByteString, so the caller's array may be reused
            // afterwards. On a runtime failure the whole upload stream is ended with that error
            // before rethrowing.
            try {
                Feed.UploadTemporaryAssetRequest request = Feed.UploadTemporaryAssetRequest.newBuilder()
                        .setContent(ByteString.copyFrom(chunk))
                        .setContentType(contentType)
                        .setContentEncoding(contentEncoding)
                        .build();
                requestObserver.onNext(request);
            } catch (RuntimeException e) {
                // Propagate the error downstream.
                requestObserver.onError(e);
                throw e;
            }
        }

        /**
         * Signals that no more chunks will be sent and waits for the download key.
         *
         * @return a CompletableFuture that completes with the download key when the server responds.
         */
        public CompletableFuture<String> complete() {
            // Half-closes the request side, so no chunk may be sent after this.
            requestObserver.onCompleted();
            return downloadKeyFuture;
        }
    }

    /**
     * Starts a new upload session for a temporary asset.
     * <p>
     * The returned {@link UploadSession} object lets you send one or multiple asset chunks,
     * call {@code complete()} to finish the upload, and get back the download key.
     *
     * @return an {@link UploadSession} for streaming the asset.
     */
    public UploadSession startUpload() {
        // Ensures the stub exists before the stream is opened.
        initChannel();
        CompletableFuture<String> downloadKeyFuture = new CompletableFuture<>();

        // The response observer handles the reply from the server.
        StreamObserver<Feed.UploadTemporaryAssetResponse> responseObserver = new StreamObserver<>() {
            // Only the first response sets the key, because later completions of a
            // CompletableFuture are ignored.
            @Override
            public void onNext(Feed.UploadTemporaryAssetResponse response) {
                // When the server sends the response, complete the future with the download key.
                downloadKeyFuture.complete(response.getDownloadKey());
            }

            @Override
            public void onError(Throwable t) {
                // Stream failures fail the future, so a caller waiting in complete() does not
                // hang.
                downloadKeyFuture.completeExceptionally(t);
            }

            @Override
            public void onCompleted() {
                // No-op: the onNext callback should have completed the future already.
            }
        };

        // Start the upload stream.
        StreamObserver<Feed.UploadTemporaryAssetRequest> requestObserver =
                stub.uploadTemporaryAsset(responseObserver);

        return new UploadSession(requestObserver, downloadKeyFuture);
    }

    /**
     * Adds the source id as the "sourceid" ASCII header on every call made through the channel,
     * for uploads and publishes alike.
     */
    private static class FeederClientInterceptor implements ClientInterceptor {
        private static final String MD_KEY_SOURCE_ID = "sourceid";

        private final String sourceId;

        public FeederClientInterceptor(final String sourceId) {
            this.sourceId = sourceId;
        }

        @Override
        public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method,
                                                                   CallOptions callOptions, Channel next) {
            return new ForwardingClientCall.SimpleForwardingClientCall<>(
                    next.newCall(method, callOptions)) {
                @Override
                public void start(Listener<RespT> responseListener, Metadata headers) {
                    headers.put(Metadata.Key.of(MD_KEY_SOURCE_ID, Metadata.ASCII_STRING_MARSHALLER), sourceId);
                    super.start(responseListener, headers);
                }
            };
        }
    }
}
