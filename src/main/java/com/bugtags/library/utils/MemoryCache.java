/*
 * A thread-safe LRU cache. MemoryCache synchronizes get and put over an LruMap, a LinkedHashMap in
 * access order that drops its eldest entry once an insert pushes it past the limit.
 */
package com.bugtags.library.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the most recently used entries, up to a fixed count; the least recently used one is
 * dropped when another is added.
 */
public class MemoryCache {
    private final Map map;

    public MemoryCache(int maxEntries) {
        map = new LruMap(maxEntries);
    }

    public synchronized Object get(Object key) {
        return map.get(key);
    }

    public synchronized void put(Object key, Object value) {
        map.put(key, value);
    }
}

/**
 * Access-ordered map that removes its eldest entry beyond maxEntries.
 */
class LruMap extends LinkedHashMap {
    final int maxEntries;

    LruMap(int maxEntries) {
        // true selects access order, so get moves an entry to the end; with maxEntries 2, put a,
        // put b, get a, put c drops b.
        super(16, 0.75f, true);
        this.maxEntries = maxEntries;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > maxEntries;
    }
}
