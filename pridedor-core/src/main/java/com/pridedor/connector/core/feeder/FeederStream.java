/*
 * Sends entity changes as upsert or delete requests over the Feeder's Publish gRPC call. The call
 * is opened on the first publish and reused until it is half-closed or the server ends it.
 * publishEntity and deleteEntity build a Document through the Feeder's transformer factory, then
 * publishDocument opens the call if needed, waits for flow control and sends one request. The
 * closed flag is shared with the gRPC callback thread, which sets it on server error or
 * completion, so the next publish opens a fresh call.
 */
package com.pridedor.connector.core.feeder;

import com.pridedor.connector.core.model.dto.EntityDTOBase;
import com.pridedor.pbingest.DocumentOuterClass;
import com.pridedor.pbingest.Feed;
import com.pridedor.pbingest.Operation;

import io.grpc.stub.ClientCallStreamObserver;
import io.grpc.stub.StreamObserver;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FeederStream {
    private static final Logger LOG = LoggerFactory.getLogger(FeederStream.class);

    private final Feeder feeder;
    private final StreamObserver<Feed.PublishResponse> responseObserver;

    /**
     * Replaced each time initStream opens a call, and still set after close.
     */
    private ClientCallStreamObserver<Feed.PublishRequest> requestObserver;
    /**
     * Starts true so that the first initStream opens a call. It is volatile because gRPC callbacks
     * on another thread set it while publishDocument polls it.
     */
    private volatile boolean closed = true;

    public FeederStream(Feeder feeder,  StreamObserver<Feed.PublishResponse> responseObserver) {
        this.responseObserver = responseObserver;
        this.feeder = feeder;
    }

    /**
     * Half-closes the call, if a document has been published and so opened one. After this, the
     * next publish opens a new call.
     */
    public void onCompletedRequest() {
        LOG.debug("Calling request observer onCompleted() on grpc stream");
        if (requestObserver != null) {
            requestObserver.onCompleted();
        }
        close();
    }

    public <E extends EntityDTOBase> void publishEntity(E entity) {
        if(entity == null) {
            LOG.warn("skipped publishing NULL entity. Possible error during DTO mapping.");
            return;
        }
        // The transformer is picked from the entity and the Feeder's current source.
        DocumentOuterClass.Document doc = feeder.transformersFactory
                .getTransformer(entity, feeder.dataAccessor.getSource())
                .transform();
        publishDocument(doc, Operation.OperationType.OPERATION_TYPE_UPSERT);
    }

    public <E extends EntityDTOBase> void deleteEntity(E entity) {
        if(entity == null) {
            LOG.warn("skipped deleting NULL entity. Possible error during DTO mapping.");
            return;
        }
        DocumentOuterClass.Document doc = feeder.transformersFactory
                .getTransformer(entity, feeder.dataAccessor.getSource())
                .transform();
        // Built the same way as an upsert, so only the operation type tells the server to delete.
        publishDocument(doc, Operation.OperationType.OPERATION_TYPE_DELETE);
    }

    protected synchronized void initStream() {
        // initChannel returns at once while its channel is live, so calling it on every publish
        // costs little.
        this.feeder.initChannel();
        // Reuses the open call. A new one is opened when none exists yet, or when the last one was
        // closed by onCompletedRequest or by the server.
        if(requestObserver != null && !closed) {
            return;
        }
        LOG.debug("creating new grpc stream");

        // Marked open before the call starts, so a failure that the server reports at once still
        // closes it.
        closed = false;
        StreamObserver<Feed.PublishRequest> observer = feeder.stub.publish(wrapResponseObserver(this.responseObserver));
        // publishDocument needs isReady for flow control, and only ClientCallStreamObserver has
        // it.
        if(observer instanceof ClientCallStreamObserver) {
            this.requestObserver = (ClientCallStreamObserver<Feed.PublishRequest>) observer;
        } else {
            throw new RuntimeException("Unexpected StreamObserver type returned by grpc stub");
        }
    }

    protected void close() {
        LOG.info("Closing stream");
        // Only sets the flag; it neither cancels nor completes the call.
        closed = true;
    }

    /**
     * Publish Document to Feeder using a gRPC stream
     * @param document  Document object with to be published data
     * @param operationType  Operation type (e.g., upsert, delete)
     */
    private void publishDocument(DocumentOuterClass.Document document, Operation.OperationType operationType) {
        // These checks sit outside the try, so a null throws NullPointerException unwrapped.
        Objects.requireNonNull(document, "Document can't be published! Document is NULL.");
        Objects.requireNonNull(operationType, "Document can't be published! OperationType is NULL.");

        try {
            Feed.PublishRequest request = Feed.PublishRequest.newBuilder()
                    .setDocument(document)
                    .setOperationType(operationType)
                    .build();

            initStream();
            // Holds the calling thread until flow control accepts more, polling every 100 ms, or
            // until the server has failed or ended the call, which then never turns ready.
            while (!requestObserver.isReady()){
                if (closed) {
                    throw new IllegalStateException("The Publish call ended before the Document could be sent");
                }
                LOG.trace("Waiting for server to be ready to send more messages");
                Thread.sleep(100);
            }
            requestObserver.onNext(request);
        }  catch (Throwable e) {
            // Thread.sleep clears the interrupt flag when it throws, so it is set again for
            // callers up the stack.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            // Every failure in the try, including the IllegalStateException for a call that has
            // ended, reaches the caller wrapped in a RuntimeException.
            throw new RuntimeException("Unexpected Exception appeared while publishing Document to Feeder", e);
        }
    }

    private StreamObserver<Feed.PublishResponse> wrapResponseObserver(StreamObserver<Feed.PublishResponse> respObserver) {
        return new StreamObserver<>() {
            @Override
            public void onNext(Feed.PublishResponse value) {
                if (value.hasError()) {
                    LOG.error("Received error response from Feeder: {}", value);
                }
                respObserver.onNext(value);
            }

            @Override
            public void onError(Throwable t) {
                LOG.error("Received error from grpc server", t);
                // Setting the flag lets a publishDocument waiting on isReady stop and fail instead
                // of polling forever.
                if (!closed) {
                    LOG.debug("Closing grpc stream due to response observer onError signal");
                    close();
                }
                respObserver.onError(t);
            }

            @Override
            public void onCompleted() {
                LOG.debug("Received completed signal from grpc server");
                // The server has ended the call, so the next publish opens a new one.
                if (!closed) {
                    close();
                }
                respObserver.onCompleted();
            }
        };
    }


}
