package com.wellebex.volley;

import java.util.Collections;
import java.util.Map;

/**
 * An interface for a cache keyed by a String with a byte array as data.
 * 缓存接口
 */
public interface Cache {

    /**
     * Retrieves an entry from the cache.缓存中检索数据
     *
     * @param key Cache key
     * @return An {@link Entry} or null in the event of a cache miss
     */
    Entry get(String key);

    /**
     * Adds or replaces an entry to the cache.将新的数据添加到缓存中，以便后期多次使用
     *
     * @param key   Cache key
     * @param entry Data to store and metadata for cache coherency, TTL, etc.
     */
    void put(String key, Entry entry);

    /**
     * Performs any potentially long-running actions needed to initialize the cache;
     * will be called from a worker thread.执行任何初始化缓存所需的可能长时间运行的操作，将调用工作线程
     */
    void initialize();

    /**
     * Invalidates an entry in the cache.使指定的缓存失效
     *
     * @param key        Cache key
     * @param fullExpire True to fully expire the entry, false to soft expire
     */
    void invalidate(String key, boolean fullExpire);

    /**
     * Removes an entry from the cache.从缓存中删除指定的缓存
     *
     * @param key Cache key
     */
    void remove(String key);

    /**
     * Empties the cache.清空全部缓存
     */
    void clear();

    /**
     * Data and metadata for an entry returned by the cache.包含数据和元数据条目的类
     */
    static class Entry {
        /**
         * The data returned from cache.    从缓存返回的数据
         */
        public byte[] data;

        /**
         * ETag for cache coherency.ETag为缓存一致性
         */
        public String etag;

        /**
         * Date of this response as reported by the server.此响应的日期由服务器报告。
         */
        public long serverDate;

        /**
         * The last modified date for the requested object.最后修改请求对象的日期
         */
        public long lastModified;

        /**
         * TTL for this record.此记录的TTL
         */
        public long ttl;

        /**
         * Soft TTL for this record.此记录的软TTL
         */
        public long softTtl;

        /**
         * Immutable response headers as received from server; must be non-null.从源 服务器收到不可变响应头; 必须是非null。
         */
        public Map<String, String> responseHeaders = Collections.emptyMap();

        /**
         * True if the entry is expired.
         */
        public boolean isExpired() {
            // ttl and softTtl are absolute times in milliseconds since the epoch, not durations.
            // An entry with ttl 0 always counts as expired.
            return this.ttl < System.currentTimeMillis();
        }

        /**
         * True if a refresh is needed from the original data source.如果需要从原始数据源中刷新数据，则为True
         */
        public boolean refreshNeeded() {
            // A soft-expired entry can still be served while a refresh is made; it turns stale
            // before ttl does when softTtl is less than ttl.
            return this.softTtl < System.currentTimeMillis();
        }
    }

}
