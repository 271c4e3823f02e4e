package com.vallaria.ad;

import android.content.Context;

import com.vallaria.ad.core.AdConfig;
import com.vallaria.ad.core.InitCallback;

/** Stand-in for the vallaria ad SDK's obfuscated standalone manager behind YoYoAd. */
public final class o0OoOo0 {
    /** True once started. */
    public boolean OooO0Oo;
    private final AdLoader loader = new AdLoader();

    public void OooO00o(Context context, AdConfig config, InitCallback callback) {
        loader.init(config, callback);
    }

    public AdLoader OooO00o() {
        return loader;
    }

    public void OooO0OO(boolean unused) {
        OooO0Oo = true;
    }

    /** Holder of the one manager. */
    public static final class OooO00o {
        public static final o0OoOo0 OooO00o = new o0OoOo0();
    }
}
