/*
 * Reads two strings from a native library through ConfigUtil, once per call and with no caching.
 * Each returns null when the library isn't marked loaded or the native call throws. The secondary
 * value is copied into a String and trimmed; the primary one is returned as is.
 */
package com.welvovio.util;

import com.welvovio.sdk.api.library.utils.ConfigUtil;

public class NativeConfig {


    public static String getPrimaryConfig() {

        return loadPrimaryConfig();
    }

    public static String loadPrimaryConfig() {
        String result = null;
        try {
            // Checking the loaded flag first avoids calling into a library that isn't there.
            if (ConfigUtil.loaded) {
                result = ConfigUtil.stringFromJNI1();
            }
        } catch (Throwable e) {
        }

        return result;
    }


    public static String getSecondaryConfig() {

        return loadSecondaryConfig();
    }


    public static String loadSecondaryConfig() {
        String result = null;
        try {
            if (ConfigUtil.loaded) {
                result = new String(ConfigUtil.stringFromJNI2()).trim();
            }
        } catch (Throwable e) {

        }

        return result;
    }

}
