/*
 * Runs posted tasks one at a time on a single background HandlerThread named ZentrixThread,
 * started when the singleton is first created. post, postDelayed and cancel all go through its
 * Handler. cancel therefore removes only tasks that have not started yet.
 */
package com.welvovio.ad.dispatch;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundExecutor {
    public Handler handler;

    public static BackgroundExecutor instance;

    /**
     * Created on first call under the class lock.
     */
    public static synchronized BackgroundExecutor getInstance() {
        if (instance == null) {
            instance = new BackgroundExecutor();
        }
        return instance;
    }

    public BackgroundExecutor() {
        HandlerThread thread = new HandlerThread("ZentrixThread");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
