package com.vallaria.ad;

/** Stand-in for the vallaria ad SDK's obfuscated failure callback. */
public interface o0OOo000 {
    void onFailure(int code, String msg);
}
