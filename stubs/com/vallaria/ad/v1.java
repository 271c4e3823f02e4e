package com.vallaria.ad;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the vallaria ad SDK's obfuscated ad-source registry, keyed by platform id. */
public final class v1 {
    public final Map<String, w1> OooO00o = new ConcurrentHashMap<>();

    /** Holder of the one registry. */
    public static final class OooO00o {
        public static final v1 OooO00o = new v1();
    }
}
