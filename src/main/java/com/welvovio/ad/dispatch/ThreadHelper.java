/*
 * Posts work to the main thread. runOnMain runs a task inline when already on the main thread and
 * otherwise queues it, so it finishes before returning only in that case. runOnMainDelayed always
 * queues. getBackground returns the single main-thread helper kept by the holder class.
 */
package com.welvovio.ad.dispatch;

import android.os.Handler;
import android.os.Looper;

public class ThreadHelper {
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public ThreadHelper() {
    }

    public static ThreadHelper getBackground() {
        return ThreadHelperHolder.getInstance();
    }

    public void runOnMain(Runnable runnable) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void runOnMainDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    public void cancel(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    public static abstract class ThreadHelperHolder {
        public static ThreadHelper instance = new ThreadHelper();

        public static ThreadHelper getInstance() {
            return instance;
        }
    }
}
