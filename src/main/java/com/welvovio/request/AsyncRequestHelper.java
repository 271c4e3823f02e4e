/*
 * Starts asynchronous HTTP requests, one caller-supplied URL each, built with NetRequest.Builder
 * and handed to the shared NetDispatcher. Each helper removes the User-Agent header and then puts
 * the caller's value, usually sets a tag naming the kind of request, wraps the ResultCallback in a
 * NetCallbackAdapter and enqueues; results arrive later through that adapter. Any Throwable raised
 * while building or enqueueing is caught and reported at once, on the calling thread, as a
 * NetException passed to onResult. Tags are the values that cancelRequestByTag passes on to
 * NetDispatcher.cancelByTag.
 */
package com.welvovio.request;

import com.welvovio.codec.StringTransformer;
import com.welvovio.util2.LogUtil;
import com.welvovio.core.net.NetCallbackAdapter;
import com.welvovio.core.net.NetDispatcher;
import com.welvovio.core.net.NetException;
import com.welvovio.core.net.NetRequest;

import org.json.JSONObject;

public abstract class AsyncRequestHelper {

    /**
     * 异步上报事件
     */
    public static void asyncTrackEvent(String url, String ua, ResultCallback callback) {
        try {
            // Tagged event and set to GET explicitly with asGet, unlike the image, click and
            // landing-page helpers, which leave the method to the builder.
            NetRequest request =
            new NetRequest.Builder()
                          .url(url)
                          .removeHeader("User-Agent")
                          .putHeader("User-Agent", ua)
                          .setTag("event")
                          .asGet()
                          .build();
            NetCallbackAdapter cb = new NetCallbackAdapter(callback);
            if (LogUtil.isEnabled()) {
                LogUtil.logDebug(AsyncRequestHelper.class, "AsyncTrackEvent " + url);
            }
            NetDispatcher.getInstance()
                         .enqueue(request, cb);
        } catch (Throwable e) {
            if (LogUtil.isEnabled()) {
                LogUtil.logDebug(AsyncRequestHelper.class, "AsyncTrackEvent exception: ", e);
            }
            // onResult takes an ApiResponse, so NetException is one; callback must be non-null
            // here, or this call throws out of the catch block.
            callback.onResult(new NetException(e));
        }
    }

    /**
     * 异步获取图片
     */
    public static void asyncGetImage(String url, String ua, ResultCallback callback) {
        try {
            // Same pattern as asyncTrackEvent, with tag img and no asGet call.
            NetRequest request =
            new NetRequest.Builder()
                          .url(url)
                          .removeHeader("User-Agent")
                          .putHeader("User-Agent", ua)
                          .setTag("img")
                    .build();
            NetCallbackAdapter cb = new NetCallbackAdapter(callback);
            if (LogUtil.isEnabled()) {
                LogUtil.logDebug(AsyncRequestHelper.class, "AsyncGetImage " + url);
            }
            NetDispatcher.getInstance()
                         .enqueue(request, cb);
        } catch (Throwable e) {
            if (LogUtil.isEnabled()) {
                LogUtil.logDebug(AsyncRequestHelper.class, "AsyncGetImage exception: ", e);
            }
            callback.onResult(new NetException(e));
        }

    }

    /**
     * 异步请求点击链接
     */
    public static void asyncGetClick(String url, String ua, ResultCallback callback) {
        try {
            // Tag click; otherwise built exactly like asyncGetImage.
            NetRequest request =
            new NetRequest.Builder()
                          .url(url)
                          .removeHeader("User-Agent")
                          .putHeader("User-Agent", ua)
                          .setTag("click")
                          .build();
            NetCallbackAdapter cb = new NetCallbackAdapter(callback);
            if (LogUtil.isEnabled()) {
                LogUtil.logDebug(AsyncRequestHelper.class, "AsyncGetClick " + url);
            }
            NetDispatcher.getInstance()
                         .enqueue(request, cb);
        } catch (Throwable e) {
            if (LogUtil.isEnabled()) {
                LogUtil.logDebug(AsyncRequestHelper.class, "AsyncGetClick exception: ", e);
            }
            callback.onResult(new NetException(e));
        }

    }

