/*
 * Routes an ad click to the action its interaction type asks for. InteractionMapper turns the
 * response's integer type into an InteractionType, and onClick then opens an in-app web page, a
 * deeplink, the system browser or a download. A deeplink attempt falls back to the in-app web page
 * through a Runnable. openDeeplink runs that Runnable only when the link cannot be resolved or
 * parsed. Deeplink outcomes and download starts are reported to AdExposureTracker under the
 * response's request id and ad id. Each intent started here carries FLAG_ACTIVITY_NEW_TASK, so a
 * non-Activity Context can launch it.
 */
package com.welvovio.ad.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.welvovio.ad.cache.AdCache;
import com.welvovio.ad.dispatch.AdExposureTracker;
import com.welvovio.download.DownloadHelper;
import com.welvovio.ad.tracking.AdItem;
import com.welvovio.util.Logger;
import com.welvovio.sdk.api.ad.MobiusAdResponse;
import com.welvovio.sdk.api.ad.views.MobiusAdWebActivity;

public class AdClickHandler {

    /**
     * Lazily created singleton shared by all callers; getInstance takes the class lock only while
     * this field is still null.
     */
    public static AdClickHandler instance = null;

    public static AdClickHandler getInstance() {
        if (instance == null) {
            synchronized (AdClickHandler.class) {
                if (instance == null) {
                    instance = new AdClickHandler();
                }
            }
        }
        return instance;
    }

    public void onClick(final Context context,
        final MobiusAdResponse response) {
        // A null context or response ends the click with no action and no tracking. Anything
        // thrown while the click is handled synchronously is caught and logged below.
        if (context == null || response == null) {
            return;
        }
        try {
            // Type values the mapper does not list become BROWSER, so the switch always reaches a
            // case; for example 13 gives DEEPLINK and 99 gives BROWSER.
            InteractionType type = InteractionMapper.fromInteractionType(response.getInteractionType());
            switch (type) {
                case APP_INNER:
                    // APP_INNER tries a deeplink only when one is present. Without one it goes
                    // straight to the web page, so no deeplink failure is reported.
                    if (!TextUtils.isEmpty(response.getDeeplink())) {
                        openDeeplink(context, response, new Runnable() {
                            @Override
                            public void run() {
                                openWebPage(context, response.getClickAdUrl(), response.getTitle());
                            }
                        });
                    } else {
                        openWebPage(context, response.getClickAdUrl(), response.getTitle());
                    }
                    break;
                case DOWNLOAD:
                    handleClick(context, response);
                    break;
                case VISIT_DOWNLOAD:
                    // The cached AdItem runs its visit step with the response and gets a callback
                    // that starts the download through handleClick. When that callback fires is
                    // decided by AdItem.
                    AdItem ai = AdCache.getInstance().getAdItem(response.getReqId(), response.getId());
                    ai.visitDownload(response, new Runnable() {
                        @Override
                        public void run() {
                            handleClick(context, response);
                        }
                    });
                    break;
                case DEEPLINK:
                    // DEEPLINK does not check for an empty link here; openDeeplink handles a bad
                    // link by reporting failure and opening clickAdUrl in the web page.
                    openDeeplink(context, response, new Runnable() {
                        @Override
                        public void run() {
                            openWebPage(context, response.getClickAdUrl(), response.getTitle());
                        }
                    });
                    break;
                case BROWSER:
                    // The link goes to an ACTION_VIEW intent, so the system chooses which app
                    // shows it.
                    openBrowser(context, response.getClickAdUrl());
                    break;
            }
        } catch (Throwable e) {
            Logger.logError("Zentrix", "Zentrix click error", e);
        }
    }

    /**
     * Reports the download before handing the response to DownloadHelper.
     */
    public final void handleClick(Context context, MobiusAdResponse response) {
        AdExposureTracker aet = AdExposureTracker.getInstance();
        // The download event is reported before DownloadHelper starts the download.
        aet.notifyDownload(response.getReqId(), response.getId());
        DownloadHelper.getInstance().startDownload(context, response);
    }

    public final void openWebPage(Context context, String link, String title) {
        if (context == null || TextUtils.isEmpty(link)) {
            return;
        }
        // Title and link travel as the web_title and web_link extras; a null title is still put.
        Intent intent = new Intent(context, MobiusAdWebActivity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_link", link);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void openBrowser(Context context, String link) {
        if (context == null || TextUtils.isEmpty(link)) {
            return;
        }
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // If no app handles the parsed link, startActivity throws ActivityNotFoundException to the
        // caller; onClick catches it.
        Uri content_url = Uri.parse(link);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * A deeplink that fails to parse is logged and reported as failed, then the fallback callback
     * runs.
     */
    public final void openDeeplink(Context context, MobiusAdResponse response, Runnable errorCallback) {
        try {
            // A null deeplink or malformed intent syntax throws here and lands in the catch, which
            // reports failure and runs the fallback.
            Intent deeplink = Intent.parseUri(response.getDeeplink(), 0);
            // Adding CATEGORY_BROWSABLE and clearing the component and selector restrict the
            // launch to activities that accept browsable links. A parsed URI therefore cannot
            // target a specific component.
            deeplink.addCategory(Intent.CATEGORY_BROWSABLE);
            deeplink.setComponent(null);
            deeplink.setSelector(null);
            // Success is reported only when an installed activity resolves the link.
            if (deeplink.resolveActivity(context.getPackageManager()) != null) {
                AdExposureTracker aet = AdExposureTracker.getInstance();
                aet.notifyDeeplinkSuccess(response.getReqId(), response.getId());
                // setFlags replaces any flags parsed from the URI, leaving NEW_TASK alone.
                deeplink.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(deeplink);
            } else {
                AdExposureTracker aet = AdExposureTracker.getInstance();
                // An unresolvable deeplink is reported as failed before the fallback runs.
                aet.notifyDeeplinkFail(response.getReqId(), response.getId());
                if (errorCallback != null) {
                    errorCallback.run();
                }
            }
        } catch (Throwable ex) {
            Logger.logError("Zentrix", "Zentrix parse deeplink error", ex);
            AdExposureTracker.getInstance().notifyDeeplinkFail(response.getReqId(), response.getId());
            if (errorCallback != null) {
                errorCallback.run();
            }
        }
    }
}
