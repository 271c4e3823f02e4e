package com.welvovio.sdk.api.ad;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The caller's container for a native ad's video.
 */
public class MobiusAdNativeMediaView extends FrameLayout {
    public MobiusAdNativeMediaView(Context context) {
        super(context);
    }
}
