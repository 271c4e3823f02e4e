package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstandin.AdPlaceholder;

/** Stand-in for a Kuaishou template feed ad: its placeholder view reports shown when attached. */
public class KsFeedAd {

    /** Show and click of the feed view. */
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();
    }

    private final long posId;
    private AdInteractionListener listener;

    KsFeedAd(long posId) {
        this.posId = posId;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        return AdPlaceholder.viewAd(context, "快手广告 " + posId, () -> listener.onAdShow(), () -> listener.onAdClicked());
    }
}
