package com.vallaria.ad;

import android.util.Log;

import java.util.Arrays;

/** Stand-in for the vallaria ad SDK's obfuscated standalone logger. */
public final class oO00OOo0 {
    public static void OooO0O0(Object[] args) {
        Log.d("YoYoAdSdk", Arrays.toString(args));
    }
}
