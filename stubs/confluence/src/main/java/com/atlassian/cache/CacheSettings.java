package com.atlassian.cache;

/**
 * Stand-in for Confluence's API: how a cache keeps its values.
 */
public class CacheSettings {
    private final Long expireAfterWrite;
    private final boolean local;

    CacheSettings(Long expireAfterWrite, boolean local) {
        this.expireAfterWrite = expireAfterWrite;
        this.local = local;
    }

    /**
     * Milliseconds, or null to keep values until removed.
     */
    public Long getExpireAfterWrite() {
        return expireAfterWrite;
    }

    public boolean getLocal() {
        return local;
    }
}
