package com.vallaria.ad;

/** Stand-in for the vallaria ad SDK's obfuscated success callback that carries a result. */
public interface oO0o0o {
    void onSuccess(Object data);
}
