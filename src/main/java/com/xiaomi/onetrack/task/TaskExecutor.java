package com.xiaomi.onetrack.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The cache's worker thread: database tasks run there one after another, off the caller's thread.
 */
public final class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "onetrack-db");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
