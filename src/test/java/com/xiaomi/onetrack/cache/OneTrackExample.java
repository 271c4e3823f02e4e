package com.xiaomi.onetrack.cache;

import android.content.Context;
import android.util.Log;

import com.xiaomi.onetrack.app.AppContext;
import com.xiaomi.onetrack.util.ServerConfig;

/**
 * Example caller of the onetrack cache: hands in the app, points the config requests at a server,
 * schedules the remote config's refresh, asks for one event's config if it is due, and reads the
 * event's upload interval and quota. OneTrackTest runs it against a server on this machine.
 */
public final class OneTrackExample {
    public static void run(Context context, String serverUrl, String event) {
        AppContext.init(context, "example-app");
        ServerConfig.getInstance().setConfigUrl(serverUrl);
        RemoteConfig.scheduleUpdate();
        ConfigManager.getInstance().fetchIfNeeded(event);
        Log.i("OneTrackExample", event + ": upload interval " + SwitchConfig.getTimeout(0) + " ms, quota "
                + CacheManager.getInstance().getQuota(event, "example"));
    }
}
