/*
 * Every call passes through SourceIdCheck, which start wraps around the service, before it reaches
 * publish or uploadTemporaryAsset. A refused call is closed there, and its empty listener drops
 * any messages that follow. Publish answers each request on the stream as it arrives; a document
 * without an xid, or with an operation other than UPSERT or DELETE, gets a response carrying an
 * error message and is not stored. An upload keeps the content type of the last chunk, and its key
 * is the lowercase hex SHA-256 of all the bytes joined, so the same bytes give the same key. The
 * public maps and the list of lines let code in the same JVM that called start inspect what
 * arrived.
 */
package stubs.feeder;

import com.google.protobuf.ByteString;
import com.pridedor.connector.core.feeder.JwtCallCredentials;
import com.pridedor.pbingest.DocumentFeedServiceGrpc;
import com.pridedor.pbingest.DocumentOuterClass;
import com.pridedor.pbingest.Feed;
import com.pridedor.pbingest.Identifier;
import com.pridedor.pbingest.Operation;

import io.grpc.Grpc;
import io.grpc.InsecureServerCredentials;
import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the document feed server: serves DocumentFeedService over plaintext gRPC. Publish
 * keeps the documents by identifier (UPSERT stores, DELETE removes) and prints a line for each;
 * UploadTemporaryAsset joins the chunks and answers a download key derived from the content. A
 * call whose bearer token's sid is not its "sourceid" header is refused.
 */
public class FeedServer extends DocumentFeedServiceGrpc.DocumentFeedServiceImplBase {
    private static final Metadata.Key<String> AUTHORIZATION =
            Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER);
    private static final Metadata.Key<String> SOURCE_ID = Metadata.Key.of("sourceid", Metadata.ASCII_STRING_MARSHALLER);

    /** The stored documents by "resource/source instance/identifier". */
    public final Map<String, DocumentOuterClass.Document> documents = new ConcurrentHashMap<>();
    /** The uploaded assets' bytes by download key. */
    public final Map<String, ByteString> assets = new ConcurrentHashMap<>();
    /** Every line printed, in order. */
    public final List<String> lines = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("feeder.port", 50051);
        start(port, new FeedServer()).awaitTermination();
    }

    public static Server start(int port, FeedServer service) throws IOException {
        Server server = Grpc.newServerBuilderForPort(port, InsecureServerCredentials.create())
                .addService(ServerInterceptors.intercept(service, new SourceIdCheck()))
                .build().start();
        service.print("Feed server stand-in listening on port " + server.getPort());
        return server;
    }

    private void print(String line) {
        lines.add(line);
        System.out.println(line);
    }

    @Override
    public StreamObserver<Feed.PublishRequest> publish(StreamObserver<Feed.PublishResponse> responses) {
        return new StreamObserver<>() {
            @Override
            public void onNext(Feed.PublishRequest request) {
                responses.onNext(store(request));
            }

            @Override
            public void onError(Throwable t) {
                print("Publish stream failed: " + t);
            }

            @Override
            public void onCompleted() {
                responses.onCompleted();
            }
        };
    }

    private Feed.PublishResponse store(Feed.PublishRequest request) {
        DocumentOuterClass.Document document = request.getDocument();
        Operation.OperationType operation = request.getOperationType();
        String error = null;
        if (!document.hasXid()) {
            error = "Document has no xid";
        } else if (operation != Operation.OperationType.OPERATION_TYPE_UPSERT
                && operation != Operation.OperationType.OPERATION_TYPE_DELETE) {
            error = "Operation type is unspecified";
        }
        if (error != null) {
            print("REFUSED " + error);
            return Feed.PublishResponse.newBuilder().setError(Feed.Error.newBuilder().setMessage(error)).build();
        }
        Identifier.ResourceIdentifier xid = document.getXid();
        String key = xid.getResourceType().getResource() + "/" + xid.getSourceInstance() + "/" + xid.getIdentifier();
        String op = operation == Operation.OperationType.OPERATION_TYPE_UPSERT ? "UPSERT" : "DELETE";
        if (op.equals("UPSERT")) {
            documents.put(key, document);
        } else {
            documents.remove(key);
        }
        StringBuilder line = new StringBuilder(op).append(' ').append(key);
        if (document.hasCore()) {
            line.append(" title=\"").append(document.getCore().getTitle()).append('"')
                    .append(" readers=").append(document.getCore().getAclReadersCount());
            if (!document.getCore().getDownloadKey().isEmpty()) {
                line.append(" downloadKey=").append(document.getCore().getDownloadKey());
            }
        } else if (document.hasUser()) {
            line.append(" displayName=\"").append(document.getUser().getDisplayName()).append('"');
        } else if (document.hasAclGroup()) {
            line.append(" name=\"").append(document.getAclGroup().getName()).append('"')
                    .append(" members=").append(document.getAclGroup().getMembersCount());
        }
        print(line.toString());
        return Feed.PublishResponse.getDefaultInstance();
    }

    @Override
    public StreamObserver<Feed.UploadTemporaryAssetRequest> uploadTemporaryAsset(
            StreamObserver<Feed.UploadTemporaryAssetResponse> response) {
        return new StreamObserver<>() {
            private ByteString content = ByteString.EMPTY;
            private String contentType = "";

            @Override
            public void onNext(Feed.UploadTemporaryAssetRequest chunk) {
                content = content.concat(chunk.getContent());
                contentType = chunk.getContentType();
            }

            @Override
            public void onError(Throwable t) {
                print("Upload stream failed: " + t);
            }

            @Override
            public void onCompleted() {
                String key = sha256(content);
                assets.put(key, content);
                print("UPLOAD " + content.size() + " bytes type=" + contentType + " downloadKey=" + key);
                response.onNext(Feed.UploadTemporaryAssetResponse.newBuilder().setDownloadKey(key).build());
                response.onCompleted();
            }
        };
    }

    private static String sha256(ByteString content) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(content.toByteArray()));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Refuses, as UNAUTHENTICATED, a call without a bearer token whose sid equals its "sourceid".
     */
    private static class SourceIdCheck implements ServerInterceptor {
        @Override
        public <ReqT, RespT> ServerCall.Listener<ReqT> interceptCall(ServerCall<ReqT, RespT> call, Metadata headers,
                                                                     ServerCallHandler<ReqT, RespT> next) {
            String authorization = headers.get(AUTHORIZATION);
            String sourceId = headers.get(SOURCE_ID);
            String sid = null;
            if (authorization != null && authorization.startsWith("Bearer ")) {
                try {
                    sid = new JwtCallCredentials(authorization.substring("Bearer ".length())).getSid();
                } catch (RuntimeException e) {
                    // not a token: refused below
                }
            }
            if (sid == null || !sid.equals(sourceId)) {
                call.close(Status.UNAUTHENTICATED.withDescription("Token sid " + sid + " does not match sourceid "
                        + sourceId), new Metadata());
                return new ServerCall.Listener<>() {
                };
            }
            return next.startCall(call, headers);
        }
    }
}
