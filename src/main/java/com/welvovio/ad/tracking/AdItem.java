package com.welvovio.ad.tracking;

import com.welvovio.ad.http.AsyncHttp;
import com.welvovio.ad.http.CommonParams;
import com.welvovio.ad.http.HttpResponse;
import com.welvovio.ad.response.AdDataItem;
import com.welvovio.ad.response.ClickIdResponse;
import com.welvovio.sdk.api.ad.MobiusAdResponse;

/**
 * One loaded ad: its served data, its place in the answer, the touch that clicked it, and the
 * tracker that reports its events to the ad's track URLs.
 */
public class AdItem {
    public final AdDataItem adDataItem;
    public final int position;
    public final AdEventTracker tracker = new AdEventTracker(this);
    public ClickMetrics clickMetrics;
    public TrackingParams trackingParams;

    public AdItem(AdDataItem adDataItem, int position) {
        this.adDataItem = adDataItem;
        this.position = position;
    }

    public AdDataItem getAdDataItem() {
        return adDataItem;
    }

    public int getPosition() {
        return position;
    }

    public ClickMetrics getClickMetrics() {
        return clickMetrics;
    }

    public void setClickMetrics(ClickMetrics clickMetrics) {
        this.clickMetrics = clickMetrics;
    }

    public TrackingParams getTrackingParams() {
        return trackingParams;
    }

    /**
     * Visits the click URL, which answers with the download link and click id, takes that link as
     * the ad's download URL, then runs next. A failed visit or an answer whose ret isn't 0 leaves
     * next unrun.
     */
    public void visitDownload(MobiusAdResponse response, Runnable next) {
        AsyncHttp.asyncGet(response.getClickAdUrl(), CommonParams.resolveUserAgent(adDataItem.userAgent), r -> {
            ClickIdResponse click = r.getResultCode() == HttpResponse.ResultCode.OK ? ClickIdResponse.parse(r.getJson()) : null;
            if (click != null && Integer.valueOf(0).equals(click.getRetCode()) && click.getClickInfo() != null) {
                adDataItem.setDownloadUrl(click.getClickInfo().getDestLink());
                next.run();
            }
        });
    }

    public void markLoaded() { tracker.markLoaded(); }
    public void show() { tracker.show(); }
    public void click() { tracker.click(); }
    public void started() { tracker.started(); }
    public void download() { tracker.download(); }
    public void downloaded() { tracker.downloaded(); }
    public void install() { tracker.install(); }
    public void installed() { tracker.installed(); }
    public void deeplinkSuccess() { tracker.deeplinkSuccess(); }
    public void deeplinkFail() { tracker.deeplinkFail(); }
    public void videoPlayStart() { tracker.videoPlayStart(); }
    public void videoPlay25Percent() { tracker.videoPlay25Percent(); }
    public void videoPlay50Percent() { tracker.videoPlay50Percent(); }
    public void videoPlay75Percent() { tracker.videoPlay75Percent(); }
    public void videoPlayCompleted() { tracker.videoPlayCompleted(); }
    public void videoLoadedSuccess() { tracker.videoLoadedSuccess(); }
    public void videoLoadedFail() { tracker.videoLoadedFail(); }
}
