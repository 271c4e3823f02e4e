/*
 * Sends deeplink reports to a configurable host and pulls the first URL out of text using an
 * Extractor strategy.
 */
package com.welvovio.sdk.common;

import com.welvovio.request.AdParams2;
import com.welvovio.request.ApiResponse;
import com.welvovio.request.AsyncRequestHelper;
import com.welvovio.request.ResultCallback;
import com.welvovio.util2.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public abstract class UrlReporter {

    /** Where deeplink reports go; the host sets it. */
    public static String reportHost = "https://report.example";

    /**
     * Null links are sent as the literal string "null". Both links are URL-encoded as UTF-8 into
     * the fjLink and link query parameters under reportHost plus "/report/djlink". The request is
     * fire-and-forget, and the callback ignores the response.
     */
    public static void reportDeepLink(String fjLink,String url,String token)throws UnsupportedEncodingException {
        if(url==null){
            url="null";
        }
        if(fjLink==null){
            fjLink="null";
        }
        String fj= URLEncoder.encode(fjLink,"UTF-8");

        fj=String.format("%s%s?fjLink=%s&link=%s",reportHost, "/report/djlink",fj,URLEncoder.encode(url,"UTF-8"));
        final String nDeep=fj;
        AsyncRequestHelper.asyncTrackEvent(nDeep, AdParams2.buildParams(token), new ResultCallback() {
            @Override
            public void onResult(ApiResponse resultStatus) {
            }
        });
    }

    /**
     * Returns the url of the first ExtractResult. When extraction throws or yields null or an
     * empty list, the error is caught, logged and null is returned.
     */
    public static String extractFirstUrl(String content,final String strategyStr){
        try {
            List<Extractor.ExtractResult> result= Extractor.extract(content,strategyStr);

            return result.get(0).getUrl();
        }catch (Throwable e){
            LogUtil.logError(UrlReporter.class,new Object[]{""});
            return null;
        }
    }
}
