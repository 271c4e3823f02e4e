/*
 * Entry point through which ad lifecycle events reach each cached ad. Each notify method looks up
 * the AdItem in AdCache by request id and ad id and returns quietly when none is cached. Otherwise
 * it calls the matching AdItem method, and it logs any Throwable instead of rethrowing it.
 * trackExposure and trackClick also inform SdkBridge. init wires the SDK at startup: applyParams
 * stores caller-supplied device identifiers and location before the user agent, app info,
 * download-complete receiver and tracker are set up. SdkBridge is initialized separately
 * afterwards.
 */
package com.welvovio.ad.dispatch;

import android.content.Context;
import android.text.TextUtils;

import com.welvovio.ad.cache.AdCache;
import com.welvovio.device.AdManager;
import com.welvovio.device.DeviceInfo;
import com.welvovio.download.DownloadCompleteReceiver;
import com.welvovio.download.TrackerInitializer;
import com.welvovio.ad.http.CommonParams;
import com.welvovio.ad.tracking.AdItem;
import com.welvovio.util.Logger;
import com.welvovio.util.SdkBridge;
import com.welvovio.sdk.api.ad.MobiusAdParams;

public class AdExposureTracker {
    /**
     * Singleton reached through getInstance; applyParams also routes its setters through
     * getInstance rather than this.
     */
    public static AdExposureTracker instance = null;

    public static AdExposureTracker getInstance() {
        if (instance == null) {
            synchronized (AdExposureTracker.class) {
                if (instance == null) {
                    instance = new AdExposureTracker();
                }
            }
        }
        return instance;
    }

    /**
     * SdkBridge.expose runs before the cache check, so it is called even for an ad that is not
     * cached. markLoaded then enables the ad's show step, which reports the exposure.
     */
    public void trackExposure(Context context, String reqId, String id) {
        try {
            AdItem ad = AdCache.getInstance().getAdItem(reqId, id);
            SdkBridge.expose(context, reqId);
            if (ad == null) {
                return;
            }
            // These two calls must stay in this order, because show depends on the loaded mark set
            // just before it.
            ad.markLoaded();
            ad.show();
        } catch (Throwable e) {
            Logger.logError("Zentrix", "Zentrix SDK failed to track exposure action", e);
        }
    }

    /**
     * Each quarter of playback is reported through its own method. None of these methods checks
     * that earlier quarters were reported first.
     */
    public void notifyVideoPlay25Percent(String reqId, String id) {
        try {
            AdItem ad = AdCache.getInstance().getAdItem(reqId, id);
            if (ad == null) {
                return;
            }
            ad.videoPlay25Percent();
        } catch (Throwable e) {
            Logger.logError("Zentrix", "Zentrix SDK failed to track deeplink(fail) action", e);
        }
    }

    public void notifyVideoPlay50Percent(String reqId, String id) {
        try {
            AdItem ad = AdCache.getInstance().getAdItem(reqId, id);
            if (ad == null) {
                return;
            }
            ad.videoPlay50Percent();
        } catch (Throwable e) {
            Logger.logError("Zentrix", "Zentrix SDK failed to track deeplink(fail) action", e);
        }
    }

    public void notifyVideoPlay75Percent(String reqId, String id) {
        try {
            AdItem ad = AdCache.getInstance().getAdItem(reqId, id);
            if (ad == null) {
                return;
            }
            ad.videoPlay75Percent();
        } catch (Throwable e) {
            Logger.logError("Zentrix", "Zentrix SDK failed to track deeplink(fail) action", e);
        }
    }

    public void notifyVideoPlayCompleted(String reqId, String id) {
        try {
            AdItem ad = AdCache.getInstance().getAdItem(reqId, id);
            if (ad == null) {
                return;
            }
            ad.videoPlayCompleted();
        } catch (Throwable e) {
            Logger.logError("Zentrix", "Zentrix SDK failed to track deeplink(fail) action", e);
        }
    }

