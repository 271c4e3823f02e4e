package com.bytedance.ads.convert.depend;

/**
 * Stand-in for the BDConvert attribution SDK's Android id supplier: the app hands in its own id.
 */
public interface CustomAndroidIDCallback {
    String get();
}
