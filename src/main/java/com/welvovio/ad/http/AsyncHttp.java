/*
 * Sends ad network requests through the shared HttpClient without blocking the caller. Each method
 * builds one HttpRequest with the given User-Agent and a tag naming the request kind, wraps the
 * ImageCallback in a CallbackDispatcher and enqueues it. Any Throwable raised while building or
 * enqueuing goes straight to the same callback as a NativeHttpResponse, so callers see one result
 * path for both kinds of failure. The POST variants add a Content-Type header and a body, and
 * asyncPost takes its content type from CommonParams.
 */
package com.welvovio.ad.http;

import com.welvovio.codec.StringTransformer;
import com.welvovio.http.CallbackDispatcher;
import com.welvovio.http.HttpClient;
import com.welvovio.http.HttpRequest;
import com.welvovio.http.NativeHttpResponse;
import com.welvovio.util.Logger;

import org.json.JSONObject;

public class AsyncHttp {
    /**
     * Plain GET tagged "get". The catch path calls imageCallback with no null check, so callers
     * must pass a non-null callback. The same holds for asyncImage and asyncTrackEventByGet.
     */
    public static void asyncGet(String url, String userAgent, ImageCallback imageCallback) {
        try {
            // The User-Agent is removed before it is put, so any value already on the builder is
            // dropped and only userAgent is set.
            HttpRequest request = new HttpRequest.HttpRequestBuilder()
                    .setUrl(url)
                    .removeHeader("User-Agent")
                    .putHeader("User-Agent", userAgent)
                    .setTag("get")
                    .build();

            CallbackDispatcher callback  = new CallbackDispatcher(imageCallback);
            if (Logger.isEnabled()) {
                Logger.logDebug("MobiusAd", "AsyncGet " + url);
            }
            HttpClient.getInstance().enqueue(request, callback);
        } catch (Throwable error) {
            if (Logger.isEnabled()) {
                Logger.logDebug("MobiusAd", "AsyncGet exception: ", error);
            }

            imageCallback.onResponse(new NativeHttpResponse(error));
        }
    }

    /**
     * Same GET flow as asyncGet but tagged "img", which is how VideoAdHelper fetches end and cover
     * images; its log lines still read AsyncGet.
     */
    public static void asyncImage(String url, String userAgent, ImageCallback imageCallback) {
        try {
            HttpRequest request = new HttpRequest.HttpRequestBuilder()
                    .setUrl(url)
                    .removeHeader("User-Agent")
                    .putHeader("User-Agent", userAgent)
                    .setTag("img")
                    .build();

            CallbackDispatcher callback = new CallbackDispatcher(imageCallback);
            if (Logger.isEnabled()) {
                Logger.logDebug("MobiusAd", "AsyncGet " + url);
            }
            HttpClient.getInstance().enqueue(request, callback);
        } catch (Throwable error) {
            if (Logger.isEnabled()) {
                Logger.logDebug("MobiusAd", "AsyncGet exception: ", error);
            }

            imageCallback.onResponse(new NativeHttpResponse(error));
        }
    }

    /**
     * Same GET flow, tagged "event" for tracking hits.
     */
    public static void asyncTrackEventByGet(String url, String userAgent, final ImageCallback imageCallback) {
        try {
            HttpRequest request = new HttpRequest.HttpRequestBuilder()
                    .setUrl(url)
                    .removeHeader("User-Agent")
                    .putHeader("User-Agent", userAgent)
                    .setTag("event")
                    .build();

            CallbackDispatcher callback  = new CallbackDispatcher(imageCallback);
            if (Logger.isEnabled()) {
                Logger.logDebug("MobiusAd", "AsyncTrackEventByGet " + url);
            }
            HttpClient.getInstance().enqueue(request, callback);
        } catch (Throwable error) {
            if (Logger.isEnabled()) {
                Logger.logDebug("MobiusAd", "AsyncTrackEventByGet exception: ", error);
            }

            imageCallback.onResponse(new NativeHttpResponse(error));
        }
    }


    /**
     * POST of a JSON object: the body is json.toString() passed through StringTransformer.encode.
     * The Content-Type comes from CommonParams.contentType, which picks text/plain when
     * StringTransformer.enabled is set and JSON otherwise. Unlike the GET methods, this one
     * tolerates a null callback on the failure path.
     */
    public static void asyncPost(String url, String userAgent, RequestParams params, JSONObject json, ImageCallback callback) {
        try {
            url = String.format("", url, params.toQueryString());
            HttpRequest request = new HttpRequest.HttpRequestBuilder()
                    .setUrl(url)
                    .putHeader("Content-Type", CommonParams.contentType())
                    .setBody(StringTransformer.encode(json.toString()))
                    .asPost()
                    .removeHeader("User-Agent")
                    .putHeader("User-Agent", userAgent)
                    .setTag("post")
                    .build();

            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(callback);

            if (Logger.isEnabled()) {
                Logger.logDebug("MobiusAd", "AsyncPost " + url);
            }

            HttpClient.getInstance().enqueue(request, callbackDispatcher);
        } catch (Throwable error) {
            if (Logger.isEnabled()) {
                Logger.logDebug(AsyncHttp.class, "AsyncPost exception：", error);
            }
            if (callback != null) {
                callback.onResponse(new NativeHttpResponse(error));
            }
        }

    }

    /**
     * POST tagged "event" with a body built by the caller and sent as given. A null contentType
     * falls back to JSON in UTF-8, and a null callback is skipped on failure.
     */
    public static void asyncTrackEventByPost(String url, String userAgent, String contentType, String body, final ImageCallback imageCallback) {
        try {
            if (contentType == null) {
                contentType = "application/json;charset=UTF-8";
            }

            HttpRequest request = new HttpRequest.HttpRequestBuilder()
                    .setUrl(url)
                    .putHeader("Content-Type", contentType)
                    .setBody(body)
                    .asPost()
                    .removeHeader("User-Agent")
                    .putHeader("User-Agent", userAgent)
                    .setTag("event")
                    .build();

            CallbackDispatcher callback  = new CallbackDispatcher(imageCallback);
            if (Logger.isEnabled()) {
                Logger.logDebug("MobiusAd", "AsyncTrackEventByPost " + url);
            }
            HttpClient.getInstance().enqueue(request, callback);
        } catch (Throwable error) {
            if (Logger.isEnabled()) {
                Logger.logDebug("MobiusAd", "AsyncTrackEventByPost exception：", error);
            }

            if (imageCallback != null) {
                imageCallback.onResponse(new NativeHttpResponse(error));
            }

        }
    }
}
