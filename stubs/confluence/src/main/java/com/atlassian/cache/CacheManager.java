/*
 * Here CacheManager is a class, while Confluence's CacheManager is an interface.
 */
package com.atlassian.cache;

import com.github.benmanes.caffeine.cache.Caffeine;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Confluence's API: hands out named caches, one per name, built with Caffeine.
 */
public class CacheManager {
    private final Map<String, Cache<?, ?>> caches = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <K, V> Cache<K, V> getCache(String name, CacheLoader<K, V> loader, CacheSettings settings) {
        return (Cache<K, V>) caches.computeIfAbsent(name, unused -> {
            Caffeine<Object, Object> builder = Caffeine.newBuilder();
            if (settings.getExpireAfterWrite() != null) {
                builder.expireAfterWrite(Duration.ofMillis(settings.getExpireAfterWrite()));
            }
            return new Cache<>(builder.build(loader::load));
        });
    }
}