    /**
     * Fetches a landing page with tag landing_page; otherwise built exactly like asyncGetClick.
     */
    public static void asyncGetLandingPage(String url, String ua, ResultCallback callback) {
        try {
            NetRequest request =
            new NetRequest.Builder()
                          .url(url)
                          .removeHeader("User-Agent")
                          .putHeader("User-Agent", ua)
                          .setTag("landing_page")
                          .build();
            NetCallbackAdapter cb = new NetCallbackAdapter(callback);
            if (LogUtil.isEnabled()) {
                LogUtil.logDebug(AsyncRequestHelper.class, "AsyncGetLandingPage " + url);
            }
            NetDispatcher.getInstance()
                         .enqueue(request, cb);
        } catch (Throwable e) {
            if (LogUtil.isEnabled()) {
                LogUtil.logDebug(AsyncRequestHelper.class, "AsyncGetLandingPage exception: ", e);
            }
            callback.onResult(new NetException(e));
        }

    }

    /**
     * Same request as asyncTrackEvent but with no setTag and no asGet call, so the request carries
     * whatever tag and method the builder starts with.
     */
    public static void asyncTrackEventUntagged(String url, String ua, ResultCallback callback) {
        try {
            NetRequest request =
            new NetRequest.Builder()
                          .url(url)
                          .removeHeader("User-Agent")
                    .putHeader("User-Agent", ua)
                    .build();
            NetCallbackAdapter cb = new NetCallbackAdapter(callback);
            if (LogUtil.isEnabled()) {
                LogUtil.logDebug(AsyncRequestHelper.class, "AsyncTrackEvent " + url);
            }
            NetDispatcher.getInstance()
                         .enqueue(request, cb);
        } catch (Throwable e) {
            if (LogUtil.isEnabled()) {
                LogUtil.logDebug(AsyncRequestHelper.class, "AsyncTrackEvent exception: ", e);
            }
            callback.onResult(new NetException(e));
        }
    }

    /**
     * 以POST方式异步上报事件
     */
    public static void asyncTrackEventByPost(String url, String ua, String contentType, String body, ResultCallback callback) {
        try {
            // A null contentType falls back to JSON in UTF-8; the body string is sent as given,
            // without StringTransformer encoding, unlike asyncPost.
            if (contentType == null) {
                contentType = "application/json;charset=UTF-8";
            }

            NetRequest request = new NetRequest.Builder()
                    .url(url)
                    .setBody(body)
                    .putHeader("Content-Type", contentType)
                    .removeHeader("User-Agent")
                    .putHeader("User-Agent", ua)
                    .setTag("event")
                    .asPost()
                    .build();
            NetCallbackAdapter cb = new NetCallbackAdapter(callback);
            if (LogUtil.isEnabled()) {
                LogUtil.logDebug(AsyncRequestHelper.class, "AsyncTrackEventByPost " + url);
            }
            NetDispatcher.getInstance().enqueue(request, cb);
        } catch (Throwable e) {
            if (LogUtil.isEnabled()) {
                LogUtil.logDebug(AsyncRequestHelper.class, "AsyncTrackEventByPost exception：", e);
            }
            // Checked here, so a null callback only means the error report is dropped.
            if (callback != null) {
                callback.onResult(new NetException(e));
            }
        }
    }

