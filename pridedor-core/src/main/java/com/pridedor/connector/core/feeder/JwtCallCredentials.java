package com.pridedor.connector.core.feeder;

import com.auth0.jwt.JWT;

import io.grpc.CallCredentials;
import io.grpc.Metadata;

import java.util.concurrent.Executor;

/**
 * Puts the JWT token as a bearer "authorization" header on every call. The token is only decoded,
 * not verified, since the connector holds no key; a token that can't be decoded throws.
 */
public class JwtCallCredentials extends CallCredentials {
    private static final Metadata.Key<String> AUTHORIZATION =
            Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER);

    private final String token;
    private final String sid;

    public JwtCallCredentials(String token) {
        this.token = token;
        this.sid = JWT.decode(token).getClaim("sid").asString();
    }

    /**
     * The source id carried by the token's "sid" claim, e.g. "pridedor:confluencedc:main:confluencedc".
     */
    public String getSid() {
        return sid;
    }

    @Override
    public void applyRequestMetadata(RequestInfo requestInfo, Executor appExecutor, MetadataApplier applier) {
        appExecutor.execute(() -> {
            Metadata headers = new Metadata();
            headers.put(AUTHORIZATION, "Bearer " + token);
            applier.apply(headers);
        });
    }
}
