package com.vallaria.ad;

import android.content.Context;
import android.text.TextUtils;

import com.vallaria.ad.core.AdConfig;
import com.vallaria.ad.core.AdParams;
import com.vallaria.ad.core.scene.BannerLoadListener;
import com.vallaria.ad.core.scene.FeedLoadListener;
import com.vallaria.ad.core.scene.InterstitialLoadListener;
import com.vallaria.ad.core.scene.NativeLoadListener;
import com.vallaria.ad.core.scene.RewardLoadListener;
import com.vallaria.ad.core.scene.SplashLoadListener;

/**
 * Stand-in for the vallaria ad SDK's loader: a load answers at once with a {@link PlaceholderAd}, or
 * fails when the manager has no valid config or the request has no position id.
 */
public final class AdLoader {
    public static final int ERROR_NO_CONFIG = 1;
    public static final int ERROR_NO_POS_ID = 2;
    private AdConfig config;

    <C extends o0OOo000 & oO0Ooooo> void init(AdConfig config, C callback) {
        boolean valid = config != null && !TextUtils.isEmpty(config.getAppId());
        this.config = valid ? config : null;
        if (callback == null) return;
        if (valid) callback.onSuccess();
        else callback.onFailure(ERROR_NO_CONFIG, "no app id");
    }

    private boolean check(AdParams params, o0OOo000 listener) {
        if (config == null) listener.onFailure(ERROR_NO_CONFIG, "sdk not initialised");
        else if (params == null || TextUtils.isEmpty(params.getPosId())) listener.onFailure(ERROR_NO_POS_ID, "no position id");
        else return true;
        return false;
    }

    public void loadSplashAd(Context context, AdParams params, SplashLoadListener listener) {
        if (check(params, listener)) listener.onAdLoaded(new PlaceholderAd.Plain());
    }

    public void loadBannerAd(Context context, AdParams params, BannerLoadListener listener) {
        if (check(params, listener)) listener.onAdLoaded(new PlaceholderAd.Plain());
    }

    public void loadInterstitialAd(Context context, AdParams params, InterstitialLoadListener listener) {
        if (check(params, listener)) listener.onAdLoaded(new PlaceholderAd.Interstitial());
    }

    public void loadRewardVideoAd(Context context, AdParams params, RewardLoadListener listener) {
        if (check(params, listener)) listener.onAdLoaded(new PlaceholderAd.Reward());
    }

    public void loadFeedAd(Context context, AdParams params, FeedLoadListener listener) {
        if (check(params, listener)) listener.onAdLoaded(new PlaceholderAd.Plain());
    }

    /** Interstitial native load. */
    public void OooO0O0(Context context, AdParams params, NativeLoadListener listener) {
        OooO00o(context, params, listener);
    }

    /** Feed native load. */
    public void OooO00o(Context context, AdParams params, NativeLoadListener listener) {
        if (check(params, listener)) listener.onAdLoaded(new PlaceholderAd.Native());
    }
}