    public void notifyStarted(String reqId, String id) {
        try {
            AdItem ad = AdCache.getInstance().getAdItem(reqId, id);
            if (ad == null) {
                return;
            }
            ad.started();
        } catch (Throwable e) {
            Logger.logError("Zentrix", "Zentrix SDK failed to track deeplink action", e);
        }
    }

    public void notifyVideoPlayStart(String reqId, String id) {
        try {
            AdItem ad = AdCache.getInstance().getAdItem(reqId, id);
            if (ad == null) {
                return;
            }
            ad.videoPlayStart();
        } catch (Throwable e) {
            Logger.logError("Zentrix", "Zentrix SDK failed to track deeplink(fail) action", e);
        }
    }

    /**
     * Called by AdClickHandler.handleClick before DownloadHelper starts the download.
     */
    public void notifyDownload(String reqId, String id) {
        try {
            AdItem ad = AdCache.getInstance().getAdItem(reqId, id);
            if (ad == null) {
                return;
            }
            ad.download();
        } catch (Throwable e) {
            Logger.logError("Zentrix", "Zentrix SDK failed to track video start action", e);
        }
    }

    /**
     * Only updates the cached item; trackClick also calls SdkBridge.click before reaching
     * AdItem.click.
     */
    public void notifyClick(String reqId, String id) {
        try {
            AdItem ad = AdCache.getInstance().getAdItem(reqId, id);
            if (ad == null) {
                return;
            }
            ad.click();
        } catch (Throwable e) {
            Logger.logError("Zentrix", "Zentrix SDK failed to track video start action", e);
        }
    }

    /**
     * Called by AdClickHandler.openDeeplink once the link resolves, before the activity is
     * started.
     */
    public void notifyDeeplinkSuccess(String reqId, String id) {
        try {
            AdItem ad = AdCache.getInstance().getAdItem(reqId, id);
            if (ad == null) {
                return;
            }
            ad.deeplinkSuccess();
        } catch (Throwable e) {
            Logger.logError("Zentrix", "Zentrix SDK failed to track video start action", e);
        }
    }

    /**
     * Called by openDeeplink both when no activity resolves and when parsing throws.
     */
    public void notifyDeeplinkFail(String reqId, String id) {
        try {
            AdItem ad = AdCache.getInstance().getAdItem(reqId, id);
            if (ad == null) {
                return;
            }
            ad.deeplinkFail();
        } catch (Throwable e) {
            Logger.logError("Zentrix", "Zentrix SDK failed to track video start action", e);
        }
    }

    public void notifyDownloaded(String reqId, String id) {
        try {
            AdItem ad = AdCache.getInstance().getAdItem(reqId, id);
            if (ad == null) {
                return;
            }
            ad.downloaded();
        } catch (Throwable e) {
            Logger.logError("Zentrix", "Zentrix SDK failed to track video completion action", e);
        }
    }

    public void notifyInstall(String reqId, String id) {
        try {
            AdItem ad = AdCache.getInstance().getAdItem(reqId, id);
            if (ad == null) {
                return;
            }
            ad.install();
        } catch (Throwable e) {
            Logger.logError("Zentrix", "Zentrix SDK failed to track video completion action", e);
        }
    }

    public void notifyVideoLoadedSuccess(String reqId, String id) {
        try {
            AdItem ad = AdCache.getInstance().getAdItem(reqId, id);
            if (ad == null) {
                return;
            }
            ad.videoLoadedSuccess();
        } catch (Throwable e) {
            Logger.logError("Zentrix", "Zentrix SDK failed to track video loaded action", e);
        }
    }

    public void notifyVideoLoadedFail(String reqId, String id) {
        try {
            AdItem ad = AdCache.getInstance().getAdItem(reqId, id);
            if (ad == null) {
                return;
            }
            ad.videoLoadedFail();
        } catch (Throwable e) {
            Logger.logError("Zentrix", "Zentrix SDK failed to track video loaded action", e);
        }
    }

    public void notifyInstalled(String reqId, String id) {
        try {
            AdItem ad = AdCache.getInstance().getAdItem(reqId, id);
            if (ad == null) {
                return;
            }
            ad.installed();
        } catch (Throwable e) {
            Logger.logError("Zentrix", "Zentrix SDK failed to track video completion action", e);
        }
    }

