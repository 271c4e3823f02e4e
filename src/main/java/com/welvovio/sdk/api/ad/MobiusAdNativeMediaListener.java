package com.welvovio.sdk.api.ad;

/**
 * Hears a native ad's video.
 */
public interface MobiusAdNativeMediaListener {
    void onVideoError(int code, String msg);

    void onVideoResume();

    void onVideoCompleted();
}
