package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for a GroMore/Pangle draw (full-height) feed ad: a feed ad that plays in a vertical list. */
public class TTDrawFeedAd extends TTFeedAd {

    TTDrawFeedAd(Context context, AdSlot adSlot) {
        super(context, adSlot);
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }
}
