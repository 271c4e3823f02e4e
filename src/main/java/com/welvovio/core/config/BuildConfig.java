package com.welvovio.core.config;

/**
 * Build switches of the SDK.
 */
public final class BuildConfig {
    /** Ad request bodies and the "data" of ad answers are AES-encrypted (the ad protocol's encryption). */
    public static final boolean ENCRYPT_ENABLED = true;
}
