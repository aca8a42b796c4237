package com.atlassian.cache;

/**
 * Stand-in for Confluence's API: how a cache keeps its values.
 */
public class CacheSettings {
    private final Long expireAfterWrite;

    CacheSettings(Long expireAfterWrite) {
        this.expireAfterWrite = expireAfterWrite;
    }

    /**
     * Milliseconds, or null to keep values until removed.
     */
    public Long getExpireAfterWrite() {
        return expireAfterWrite;
    }
}