    /**
     * The tag is download_apk_#_ followed by tag, _#_ and downloadRule; for tag a1 and rule 2 it
     * becomes download_apk_#_a1_#_2.
     */
    public static void asyncGetApk(String url, String ua, String tag, int downloadRule, ResultCallback callback) {
        try {
            NetRequest request =
            new NetRequest.Builder()
                          .url(url)
                          .removeHeader("User-Agent")
                          .putHeader("User-Agent", ua)
                          .setTag("download_apk_#_" + tag + "_#_" + downloadRule)
                          .build();
            NetCallbackAdapter cb = new NetCallbackAdapter(callback);
            if (LogUtil.isEnabled()) {
                LogUtil.logDebug(AsyncRequestHelper.class, "AsyncGetAPK " + url);
            }
            NetDispatcher.getInstance()
                         .enqueue(request, cb);
        } catch (Throwable e) {
            if (LogUtil.isEnabled()) {
                LogUtil.logDebug(AsyncRequestHelper.class, "AsyncGetAPK exception: ", e);
            }
            callback.onResult(new NetException(e));
        }
    }

    /**
     * Tag download_video; otherwise built exactly like asyncGetClick.
     */
    public static void asyncDownloadVideo(String url, String ua, ResultCallback callback) {
        try {
            NetRequest request =
            new NetRequest.Builder()
                          .url(url)
                          .removeHeader("User-Agent")
                          .putHeader("User-Agent", ua)
                    .setTag("download_video")
                    .build();
            NetCallbackAdapter cb = new NetCallbackAdapter(callback);
            if (LogUtil.isEnabled()) {
                LogUtil.logDebug(AsyncRequestHelper.class, "AsyncDownloadVideo " + url);
            }
            NetDispatcher.getInstance()
                         .enqueue(request, cb);
        } catch (Throwable e) {
            if (LogUtil.isEnabled()) {
                LogUtil.logDebug(AsyncRequestHelper.class, "AsyncDownloadVideo exception: ", e);
            }
            callback.onResult(new NetException(e));
        }

    }

    /**
     * 异步POST请求，请求体为加密后的JSON
     */
    public static void asyncPost(String url, String ua, RequestParams params, JSONObject json, ResultCallback callback) {
        try {
            // toQueryString returns either an empty string or text starting with "?", so url must
            // not already carry a query: url /ad with params {a=1} becomes /ad?a=1. A null params
            // or json throws here and is reported through the catch block.
            url = String.format("%s%s", url, params.toQueryString());
            // The JSON text goes through StringTransformer.encode, so it is encrypted only in
            // builds with the encryption flag on; the Content-Type value comes from
            // AdParams2.getContentType.
            NetRequest request =
            new NetRequest.Builder()
                          .url(url)
                          .putHeader("Content-Type", AdParams2.getContentType())
                          .setBody(StringTransformer.encode(json.toString()))
                          .asPost()
                          .removeHeader("User-Agent")
                          .putHeader("User-Agent", ua)
                    .build();
            NetCallbackAdapter cb = new NetCallbackAdapter(callback);
            if (LogUtil.isEnabled()) {
                LogUtil.logDebug(AsyncRequestHelper.class, "AsyncPost " + url);
            }
            NetDispatcher.getInstance().enqueue(request, cb);
        } catch (Throwable e) {
            if (LogUtil.isEnabled()) {
                LogUtil.logDebug(AsyncRequestHelper.class, "AsyncPost exception：", e);
            }
            if (callback != null) {
                callback.onResult(new NetException(e));
            }
        }
    }


    // ======================
    // REQUEST CONTROL OPER
    // ======================
    public static void cancelRequestByTag(String tag) {
        // Which queued requests match the tag is decided inside NetDispatcher.cancelByTag; this
        // method only forwards the tag and logs it.
        NetDispatcher.getInstance().cancelByTag(tag);
        if(LogUtil.isEnabled()) {
            LogUtil.logInfo(AsyncRequestHelper.class, "CancelRequestByTag " + tag);
        }
    }

    public static void cancelApkDownload() {
        // Passes the fixed text download_apk, while asyncGetApk tags start with that text followed
        // by _#_, so whether those downloads are matched depends on how cancelByTag compares tags.
        cancelRequestByTag("download_apk");
    }

}
