/*
 * Runnable that CacheManager.saveEntries queues on the executor; it logs the batch when debugging
 * is on, then writes it through CacheManager.insertEntries.
 */
package com.xiaomi.onetrack.cache;

import com.xiaomi.onetrack.util.LogUtil;

import ijiami_1011.s.s.s;

import java.util.ArrayList;

/**
 * 将缓存条目写入数据库的任务
 */
public class CacheSaveTask implements Runnable {

    public final ArrayList<CacheEntry> entries;
    public final CacheManager owner;

    public CacheSaveTask(CacheManager owner, ArrayList<CacheEntry> entries) {
        this.owner = owner;
        this.entries = entries;
    }

    @Override
    public void run() {
        if (LogUtil.DEBUG) {
            LogUtil.debug(s.d(new byte[]{}, ""), (new StringBuilder()).append(s.d(new byte[]{}, "")).append(this.entries).toString());
        }

        // The list is the caller's own, read here later on the executor thread.
        CacheManager.insertEntries(this.owner, this.entries);
    }
}
