package com.welvovio.request;

import com.welvovio.ad.http.CommonParams;

/**
 * The new stack's view of the common request parameters, which CommonParams holds.
 */
public abstract class AdParams2 {
    /** Puts the common parameters (app id and versions) into a new request's parameters. */
    public static void initParams(RequestParams params) {
        params.putAll(CommonParams.commonParams);
    }

    public static String getContentType() {
        return CommonParams.contentType();
    }

    /** The User-Agent for a request: the given one, or the WebView's when it is empty. */
    public static String buildParams(String userAgent) {
        return CommonParams.resolveUserAgent(userAgent);
    }
}
