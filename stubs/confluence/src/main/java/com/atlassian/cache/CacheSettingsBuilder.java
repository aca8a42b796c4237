package com.atlassian.cache;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Confluence's API: builds CacheSettings.
 */
public class CacheSettingsBuilder {
    private Long expireAfterWrite;
    private boolean local;

    public CacheSettingsBuilder expireAfterWrite(long duration, TimeUnit unit) {
        this.expireAfterWrite = unit.toMillis(duration);
        return this;
    }

    public CacheSettingsBuilder local() {
        this.local = true;
        return this;
    }

    public CacheSettings build() {
        return new CacheSettings(expireAfterWrite, local);
    }
}
