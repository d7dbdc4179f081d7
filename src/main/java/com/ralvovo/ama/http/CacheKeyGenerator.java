/*
 * Turns a request's URL, body and headers into a cache key string.
 */
package com.ralvovo.ama.http;

import java.util.Map;

public interface CacheKeyGenerator {
    public String generateKey(String urlString, Object data, Map<String, String> headers);
}
