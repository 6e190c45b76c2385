/*
 * Holds client-wide defaults: headers copied onto each queued request, and a base URL that request
 * configs prepend to their paths.
 */
package com.bugtags.library.network;

import java.util.HashMap;

public class HttpConfig {
    public static String baseUrl;
    private HashMap headers;

    public HttpConfig(HttpConfigBuilder builder) {
        // baseUrl is static, so building any HttpConfig overwrites it for every
        // RequestConfigBuilder created afterwards.
        baseUrl = builder.baseUrl;
        headers = builder.headers;
    }

    public HashMap getHeaders() {
        return headers;
    }

    public static class HttpConfigBuilder {
        private String baseUrl = "";
        private HashMap headers;

        public HttpConfigBuilder() {
        }

        public HttpConfigBuilder setBaseUrl(String url) {
            this.baseUrl = url;
            return this;
        }

        public HttpConfigBuilder setHeaders(HashMap someHeaders) {
            this.headers = someHeaders;
            return this;
        }

        public HttpConfig build() {
            return new HttpConfig(this);
        }
    }
}
