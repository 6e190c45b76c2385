/*
 * Per-request cache policy read by the request classes: ACTIVE routes response caching through
 * CacheHeaderParser, and PASSIVE through Volley's HttpHeaderParser.
 */
package com.bugtags.library.network;

public class RequestPolicy {
    private int retries;
    private PolicyState state;

    public RequestPolicy(RequestPolicyBuilder builder) {
        this.retries = builder.retries;
        this.state = builder.state;
    }

    public int getRetries() {
        return retries;
    }

    public PolicyState getState() {
        return state;
    }

    /**
     * The builder has no setters, so every built policy has 0 retries and ACTIVE state.
     */
    public static class RequestPolicyBuilder {
        private int retries = 0;
        private PolicyState state = PolicyState.ACTIVE;

        public RequestPolicyBuilder() {
        }

        public RequestPolicy build() {
            return new RequestPolicy(this);
        }
    }

    public enum PolicyState {
        ACTIVE,
        PASSIVE
    }
}
