/*
 * Describes one request: its URL, an optional URL override, a cache policy and a Volley method
 * code, all filled in through RequestConfigBuilder. HeaderSetter lets CachedHttpClient push
 * default headers into a request.
 */
package com.bugtags.library.network;

public class RequestConfig {
    private String url;
    private String urlOverride;
    private RequestPolicy policy;
    private int method;

    public RequestConfig(RequestConfigBuilder builder) {
        // Plain concatenation: baseUrl "X" with path "/upload" gives "X/upload", so the separator
        // must be in one of the two.
        this.url = builder.baseUrl + builder.path;
        this.urlOverride = builder.urlOverride;
        this.policy = builder.policy;
        this.method = builder.method;
    }

    public String getUrl() {
        return url;
    }

    public RequestPolicy getPolicy() {
        return policy;
    }

    public String getUrlOverride() {
        return urlOverride;
    }

    public int getMethod() {
        return method;
    }

    public static class RequestConfigBuilder {
        /**
         * Read once when the builder is created, so an HttpConfig built afterwards does not change
         * this builder's base.
         */
        private String baseUrl = HttpConfig.baseUrl;
        private String path = "";
        /**
         * 0 is Volley's Request.Method.GET.
         */
        private int method = 0;
        private RequestPolicy policy = new RequestPolicy.RequestPolicyBuilder().build();
        private String urlOverride;

        public RequestConfigBuilder() {
        }

        public RequestConfigBuilder setPath(String p) {
            this.path = p;
            return this;
        }

        public RequestConfigBuilder setMethod(int m) {
            this.method = m;
            return this;
        }

        /**
         * Without an explicit override, urlOverride equals url, so the request classes' getUrl() always
         * returns a non-null override for built configs.
         */
        public RequestConfig build() {
            if (urlOverride == null) {
                this.urlOverride = this.baseUrl + this.path;
            }
            return new RequestConfig(this);
        }

        public RequestConfigBuilder setUrlOverride(String urlOverrideP) {
            this.urlOverride = urlOverrideP;
            return this;
        }
    }

    /**
     * Implemented by StringRequest and MultipartRequest; a null value removes the header.
     */
    public interface HeaderSetter {
        void setHeader(String name, String value);
    }
}
