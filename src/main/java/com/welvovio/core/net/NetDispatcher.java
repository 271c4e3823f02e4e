package com.welvovio.core.net;

import com.welvovio.http.HttpClient;
import com.welvovio.http.NativeHttpResponse;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs the new stack's requests off the caller's thread, through the old stack's HttpClient, and
 * can cancel them by tag: a cancelled request reports a NetException at once, and its answer, if
 * one still comes, is dropped.
 */
public class NetDispatcher {
    public static final NetDispatcher instance = new NetDispatcher();
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final Map<Call, Future<?>> calls = new ConcurrentHashMap<>();

    public static NetDispatcher getInstance() {
        return instance;
    }

    public void enqueue(NetRequest request, NetCallbackAdapter callback) {
        Call call = new Call(request, callback);
        FutureTask<Void> task = new FutureTask<>(call, null);
        calls.put(call, task);
        executor.execute(task);
    }

    /** Cancels every pending request whose tag starts with the given one. */
    public void cancelByTag(String tag) {
        for (Map.Entry<Call, Future<?>> entry : calls.entrySet()) {
            String t = entry.getKey().request.getTag();
            if (t != null && t.startsWith(tag) && calls.remove(entry.getKey()) != null) {
                entry.getValue().cancel(true);
                entry.getKey().callback.onFailure(new IOException("Canceled: " + t));
            }
        }
    }

    public class Call implements Runnable {
        public final NetRequest request;
        public final NetCallbackAdapter callback;

        public Call(NetRequest request, NetCallbackAdapter callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void run() {
            long start = System.currentTimeMillis();
            try {
                NativeHttpResponse response = HttpClient.getInstance().execute(request.request);
                if (calls.remove(this) != null) {
                    callback.onResponse(response, System.currentTimeMillis() - start);
                }
            } catch (Exception e) {
                if (calls.remove(this) != null) {
                    callback.onFailure(e);
                }
            }
        }
    }
}
