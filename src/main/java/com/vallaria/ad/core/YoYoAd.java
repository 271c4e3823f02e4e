/*
 * Direct, non-mediated entry points: init and each load method forward their arguments unchanged
 * to the instance held at o0OoOo0.OooO00o.OooO00o. init calls its three-argument OooO00o, while
 * the loads call methods on the object its no-argument OooO00o() returns. The version methods
 * return fixed values that YoMoreAd also returns when its standalone flag is set. start is the
 * only method with a branch of its own.
 */
package com.vallaria.ad.core;

import android.content.Context;

import com.vallaria.ad.core.scene.BannerLoadListener;
import com.vallaria.ad.core.scene.FeedLoadListener;
import com.vallaria.ad.core.scene.InterstitialLoadListener;
import com.vallaria.ad.core.scene.NativeLoadListener;
import com.vallaria.ad.core.scene.RewardLoadListener;
import com.vallaria.ad.core.scene.SplashLoadListener;
import com.vallaria.ad.o0OoOo0;
import com.vallaria.ad.oO00OOo0;

public class YoYoAd {

    public static int getSdkVersionCode() {
        return 1900;
    }

    public static String getSdkVersionName() {
        return "1.9.0.0";
    }

    public static void init(Context context, AdConfig config, InitCallback initCallback) {
        o0OoOo0.OooO00o.OooO00o.OooO00o(context, config, initCallback);
    }

    public static void loadSplashAd(Context context, AdParams adParams, SplashLoadListener splashLoadListener) {
        o0OoOo0.OooO00o.OooO00o.OooO00o().loadSplashAd(context, adParams, splashLoadListener);
    }

    public static void loadBannerAd(Context context, AdParams adParams, BannerLoadListener bannerLoadListener) {
        o0OoOo0.OooO00o.OooO00o.OooO00o().loadBannerAd(context, adParams, bannerLoadListener);
    }

    public static void loadInterstitialAd(Context context, AdParams adParams, InterstitialLoadListener interstitialLoadListener) {
        o0OoOo0.OooO00o.OooO00o.OooO00o().loadInterstitialAd(context, adParams, interstitialLoadListener);
    }

    public static void loadRewardVideoAd(Context context, AdParams adParams, RewardLoadListener rewardLoadListener) {
        o0OoOo0.OooO00o.OooO00o.OooO00o().loadRewardVideoAd(context, adParams, rewardLoadListener);
    }

    public static void loadFeedAd(Context context, AdParams adParams, FeedLoadListener feedAdListener) {
        o0OoOo0.OooO00o.OooO00o.OooO00o().loadFeedAd(context, adParams, feedAdListener);
    }

    public static void loadInterstitialNativeAd(Context context, AdParams adParams, NativeLoadListener nativeLoadListener) {
        // Interstitial-native maps to OooO0O0 and feed-native to OooO00o on the returned object;
        // YoMoreAd's mediation route uses the same names.
        o0OoOo0.OooO00o.OooO00o.OooO00o().OooO0O0(context, adParams, nativeLoadListener);
    }

    public static void loadFeedNativeAd(Context context, AdParams adParams, NativeLoadListener nativeLoadListener) {
        o0OoOo0.OooO00o.OooO00o.OooO00o().OooO00o(context, adParams, nativeLoadListener);
    }

    public static void start() {
        o0OoOo0 sdkManager = o0OoOo0.OooO00o.OooO00o;
        // A true OooO0Oo makes start a no-op: nothing reaches oO00OOo0.OooO0O0 and OooO0OO(false)
        // is not called.
        if (sdkManager.OooO0Oo) return;

        oO00OOo0.OooO0O0(new Object[]{"YoYoAdSdk-start"});
        sdkManager.OooO0OO(false);
    }

}
