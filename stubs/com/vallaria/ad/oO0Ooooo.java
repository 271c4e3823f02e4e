package com.vallaria.ad;

/** Stand-in for the vallaria ad SDK's obfuscated success callback without a result. */
public interface oO0Ooooo {
    void onSuccess();
}
