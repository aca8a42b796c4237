package com.atlassian.cache;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Confluence's API: builds CacheSettings.
 */
public class CacheSettingsBuilder {
    private Long expireAfterWrite;

    public CacheSettingsBuilder expireAfterWrite(long duration, TimeUnit unit) {
        this.expireAfterWrite = unit.toMillis(duration);
        return this;
    }

    /**
     * Every stand-in cache is local to this node.
     */
    public CacheSettingsBuilder local() {
        return this;
    }

    public CacheSettings build() {
        return new CacheSettings(expireAfterWrite);
    }
}
