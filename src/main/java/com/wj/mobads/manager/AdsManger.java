package com.wj.mobads.manager;

import com.wj.mobads.manager.model.LogLevel;

/**
 * The one process-wide ads manager; Ads.setDebug sets its debug flag and log level.
 */
public class AdsManger {
    private static final AdsManger INSTANCE = new AdsManger();

    public boolean debug;
    public LogLevel logLevel;

    public static AdsManger getInstance() {
        return INSTANCE;
    }
}
