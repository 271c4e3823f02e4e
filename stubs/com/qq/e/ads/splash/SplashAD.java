package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import adstandin.AdPlaceholder;

/** Stand-in for a GDT (YLH) splash: loads at once; shown in a container it reports present, then dismissed. */
public class SplashAD {

    private final Context context;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
    }

    public void showAd(ViewGroup container) {
        container.addView(AdPlaceholder.splashAd(context, "优量汇开屏 " + posId, listener::onADPresent,
                listener::onADClicked, listener::onADDismissed));
    }
}
