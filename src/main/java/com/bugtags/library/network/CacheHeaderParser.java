/*
 * Builds the Volley cache entry for a response so that it is stored but always treated as stale.
 */
package com.bugtags.library.network;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Cache entries for requests with an ACTIVE policy: the response is kept with its validators
 * (ETag, Last-Modified) but counts as expired at once, so every request goes to the server, which
 * may answer "not modified" instead of the whole body.
 */
class CacheHeaderParser {

    private CacheHeaderParser() {
    }

    static Cache.Entry parseCacheHeaders(RequestConfig config, NetworkResponse response) {
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        // Volley returns no entry when the headers forbid caching, such as no-cache, so one is
        // built here from the raw body and headers and dated now.
        if (entry == null) {
            entry = new Cache.Entry();
            entry.data = response.data;
            entry.responseHeaders = response.headers;
            entry.serverDate = System.currentTimeMillis();
        }
        // A TTL and soft TTL of zero make the entry expired at once, so it needs a refresh every
        // time.
        entry.softTtl = 0;
        entry.ttl = 0;
        return entry;
    }
}
