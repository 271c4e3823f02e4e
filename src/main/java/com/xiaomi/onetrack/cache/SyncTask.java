package com.xiaomi.onetrack.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests the config of one action that ReportTask scheduled, then lets the action be scheduled
 * again.
 */
public class SyncTask implements Runnable {
    public final ConfigManager.ConfigHandler handler;
    public final String action;

    public SyncTask(ConfigManager.ConfigHandler handler, String action) {
        this.handler = handler;
        this.action = action;
    }

    @Override
    public void run() {
        List<String> items = new ArrayList<>();
        items.add(action);
        ConfigManager.upload(items);
        ConfigManager.getRequestingMap().remove(action);
    }
}
