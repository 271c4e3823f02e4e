package com.qq.e.ads.nativ.express;

import android.content.Context;
import android.widget.FrameLayout;

import adstandin.AdPlaceholder;

/** Stand-in for a GDT (YLH) template ad view: renders at once, reports exposure when attached. */
public class NativeExpressADView extends FrameLayout {

    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(AdPlaceholder.viewAd(context, "优量汇广告 " + posId, () -> listener.onADExposure(this),
                () -> listener.onADClicked(this)));
    }

    public void render() {
        listener.onRenderSuccess(this);
    }

    public void destroy() {
        removeAllViews();
    }
}
