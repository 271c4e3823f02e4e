/*
 * Setters only store their values and nothing reads them, so unlike the real SDK's config no
 * setting takes effect.
 */
package com.bytedance.ads.convert.config;

import com.bytedance.ads.convert.depend.CustomAndroidIDCallback;
import com.bytedance.ads.convert.depend.CustomOaidCallback;

/**
 * Stand-in for the BDConvert attribution SDK's settings: it keeps what the app sets.
 */
public class BDConvertConfig {
    private boolean autoSendLaunchEvent;
    private boolean enableLog;
    private boolean playSessionEnable;
    private boolean enableOAID;
    private CustomOaidCallback customOaidCallback;
    private CustomAndroidIDCallback customAndroidIDCallback;

    public void setAutoSendLaunchEvent(boolean value) {
        autoSendLaunchEvent = value;
    }

    public void setEnableLog(boolean value) {
        enableLog = value;
    }

    public void setPlaySessionEnable(boolean value) {
        playSessionEnable = value;
    }

    public void setEnableOAID(boolean value) {
        enableOAID = value;
    }

    public void setCustomOaidCallback(CustomOaidCallback callback) {
        customOaidCallback = callback;
    }

    public void setCustomAndroidIDCallback(CustomAndroidIDCallback callback) {
        customAndroidIDCallback = callback;
    }
}
