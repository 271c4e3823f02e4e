/*
 * Runs the config cache against a local HttpServer that answers every request with "{}" and the
 * status a test sets, logging each request's method. setUp points AppContext and ServerConfig at
 * it before each test. Tests count requests with awaitRequests and read cooldowns through
 * ConfigManager.canRequest. Static switches a test changes are put back in finally.
 */
package com.xiaomi.onetrack.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;
import com.xiaomi.onetrack.app.AppContext;
import com.xiaomi.onetrack.util.ConfigPrefs;
import com.xiaomi.onetrack.util.LogUtil;
import com.xiaomi.onetrack.util.ServerConfig;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OneTrackTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because the handler thread adds while the test reads the size.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile because the server's handler thread reads it while a test sets it.
     */
    private volatile int status = 200;
    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which the URL below reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The answer's keys are hidden strings in this copy; an empty object reads as code 0 and no data.
            byte[] body = "{}".getBytes();
            requests.add(exchange.getRequestMethod());
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
        AppContext.init(context, "app");
        ServerConfig.getInstance().setConfigUrl(url);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void awaitRequests(int count) throws InterruptedException {
        // Polls up to 100 × 50 ms, 5 s, then asserts the exact count, so an extra request fails as
        // well as a missing one.
        for (int i = 0; i < 100 && requests.size() < count; i++) Thread.sleep(50);
        assertEquals(count, requests.size());
    }

    @Test
    public void exampleRefreshesRemoteConfigAndPutsEventOnCooldown() throws Exception {
        long now = System.currentTimeMillis();
        OneTrackExample.run(context, url, "event_a");
        awaitRequests(2);
        assertEquals("POST", requests.get(0));
        assertFalse(ConfigManager.canRequest("event_a"));
        // Polled until nonzero; the next update must fall between one day (86,400,000 ms) and two
        // days plus a minute after the test began.
        for (int i = 0; i < 100 && ConfigPrefs.getNextUpdateTime() == 0; i++) Thread.sleep(50);
        long next = ConfigPrefs.getNextUpdateTime() - now;
        assertTrue(next >= 86400_000L && next <= 2 * 86400_000L + 60_000L);
    }

    @Test
    public void failedOrSwitchedOffRequestLeavesEventOffCooldown() throws Exception {
        // A 500 answer still makes one request but leaves event_b free to request again.
        status = 500;
        ConfigManager.upload(new ArrayList<>(Collections.singletonList("event_b")));
        awaitRequests(1);
        assertTrue(ConfigManager.canRequest("event_b"));

        SwitchConfig.setEnabled(false);
        try {
            ConfigManager.upload(new ArrayList<>(Collections.singletonList("event_c")));
            RemoteConfig.forceRefresh();
        } finally {
            SwitchConfig.setEnabled(true);
        }
        // While switched off, neither upload nor forceRefresh sent anything: the count stays at
        // event_b's one request.
        assertEquals(1, requests.size());
        assertTrue(ConfigManager.canRequest("event_c"));
    }

    @Test
    public void scheduledSyncRequestsTheActionAndFreesIt() throws Exception {
        ConfigManager.getRequestingMap().put("event_d", true);
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = "event_d";
        // handleMessage is called directly, so the what 0 message for event_d is handled on the
        // test thread without a looper queue.
        ConfigManager.getHandler().handleMessage(msg);
        awaitRequests(1);
        // The entry put in above is removed once the request ends, and the event then sits on
        // cooldown.
        for (int i = 0; i < 100 && ConfigManager.getRequestingMap().containsKey("event_d"); i++) Thread.sleep(50);
        assertFalse(ConfigManager.getRequestingMap().containsKey("event_d"));
        assertFalse(ConfigManager.canRequest("event_d"));
    }

    @Test
    public void uploadIntervalFollowsStateAndDebugMode() {
        // State 0 gives 1000 ms and state 7 gives 60000 ms; with debug logging on, state 0 gives
        // 0.
        assertEquals(1000, SwitchConfig.getTimeout(0));
        assertEquals(60000, SwitchConfig.getTimeout(7));
        LogUtil.debugEnabled = true;
        try {
            assertEquals(0, SwitchConfig.getTimeout(0));
        } finally {
            LogUtil.debugEnabled = false;
        }
    }
}
