package com.atlassian.cache;

import com.github.benmanes.caffeine.cache.LoadingCache;

/**
 * Stand-in for Confluence's API: a cache that loads missing values, handed on to Caffeine.
 */
public class Cache<K, V> {
    private final LoadingCache<K, V> cache;

    Cache(LoadingCache<K, V> cache) {
        this.cache = cache;
    }

    public V get(K key) {
        return cache.get(key);
    }

    public void removeAll() {
        cache.invalidateAll();
    }
}
