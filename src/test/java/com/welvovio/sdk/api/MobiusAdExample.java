package com.welvovio.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvovio.ad.cache.AdCache;
import com.welvovio.ad.dispatch.AdExposureTracker;
import com.welvovio.ad.http.AsyncHttp;
import com.welvovio.ad.http.CommonParams;
import com.welvovio.ad.response.AdResponse;
import com.welvovio.ad.view.NativeAdView;
import com.welvovio.ad.view.SplashAdView;
import com.welvovio.device.AdManager;
import com.welvovio.device.AdRequestFactory;
import com.welvovio.device.AdResponseParser;
import com.welvovio.request.AsyncRequestHelper;
import com.welvovio.request.RequestParams;
import com.welvovio.sdk.api.ad.MobiusAdNativeListener;
import com.welvovio.sdk.api.ad.MobiusAdParams;
import com.welvovio.sdk.api.ad.MobiusAdResponse;
import com.welvovio.sdk.api.ad.MobiusAdSplashListener;
import com.welvovio.sdk.common.AppInfo;
import com.welvovio.sdk.common.DeviceInfo;
import com.welvovio.sdk.common.ReportItemFactory;
import com.welvovio.sdk.common.ResponseParser;
import com.welvovio.sdk.model.SlotInfo;

import org.json.JSONObject;

import java.util.List;
import java.util.function.Consumer;

/**
 * Example caller of the welvovio ad SDK: initialises it, loads one ad for a slot from an ad server
 * through either of its network stacks, and shows the ad as a splash or binds it as a native ad.
 * MobiusAdTest runs it against the ad server stand-in.
 */
public final class MobiusAdExample {
    public static void init(Context context, String apiKey) {
        MobiusAdParams params = new MobiusAdParams();
        params.oaid = "example-oaid";
        params.lat = 39.9;
        params.lon = 116.4;
        AdExposureTracker.getInstance().init(context, apiKey, params);
    }

    /** Loads through the new stack (AsyncRequestHelper); onAd gets the ad, or null when none came. */
    public static void load(Context context, String serverUrl, String slotId, int width, int height,
                            Consumer<MobiusAdResponse> onAd) throws Exception {
        SlotInfo slot = ReportItemFactory.createReportItem(context, slotId, 1, 1);
        slot.setWidth(width);
        slot.setHeight(height);
        JSONObject body = new JSONObject().put("device", DeviceInfo.buildDeviceInfo(context).toJson())
                .put("app", AppInfo.buildAppInfo(context, AdManager.getChannel(), false).toJson())
                .put("slot", slot.toJson());
        AsyncRequestHelper.asyncPost(serverUrl + "ad", CommonParams.resolveUserAgent(null), new RequestParams(), body,
                resp -> onAd.accept(first(AdResponse.parse(ResponseParser.parseResponseData(resp)))));
    }

    /** Loads through the old stack (AsyncHttp and HttpClient). */
    public static void loadOld(Context context, String serverUrl, String slotId, int width, int height,
                               Consumer<MobiusAdResponse> onAd) throws Exception {
        JSONObject body = new JSONObject().put("device", com.welvovio.device.DeviceInfo.getDeviceInfo(context).toJson())
                .put("app", AdManager.getSdk().toJson())
                .put("slot", AdRequestFactory.buildRequest(slotId, width, height, 1).toJson());
        AsyncHttp.asyncPost(serverUrl + "ad", CommonParams.resolveUserAgent(null), new com.welvovio.ad.http.RequestParams(),
                body, resp -> onAd.accept(first(AdResponse.parse(AdResponseParser.parseAdResponse(resp)))));
    }

    private static MobiusAdResponse first(AdResponse response) {
        List<MobiusAdResponse> ads = AdCache.getInstance().add(response);
        return ads.isEmpty() ? null : ads.get(0);
    }

    public static SplashAdView showSplash(Activity activity, ViewGroup container, MobiusAdResponse ad,
                                          MobiusAdSplashListener listener) {
        SplashAdView view = new SplashAdView(activity, container, listener, null);
        view.init(ad);
        return view;
    }

    /** Lays the ad's title out in the container and binds the container to the ad. */
    public static NativeAdView bindNative(Activity activity, ViewGroup container, MobiusAdResponse ad,
                                          MobiusAdNativeListener listener) {
        TextView title = new TextView(activity);
        title.setText(ad.getTitle());
        container.addView(title);
        NativeAdView view = new NativeAdView(ad);
        view.bindView(activity, container, listener);
        return view;
    }
}
