/*
 * Covers three parts of the common SDK layer: deeplink reports and response parsing against a
 * local AdServer, the step list that UrlReporter.extractFirstUrl runs over a page, and how a
 * network change ends pending APK downloads while image requests go on. Each test waits with
 * MobiusAdTest.await, which also drives the main looper. Every server or socket a test opens is
 * closed in finally or try-with-resources.
 */
package com.welvovio.sdk.common;

import static com.welvovio.sdk.api.MobiusAdTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.welvovio.request.ApiResponse;
import com.welvovio.request.AsyncRequestHelper;
import com.welvovio.request.RequestParams;
import com.welvovio.sdk.api.MobiusAdExample;
import com.welvovio.server.AdServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class SdkCommonTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void deeplinkReportGoesToTheReportHostAndRejectedAnswersGiveNoData() throws Exception {
        AdServer server = new AdServer();
        try {
            // server.url() ends with the slash other paths follow, so cutting its last character
            // leaves a bare host for the reporter's own path; the static stays set after this
            // test.
            UrlReporter.reportHost = server.url().substring(0, server.url().length() - 1);
            UrlReporter.reportDeepLink("shop://item/7", null, "");
            await(() -> server.count("report/djlink?fjLink=shop%3A%2F%2Fitem%2F7&link=null") == 1);

            List<JSONObject> data = new CopyOnWriteArrayList<>();
            // The callback stores an empty object when the answer is OK yet parseResponseData
            // finds no data, and null otherwise, so a non-null entry shows that case was hit.
            AsyncRequestHelper.asyncPost(server.url() + "ad", "ua", new RequestParams(), new JSONObject(),
                    resp -> data.add(resp.getStatus() == ApiResponse.ResultStatus.OK
                            && ResponseParser.parseResponseData(resp) == null ? new JSONObject() : null));
            await(() -> data.size() == 1);
            assertTrue(data.get(0) != null);
        } finally {
            server.stop();
        }
    }

    @Test
    public void extractorRunsItsStepsInOrder() {
        String page = "go https://a.test/1 or https://b.test/2 or https://b.test/3";
        String urls = "{\"type\":\"matcher\",\"regexes\":[{\"regex\":\"(https://\\\\S+)\",\"groupIndex\":1}]}";
        assertEquals("https://b.test/3", UrlReporter.extractFirstUrl(page,
                "[" + urls + ",{\"type\":\"singleChoose\",\"strategy\":\"last\"}]"));
        assertEquals("https://a.test/1", UrlReporter.extractFirstUrl(page,
                "[" + urls + ",{\"type\":\"singleChoose\",\"strategy\":\"first\"}]"));
        // Index 7 is past the three matches (0 to 2): "fix" then yields the last one, while
        // "prioritize" below yields the first.
        assertEquals("https://b.test/3", UrlReporter.extractFirstUrl(page,
                "[" + urls + ",{\"type\":\"singleChoose\",\"strategy\":\"fix\",\"index\":7}]"));
        assertEquals("https://a.test/1", UrlReporter.extractFirstUrl(page,
                "[" + urls + ",{\"type\":\"singleChoose\",\"strategy\":\"prioritize\",\"index\":7}]"));
        assertTrue(UrlReporter.extractFirstUrl(page, "[" + urls + ",{\"type\":\"startWith\",\"preffixes\":\"https://b\"}]")
                .startsWith("https://b.test/"));
        // When no URL starts with the prefix, the result is null.
        assertNull(UrlReporter.extractFirstUrl(page, "[" + urls + ",{\"type\":\"startWith\",\"preffixes\":\"ftp:\"}]"));
    }

    @Test
    public void leavingWifiCancelsAppDownloadsOnly() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        MobiusAdExample.init(app, "example-key");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Backlog 5 on loopback and accept is never called: connections queue but no answer comes,
        // so both requests stay pending.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            String url = "http://" + silent.getInetAddress().getHostAddress() + ":" + silent.getLocalPort() + "/app.apk";
            List<ApiResponse> apk = new CopyOnWriteArrayList<>();
            List<ApiResponse> image = new CopyOnWriteArrayList<>();
            AsyncRequestHelper.asyncGetApk(url, "ua", "ad-1", 0, apk::add);
            AsyncRequestHelper.asyncGetImage(url, "ua", image::add);

            // Moving to Wi-Fi leaves the APK download running: once the broadcast is handled on
            // the main looper, no result has come back.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            ShadowLooper.idleMainLooper();
            assertTrue(apk.isEmpty());

            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Moving to mobile data ends the APK download with HTTPCLIENT_ERROR, while the image
            // request to the same URL gets no result.
            await(() -> apk.size() == 1);
            assertEquals(ApiResponse.ResultStatus.HTTPCLIENT_ERROR, apk.get(0).getStatus());
            assertTrue(image.isEmpty());
            // The image request is cancelled by its "img" tag before the socket closes.
            AsyncRequestHelper.cancelRequestByTag("img");
        }
    }
}
