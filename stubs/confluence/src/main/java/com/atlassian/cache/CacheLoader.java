package com.atlassian.cache;

/**
 * Stand-in for Confluence's API: loads a missing cache value.
 */
public interface CacheLoader<K, V> {
    V load(K key);
}
