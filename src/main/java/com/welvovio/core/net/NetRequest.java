package com.welvovio.core.net;

import com.welvovio.http.HttpRequest;

/**
 * A request of the new network stack. It is built and sent as the old stack's HttpRequest, which
 * holds the same parts (URL, method, headers, body, tag).
 */
public class NetRequest {
    public final HttpRequest request;

    public NetRequest(HttpRequest request) {
        this.request = request;
    }

    public String getTag() {
        return request.getTag();
    }

    public static class Builder {
        public final HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder();

        public Builder url(String url) {
            builder.setUrl(url);
            return this;
        }

        public Builder putHeader(String key, String value) {
            builder.putHeader(key, value);
            return this;
        }

        public Builder removeHeader(String key) {
            builder.removeHeader(key);
            return this;
        }

        public Builder setTag(String tag) {
            builder.setTag(tag);
            return this;
        }

        public Builder setBody(String body) {
            builder.setBody(body);
            return this;
        }

        public Builder asGet() {
            builder.setMethod("GET");
            return this;
        }

        public Builder asPost() {
            builder.asPost();
            return this;
        }

        /** Throws IllegalArgumentException for a blank URL. */
        public NetRequest build() {
            return new NetRequest(builder.build());
        }
    }
}
