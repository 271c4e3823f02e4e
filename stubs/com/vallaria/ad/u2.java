package com.vallaria.ad;

import android.util.Log;

import com.vallaria.ad.core.YMConfig;

import java.util.Arrays;

/** Stand-in for the vallaria ad SDK's obfuscated mediation logger. */
public final class u2 {
    public static void OooO0O0(String msg, Object... args) {
        Log.d("YMSdk", msg + Arrays.toString(args));
    }

    public static void OooO00o(YMConfig config, Object[] args) {
        Log.d("YMSdk", Arrays.toString(args));
    }
}
