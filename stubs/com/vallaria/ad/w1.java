package com.vallaria.ad;

import com.vallaria.ad.core.adapter.YMAdSource;

/** Stand-in for the vallaria ad SDK's obfuscated wrapper of a registered ad source. */
public final class w1 {
    public final YMAdSource OooO00o;

    public w1(YMAdSource source) {
        OooO00o = source;
    }
}
