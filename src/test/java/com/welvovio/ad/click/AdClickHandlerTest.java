/*
 * Serves ads from a local AdServer and repeats what a view does on a click: exposure, click
 * tracking, then AdClickHandler.onClick, in that order. The server counts each request path, and
 * await polls until an expected track call arrives, because reports come in asynchronously.
 * Started intents are read from the application's shadow. Each test covers one interaction type:
 * deeplink, browser, download with install, and visit-then-download.
 */
package com.welvovio.ad.click;

import static com.welvovio.sdk.api.MobiusAdTest.await;
import static com.welvovio.sdk.api.MobiusAdTest.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.welvovio.ad.dispatch.AdExposureTracker;
import com.welvovio.download.DownloadHelper;
import com.welvovio.sdk.api.MobiusAdExample;
import com.welvovio.sdk.api.ad.MobiusAdResponse;
import com.welvovio.sdk.api.ad.views.MobiusAdWebActivity;
import com.welvovio.server.AdServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class AdClickHandlerTest {
    private AdServer server;
    private Activity activity;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new AdServer();
        activity = Robolectric.setupActivity(Activity.class);
        app = activity.getApplication();
        // Gives the test package a versionName of 1.0 before init, so reads of the app's own
        // package info get a value.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.0";
        MobiusAdExample.init(activity, "example-key");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Serves an ad of the given interaction, shows it and clicks it, as its view would. */
    private MobiusAdResponse click(String id, int interaction, String more) throws Exception {
        // Every clicked ad has creativeType 2. The string "more" carries per-test fields such as
        // deeplink or downloadUrl, and adId and interactionType are written after it, so they win.
        JSONObject fields = new JSONObject(more).put("adId", id).put("interactionType", interaction).put("creativeType", 2);
        // Defaults the click URL to the server's landing page for this ad; for example, id dl-2
        // gives <server>landing?ad=dl-2, which the fallback assertion expects as web_link.
        if (!fields.has("clickAdUrl")) {
            fields.put("clickAdUrl", server.url() + "landing?ad=" + id);
        }
        MobiusAdResponse ad = serve(server, fields);
        // Exposure is tracked before the click because, as AdEventTrackerTest shows, a click
        // report waits for its exposure.
        AdExposureTracker.getInstance().trackExposure(activity, ad.getReqId(), ad.getId());
        AdExposureTracker.getInstance().trackClick(activity, ad.getReqId(), ad.getId());
        AdClickHandler.getInstance().onClick(activity, ad);
        return ad;
    }

    @Test
    public void deeplinkOpensTheAppThatTakesItOrFallsBackToTheWebPage() throws Exception {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("shop");
        ComponentName shop = new ComponentName("com.example.shop", "com.example.shop.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(shop);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(shop, filter);

        // Interaction 13 carries a deeplink; when an app resolves it, a type 3 report goes out and
        // the app starts with the deeplink as data.
        click("dl-1", 13, "{\"deeplink\":\"shop://item/7\"}");
        await(() -> server.count("track?type=3&ad=dl-1") == 1);
        assertEquals(Uri.parse("shop://item/7"), shadowOf(app).getNextStartedActivity().getData());

        // An unresolvable scheme reports type 4 and falls back to MobiusAdWebActivity with the
        // click URL in web_link; no type 3 report is sent.
        click("dl-2", 13, "{\"deeplink\":\"nowhere://item/7\"}");
        await(() -> server.count("track?type=4&ad=dl-2") == 1);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(MobiusAdWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "landing?ad=dl-2", page.getStringExtra("web_link"));
        assertEquals(0, server.count("track?type=3&ad=dl-2"));
    }

    @Test
    public void browserAdOpensItsLinkInTheBrowser() throws Exception {
        // Interaction 1: the click URL opens through an ACTION_VIEW intent whose data is the
        // landing URL.
        click("br-1", 1, "{}");
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(server.url() + "landing?ad=br-1"), view.getData());
    }

    @Test
    public void downloadIsTrackedFromClickToInstalledApp() throws Exception {
        // Interaction 3 with a downloadUrl and packageName; type 5 marks the download as started.
        click("app-1", 3, "{\"downloadUrl\":\"" + server.url() + "apk?ad=app-1\",\"packageName\":\"com.example.game\"}");
        await(() -> server.count("track?type=5&ad=app-1") == 1);
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDm = shadowOf(dm);
        assertEquals(1, shadowDm.getRequestCount());
        // The helper's downloads map holds the single enqueued ID, which is used to look up the
        // request and later to signal completion.
        long id = DownloadHelper.getInstance().downloads.keySet().iterator().next();
        assertEquals(Uri.parse(server.url() + "apk?ad=app-1"), shadowOf(shadowDm.getRequest(id)).getUri());

        // A completion broadcast for that ID gives type 6 and type 7 reports and starts an intent
        // with the APK MIME type.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        await(() -> server.count("track?type=6&ad=app-1") == 1 && server.count("track?type=7&ad=app-1") == 1);
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());

        // PACKAGE_ADDED for the ad's packageName yields type 16, so the install is tied back to
        // the ad.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        await(() -> server.count("track?type=16&ad=app-1") == 1);
    }

    @Test
    public void visitDownloadDownloadsTheLinkTheClickVisitGives() throws Exception {
        // Interaction 6: the handler first requests clickAdUrl once, and the download URL that
        // comes back (apk?ad=vd-1 here) is written to the ad's data and enqueued.
        MobiusAdResponse ad = click("vd-1", 6, "{\"clickAdUrl\":\"" + server.url() + "click?ad=vd-1\"}");
        await(() -> shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount() == 1);
        assertEquals(1, server.count("click?ad=vd-1"));
        assertEquals(server.url() + "apk?ad=vd-1", ad.data.getDownloadUrl());
    }
}
