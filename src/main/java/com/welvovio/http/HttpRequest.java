/*
 * Holds one HTTP request as fixed values assembled by HttpRequestBuilder. The builder collects
 * URL, method, headers, body, tag and timeouts; build checks the URL and then the constructor
 * reads each value through the static peek accessors. Headers are copied on construction and again
 * on every getHeaders call, so later changes to the builder or to a returned map do not reach the
 * request. The body array is the same one the builder holds, not a copy.
 */
package com.welvovio.http;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    public final String url;
    public final String method;
    public final Map headers;
    public final byte[] body;
    public final String tag;
    public final int connectTimeout;
    public final int readTimeout;

    public HttpRequest(HttpRequest.HttpRequestBuilder httpRequestBuilder) {
        this.url = HttpRequest.HttpRequestBuilder.peekUrl(httpRequestBuilder);
        this.method = HttpRequest.HttpRequestBuilder.peekMethod(httpRequestBuilder);
        // Copying here means headers put or removed on the builder after build leave this request
        // unchanged.
        this.headers = new HashMap(HttpRequest.HttpRequestBuilder.peekHeaders(httpRequestBuilder));
        this.body = HttpRequest.HttpRequestBuilder.peekBody(httpRequestBuilder);
        this.tag = HttpRequest.HttpRequestBuilder.peekTag(httpRequestBuilder);
        this.connectTimeout = HttpRequest.HttpRequestBuilder.peekConnectTimeout(httpRequestBuilder);
        this.readTimeout = HttpRequest.HttpRequestBuilder.peekReadTimeout(httpRequestBuilder);
    }

    public String getUrl() {
        return this.url;
    }

    public String getMethod() {
        return this.method;
    }

    public Map getHeaders() {
        return new HashMap(this.headers);
    }

    public byte[] getBody() {
        return this.body;
    }

    public String getTag() {
        return this.tag;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public int getReadTimeout() {
        return this.readTimeout;
    }

    public static class HttpRequestBuilder {
        public String url;
        /**
         * Defaults are GET and 10000 ms for both timeouts; HttpClient passes the timeouts straight
         * to setConnectTimeout and setReadTimeout.
         */
        public String method = "GET";
        public final Map headers = new HashMap();
        public byte[] body;
        public String tag;
        public int connectTimeout = 10000;
        public int readTimeout = 10000;

        public HttpRequestBuilder() {
        }

        public static String peekUrl(HttpRequest.HttpRequestBuilder httpRequestBuilder) {
            return httpRequestBuilder.url;
        }

        public static String peekMethod(HttpRequest.HttpRequestBuilder httpRequestBuilder) {
            return httpRequestBuilder.method;
        }

        public static Map peekHeaders(HttpRequest.HttpRequestBuilder httpRequestBuilder) {
            return httpRequestBuilder.headers;
        }

        public static byte[] peekBody(HttpRequest.HttpRequestBuilder httpRequestBuilder) {
            return httpRequestBuilder.body;
        }

        public static String peekTag(HttpRequest.HttpRequestBuilder httpRequestBuilder) {
            return httpRequestBuilder.tag;
        }

        public static int peekConnectTimeout(HttpRequest.HttpRequestBuilder httpRequestBuilder) {
            return httpRequestBuilder.connectTimeout;
        }

        public static int peekReadTimeout(HttpRequest.HttpRequestBuilder httpRequestBuilder) {
            return httpRequestBuilder.readTimeout;
        }

        public HttpRequest.HttpRequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public HttpRequest.HttpRequestBuilder putHeader(String key, String value) {
            // Stored in a HashMap, so putting the same key again replaces its value, and keys
            // differing only in letter case are kept as separate entries.
            this.headers.put(key, value);
            return this;
        }

        /**
         * The method name is not checked here; an unknown name surfaces later as a
         * ProtocolException from setRequestMethod in HttpClient.configureConnection.
         */
        public HttpRequest.HttpRequestBuilder setMethod(String method) {
            this.method = method;
            return this;
        }

        public HttpRequest.HttpRequestBuilder removeHeader(String key) {
            this.headers.remove(key);
            return this;
        }

        public HttpRequest.HttpRequestBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public HttpRequest.HttpRequestBuilder asPost() {
            return this.setMethod("POST");
        }

        public HttpRequest.HttpRequestBuilder setBody(String body) {
            // A null body leaves any earlier body in place; the string is encoded with the
            // platform default charset.
            if (body != null) {
                this.body = body.getBytes();
            }

            return this;
        }

        public HttpRequest build() {
            // Rejects a null URL and one that is empty or only whitespace; a URL with surrounding
            // spaces passes and is stored untrimmed.
            if (this.url != null && !this.url.trim().isEmpty()) {
                return new HttpRequest(this);
            } else {
                throw new IllegalArgumentException("URL cannot be null or empty");
            }
        }
    }
}
