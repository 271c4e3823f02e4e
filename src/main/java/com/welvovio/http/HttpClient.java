/*
 * Runs HTTP requests over HttpURLConnection, either on the calling thread through execute or on a
 * thread pool through enqueue. With enqueue, a RequestTask hands the outcome to a
 * CallbackDispatcher. execute configures the connection from an HttpRequest, writes a body only
 * for POST requests that carry one, and wraps the connection in a NativeHttpResponse together with
 * the request tag. Request and response metrics are logged only while Logger is enabled.
 * getInstance lazily creates and then returns one shared client.
 */
package com.welvovio.http;

import com.welvovio.util.Logger;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class HttpClient {
    public static HttpClient instance;
    /**
     * Two core threads, at most eight, and a 60 second idle limit. Because the queue is unbounded,
     * tasks arriving while the core threads are busy wait in the queue rather than starting extra
     * threads.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 8, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new HttpClient.NamedThreadFactory());
    public final HttpLogger metrics = new HttpLogger();

    public HttpClient() {
        // Lets even the core threads time out, so an idle client keeps no threads alive.
        this.executor.allowCoreThreadTimeOut(true);
    }

    public static synchronized HttpClient getInstance() {
        // Being synchronized makes the null check and the creation one step, so concurrent first
        // callers receive the same instance.
        return instance == null ? (instance = new HttpClient()) : instance;
    }

    public void enqueue(HttpRequest request, CallbackDispatcher callback) {
        this.executor.execute(new HttpClient.RequestTask(request, callback));
    }

    public final NativeHttpResponse execute(HttpRequest request) throws IOException {
        long startTime = System.currentTimeMillis();

        try {
            if (Logger.isEnabled()) {
                this.metrics.logRequest(request);
            }

            HttpURLConnection connection = (HttpURLConnection)(new URL(request.getUrl())).openConnection();
            this.configureConnection(connection, request);
            // A body is written only for POST with a non-null body; configureConnection enables
            // output only for POST.
            if ("POST".equalsIgnoreCase(request.getMethod()) && request.getBody() != null) {
                this.writeBody(connection, request.getBody());
            }

            NativeHttpResponse response = new NativeHttpResponse(connection, request.getTag());
            if (Logger.isEnabled()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                this.metrics.logResponse(response, elapsedTime);
            }

            return response;
        } catch (IOException e) {
            if (Logger.isEnabled()) {
                Logger.logError("NativeHttpClient", new Object[]{"HTTP request failed: " + e.getMessage(), e});
            }

            // Logged and rethrown so RequestTask.run can pass it to dispatchError; a
            // MalformedURLException from a bad URL is an IOException and takes this path too.
            throw e;
        }
    }

    public final void configureConnection(HttpURLConnection connection, HttpRequest request) throws ProtocolException {
        connection.setRequestMethod(request.getMethod());
        connection.setConnectTimeout(request.getConnectTimeout());
        connection.setReadTimeout(request.getReadTimeout());
        connection.setUseCaches(false);
        connection.setDoInput(true);
        if ("POST".equalsIgnoreCase(request.getMethod())) {
            connection.setDoOutput(true);
        }

        // getHeaders hands back a fresh copy, so this loop reads a snapshot of the request's
        // headers.
        for (Map.Entry entry : (Set<Map.Entry>) request.getHeaders().entrySet()) {
            connection.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
        }

    }

    public final void writeBody(HttpURLConnection connection, byte[] body) throws IOException {
        OutputStream out = null;

        try {
            out = connection.getOutputStream();
            out.write(body);
            out.flush();
        } finally {
            // Runs whether or not the write succeeded; a failure to close is only logged, so it
            // never replaces an exception from the write or turns a finished write into a failure.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    if (Logger.isEnabled()) {
                        Logger.logWarn("NativeHttpClient", "Failed to close output stream: " + e.getMessage());
                    }
                }
            }

        }

    }

    public static class NamedThreadFactory implements ThreadFactory {
        public final AtomicInteger threadCounter;

        public NamedThreadFactory() {
            this.threadCounter = new AtomicInteger(1);
        }

        @Override
        public Thread newThread(Runnable r) {
            // Threads are named NativeHttp-1, NativeHttp-2 and so on from a counter starting at 1;
            // priority 5 equals Thread.NORM_PRIORITY.
            Thread thread = new Thread(r, "NativeHttp-" + this.threadCounter.getAndIncrement());
            thread.setDaemon(false);
            thread.setPriority(5);
            return thread;
        }
    }

    public class RequestTask implements Runnable {
        public final HttpRequest request;
        public final CallbackDispatcher callback;

        public RequestTask(HttpRequest request, CallbackDispatcher callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                NativeHttpResponse response = HttpClient.this.execute(this.request);
                this.callback.dispatchResponse(response);
            } catch (Exception e) {
                // Catches any Exception from execute, so runtime errors as well as IOException
                // reach the callback as an error response.
                this.callback.dispatchError(e);
            }

        }
    }
}
