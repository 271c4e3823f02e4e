package com.bytedance.ads.convert.depend;

/**
 * Stand-in for the BDConvert attribution SDK's OAID supplier: the app hands in its own OAID.
 */
public interface CustomOaidCallback {
    String get();
}
