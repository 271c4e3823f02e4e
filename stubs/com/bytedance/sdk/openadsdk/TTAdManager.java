package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Bundle;

/** Stand-in for the GroMore/Pangle ad manager: creates loaders and takes conversion events. */
public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** Conversion events go to the network's servers, which the stand-in has not: taken and dropped. */
    public void handleEvent(Bundle event) {
    }
}
