package com.vallaria.ad;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the vallaria ad SDK's obfuscated mode holder: {@code OooO00o} is true in standalone mode. */
public final class b3 {
    public static final AtomicBoolean OooO00o = new AtomicBoolean();
}
