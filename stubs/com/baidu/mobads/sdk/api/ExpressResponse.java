package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import adstandin.AdPlaceholder;

/** Stand-in for a Baidu (BQT) template ad: renders at once, its placeholder view reports exposed when attached. */
public class ExpressResponse {

    /** Render and interaction events. */
    public interface ExpressInteractionListener {
        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String message, int code);

        void onAdExposed();

        void onAdClick();
    }

    private final View adView;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context, String adPlaceId) {
        adView = AdPlaceholder.viewAd(context, "百青藤广告 " + adPlaceId, () -> listener.onAdExposed(),
                () -> listener.onAdClick());
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        listener.onAdRenderSuccess(adView, 0f, 0f);
    }

    public View getExpressAdView() {
        return adView;
    }
}
