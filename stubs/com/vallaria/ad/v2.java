package com.vallaria.ad;

import android.content.Context;

import com.vallaria.ad.core.YMConfig;
import com.vallaria.ad.core.YMInitCallback;

/**
 * Stand-in for the vallaria ad SDK's obfuscated mediation manager behind YoMoreAd. In standalone
 * mode (b3) it hands the config on to the standalone manager, which then serves the loads.
 */
public final class v2 {
    /** True once started. */
    public boolean OooO0OO;
    private final AdLoader loader = new AdLoader();

    public void OooO00o(Context context, YMConfig config, YMInitCallback callback) {
        (b3.OooO00o.get() ? o0OoOo0.OooO00o.OooO00o.OooO00o() : loader).init(config, callback);
    }

    public AdLoader OooO00o() {
        return loader;
    }

    public void OooO0Oo() {
        OooO0OO = true;
    }

    /** Holder of the one manager. */
    public static final class OooO0o {
        public static final v2 OooO00o = new v2();
    }
}
