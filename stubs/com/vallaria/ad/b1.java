package com.vallaria.ad;

/** Stand-in for the vallaria ad SDK's obfuscated adapter interface: whether a source's ad may be cached. */
public interface b1 {
    boolean isSupportCache();
}
