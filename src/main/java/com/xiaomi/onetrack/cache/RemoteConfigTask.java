package com.xiaomi.onetrack.cache;

/**
 * Refreshes the remote config off the caller's thread, when it has expired.
 */
public class RemoteConfigTask implements Runnable {
    @Override
    public void run() {
        RemoteConfig.refreshConfig();
    }
}
