/*
 * Checks two parts of the feeder protocol. Publish requests carrying a content document, a user
 * and an ACL group must each come back equal after being written to bytes and parsed again.
 * JwtCallCredentials must read the sid claim of a JWT, send the whole token as a bearer
 * authorization header, and refuse text that is not a JWT.
 */
package com.pridedor.connector.core.feeder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.pridedor.pbingest.CoredocOuterClass;
import com.pridedor.pbingest.DocumentOuterClass;
import com.pridedor.pbingest.Feed;
import com.pridedor.pbingest.Group;
import com.pridedor.pbingest.Identifier;
import com.pridedor.pbingest.Operation;
import com.pridedor.pbingest.UserOuterClass;

import io.grpc.CallCredentials;
import io.grpc.Metadata;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

class ProtocolTest {

    /**
     * Builds a compact JWT whose only added claim is sid, signed with HMAC-256.
     */
    static String token(String sid) {
        return JWT.create().withClaim("sid", sid).sign(Algorithm.HMAC256("any key"));
    }

    @Test
    void publishRequestsRoundTripThroughBytes() throws Exception {
        // One identifier serves as the xid of all three documents and as the reader and member
        // they name; only the round trip is under test.
        Identifier.ResourceIdentifier xid = Identifier.ResourceIdentifier.newBuilder()
                .setIdentifier("7").setSourceInstance("main").build();
        DocumentOuterClass.Document[] documents = {
                DocumentOuterClass.Document.newBuilder().setXid(xid)
                        .setCore(CoredocOuterClass.Coredoc.newBuilder().setTitle("Page").addAclReaders(xid)).build(),
                DocumentOuterClass.Document.newBuilder().setXid(xid)
                        .setUser(UserOuterClass.User.newBuilder().addEmails("a@b.c")
                                .setStatus(UserOuterClass.User.Status.STATUS_ACTIVE)).build(),
                DocumentOuterClass.Document.newBuilder().setXid(xid)
                        .setAclGroup(Group.ACLGroup.newBuilder().setName("devs").addMembers(xid)).build()};
        for (DocumentOuterClass.Document document : documents) {
            // Each document sets a different kind of content, so each pass carries another field;
            // the delete operation type rides along in every request.
            Feed.PublishRequest request = Feed.PublishRequest.newBuilder().setDocument(document)
                    .setOperationType(Operation.OperationType.OPERATION_TYPE_DELETE).build();
            // Message equality compares every field, so any field lost in toByteArray or parseFrom
            // fails here.
            assertEquals(request, Feed.PublishRequest.parseFrom(request.toByteArray()));
        }
    }

    @Test
    void credentialsCarryTheTokenAndItsSid() {
        String token = token("pridedor:confluencedc:main:confluencedc");
        JwtCallCredentials credentials = new JwtCallCredentials(token);
        // getSid gives the sid claim decoded from the token passed to the constructor.
        assertEquals("pridedor:confluencedc:main:confluencedc", credentials.getSid());

        AtomicReference<Metadata> applied = new AtomicReference<>();
        // The executor Runnable::run runs each task at once on this thread, so any work the
        // credentials hand to it has filled applied before the header is read below; the request
        // info passed is null.
        credentials.applyRequestMetadata(null, Runnable::run, new CallCredentials.MetadataApplier() {
            @Override public void apply(Metadata headers) {
                applied.set(headers);
            }

            // Left empty: a failure leaves applied unset, so applied.get() gives null and the
            // header lookup below throws NullPointerException, failing the test.
            @Override public void fail(io.grpc.Status status) {
            }
        });
        // The header key is lowercase authorization, and its value is Bearer, a space, then the
        // token exactly as given.
        assertEquals("Bearer " + token, applied.get()
                .get(Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER)));

        // Text that is not a JWT is refused at construction, and any RuntimeException satisfies
        // the check.
        assertThrows(RuntimeException.class, () -> new JwtCallCredentials("not a token"));
    }
}