    /**
     * The two try blocks are independent. A failure in the first skips the rest of that setup but
     * still lets SdkBridge.init run, and a failure there is logged without its exception.
     */
    public void init(Context context, String apiKey, MobiusAdParams params) {
        try {
            Logger.setEnabled(false);
            // AdManager is set up first, so that the caller's location has a place to go, then
            // the caller-supplied device values are applied before the user agent, app info and
            // receivers are set up.
            AdManager.init(apiKey);
            applyParams(params);
            CommonParams.initUserAgent(context);
            CommonParams.addAppInfo(context);
            DownloadCompleteReceiver dcr = new DownloadCompleteReceiver();
            dcr.register(context);
            TrackerInitializer initializer = new TrackerInitializer();
            initializer.init(context);
        } catch (Throwable e) {
            Logger.logError("Zentrix", "Zentrix SDK failed to initialization action", e);
        }
        try {
            SdkBridge.init(context, apiKey, params);
        } catch (Throwable e) {
            Logger.logError("Zentrix", "Zentrix User Profile SDK failed to initialization action");
        }
    }

    /**
     * These setters pass values straight to static holders in DeviceInfo and AdManager without
     * checks; applyParams calls them only for present values.
     */
    public final void setOaid(String oaid) {
        DeviceInfo.setOaid(oaid);
    }

    public final void setLon(Double lon) {
        AdManager.setLon(lon);
    }

    public final void setLat(Double lat) {
        AdManager.setLat(lat);
    }

    public final void setAndroidId(String androidId) {
        DeviceInfo.setAndroidId(androidId);
    }

    public final void setImei(String imei) {
        DeviceInfo.setImei(imei);
    }

    public final void setImsi(String imsi) {
        DeviceInfo.setImsi(imsi);
    }

    public final void setMacAddress(String macAddress) {
        DeviceInfo.setMacAddress(macAddress);
    }

    public final void setSsid(String ssid) {
        DeviceInfo.setSsid(ssid);
    }

    /**
     * Only non-empty strings and non-null coordinates are stored, so lat 0.0 is applied but an
     * empty IMEI leaves the stored value untouched by this call. A null params throws at the first
     * getter and is logged, so nothing is applied.
     */
    public void applyParams(MobiusAdParams params) {
        try {
            if (!TextUtils.isEmpty(params.getImei())) {
                getInstance().setImei(params.getImei());
            }
            if (!TextUtils.isEmpty(params.getAndroidId())) {
                getInstance().setAndroidId(params.getAndroidId());
            }
            if (!TextUtils.isEmpty(params.getOaid())) {
                getInstance().setOaid(params.getOaid());
            }
            if (!TextUtils.isEmpty(params.getMacAddress())) {
                getInstance().setMacAddress(params.getMacAddress());
            }
            if (!TextUtils.isEmpty(params.getSsid())) {
                getInstance().setSsid(params.getSsid());
            }
            if (!TextUtils.isEmpty(params.getImsi())) {
                getInstance().setImsi(params.getImsi());
            }
            if (params.getLat() != null) {
                getInstance().setLat(params.getLat());
            }
            if (params.getLon() != null) {
                getInstance().setLon(params.getLon());
            }
            // SdkBridge receives the whole params object, including fields skipped above.
            SdkBridge.updateParams(params);
        } catch (Throwable e) {
            Logger.logError("Zentrix", "设置参数错误", e);
        }
    }

    /**
     * Calls SdkBridge.click and then the ad's click. A cache miss throws on the first use of ad
     * and is only logged.
     */
    public void trackClick(Context context, String reqId, String id) {
        try {
            AdItem ad = AdCache.getInstance().getAdItem(reqId, id);
            ad.getClickMetrics();
            SdkBridge.click(context, reqId, null, null);
            ad.click();
        } catch (Throwable e) {
            Logger.logError("Zentrix", "Zentrix SDK failed to track click action", e);
        }
    }
}
