/*
 * Static entry points that write the debug flag and log level into the AdsManger singleton, and
 * return a fixed version string.
 */
package com.wj.mobads.manager;

import com.wj.mobads.manager.model.LogLevel;

public final class Ads {

    public static void setDebug(boolean debug, final LogLevel logLevel) {
        AdsManger.getInstance().debug = debug;
        AdsManger.getInstance().logLevel = logLevel;
    }

    public static String getVersion() {
        return "3.3.7";
    }
}
