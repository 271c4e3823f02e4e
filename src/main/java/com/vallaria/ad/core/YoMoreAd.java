/*
 * Public entry point that sends each call either straight to YoYoAd or to the instance held at
 * v2.OooO0o.OooO00o, chosen by the boolean in b3.OooO00o. init is the only method here that writes
 * that boolean, so it should run before the load and start methods, each of which reads it afresh
 * on every call. register fills the registry at v1.OooO00o whichever route is in use.
 */
package com.vallaria.ad.core;

import android.content.Context;

import com.vallaria.ad.b3;
import com.vallaria.ad.core.adapter.YMAdSource;
import com.vallaria.ad.core.scene.BannerLoadListener;
import com.vallaria.ad.core.scene.FeedLoadListener;
import com.vallaria.ad.core.scene.InterstitialLoadListener;
import com.vallaria.ad.core.scene.NativeLoadListener;
import com.vallaria.ad.core.scene.RewardLoadListener;
import com.vallaria.ad.core.scene.SplashLoadListener;
import com.vallaria.ad.u2;
import com.vallaria.ad.v1;
import com.vallaria.ad.v2;
import com.vallaria.ad.w1;

public class YoMoreAd {

    public static int getSdkVersionCode() {
        // YoYoAd.getSdkVersionCode returns 1900 as well, so both branches agree; change them
        // together or the reported version will depend on the init mode.
        return b3.OooO00o.get() ? YoYoAd.getSdkVersionCode() : 1900;
    }

    public static String getSdkVersionName() {
        return b3.OooO00o.get() ? YoYoAd.getSdkVersionName() : "1.9.0.0";
    }

    public static void init(Context context, YMConfig config, YMInitCallback initCallback) {
        // Without mediation, all calls are routed directly to YoYoAd
        boolean standalone = false;
        // A null config leaves standalone false and picks the mediation route; only a non-null
        // config whose isUseMediation() is false selects direct YoYoAd calls.
        if (config != null && !config.isUseMediation()) {
            standalone = true;
        }
        // Written before the hand-off below, so the route is already set when the init callback or
        // any later load call runs.
        b3.OooO00o.set(standalone);

        // Init is handed to the mediation instance in both modes; YoYoAd.init is not called from
        // here.
        v2.OooO0o.OooO00o.OooO00o(context, config, initCallback);
    }

    public static void loadSplashAd(Context context, AdParams adParams, SplashLoadListener splashLoadListener) {
        if (b3.OooO00o.get())
            YoYoAd.loadSplashAd(context, adParams, splashLoadListener);
        else
            v2.OooO0o.OooO00o.OooO00o().loadSplashAd(context, adParams, splashLoadListener);
    }

    public static void loadBannerAd(Context context, AdParams adParams, BannerLoadListener bannerLoadListener) {
        if (b3.OooO00o.get())
            YoYoAd.loadBannerAd(context, adParams, bannerLoadListener);
        else
            v2.OooO0o.OooO00o.OooO00o().loadBannerAd(context, adParams, bannerLoadListener);
    }

    public static void loadInterstitialAd(Context context, AdParams adParams, InterstitialLoadListener interstitialLoadListener) {
        if (b3.OooO00o.get())
            YoYoAd.loadInterstitialAd(context, adParams, interstitialLoadListener);
        else
            v2.OooO0o.OooO00o.OooO00o().loadInterstitialAd(context, adParams, interstitialLoadListener);
    }

    public static void loadRewardVideoAd(Context context, AdParams adParams, RewardLoadListener rewardLoadListener) {
        if (b3.OooO00o.get())
            YoYoAd.loadRewardVideoAd(context, adParams, rewardLoadListener);
        else
            v2.OooO0o.OooO00o.OooO00o().loadRewardVideoAd(context, adParams, rewardLoadListener);
    }

    public static void loadFeedAd(Context context, AdParams adParams, FeedLoadListener feedAdListener) {
        if (b3.OooO00o.get())
            YoYoAd.loadFeedAd(context, adParams, feedAdListener);
        else
            v2.OooO0o.OooO00o.OooO00o().loadFeedAd(context, adParams, feedAdListener);
    }

    public static void loadInterstitialNativeAd(Context context, AdParams adParams, NativeLoadListener nativeLoadListener) {
        // Interstitial-native maps to OooO0O0 and feed-native to OooO00o on the mediation object,
        // matching YoYoAd; keep this pairing when editing either method.
        if (b3.OooO00o.get())
            YoYoAd.loadInterstitialNativeAd(context, adParams, nativeLoadListener);
        else
            v2.OooO0o.OooO00o.OooO00o().OooO0O0(context, adParams, nativeLoadListener);
    }

    public static void loadFeedNativeAd(Context context, AdParams adParams, NativeLoadListener nativeLoadListener) {
        if (b3.OooO00o.get())
            YoYoAd.loadFeedNativeAd(context, adParams, nativeLoadListener);
        else
            v2.OooO0o.OooO00o.OooO00o().OooO00o(context, adParams, nativeLoadListener);
    }

    public static void register(YMAdSource adSource) {
        // Static singleton of the holder class; the cast avoids clashing with the instance field of the same name
        v1 sourceRegistry = ((v1.OooO00o) null).OooO00o;
        // A null adSource is ignored; otherwise a w1 wrapping it is stored under its
        // getPlatformId() key, and u2.OooO0O0 gets a fixed message plus that id.
        if (adSource != null) {
            sourceRegistry.OooO00o.put(adSource.getPlatformId(), new w1(adSource));
            u2.OooO0O0("\u5e7f\u544a\u6e90\u6ce8\u518c\uff1aplatformId=", adSource.getPlatformId());
        }
    }

    public static void start(YMStartCallback startCallback) {
        if (b3.OooO00o.get()) {
            YoYoAd.start();
            // startCallback is optional here and on the two paths below, and no path calls
            // onFailure.
            if (startCallback!=null) startCallback.onSuccess();
        }else {
            v2 sdkManager = v2.OooO0o.OooO00o;
            // A true OooO0OO skips u2.OooO00o and OooO0Oo() and goes straight to success.
            if(sdkManager.OooO0OO) {
                if (startCallback!=null) startCallback.onSuccess();
            }else {
                u2.OooO00o((YMConfig) null, new Object[]{"YMSdk-start"});
                sdkManager.OooO0Oo();
                if (startCallback!=null) startCallback.onSuccess();
            }
        }
    }

}
