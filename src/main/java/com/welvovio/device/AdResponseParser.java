/*
 * Turns an HTTP response into the JSON payload of an ad. It accepts only an OK result whose body
 * has an integer "code" of 0, then reads the "data" string. That string is passed through
 * StringTransformer.decode first when that transformer is enabled. Every rejection and every
 * failure yields null, so callers need only a null check.
 */
package com.welvovio.device;

import com.welvovio.codec.StringTransformer;
import com.welvovio.json.JsonUtil2;
import com.welvovio.ad.http.HttpResponse;
import com.welvovio.util.Logger;

import org.json.JSONObject;

/**
 * Parses the ad response received from the server.
 */
public class AdResponseParser {
    private static final String TAG = "MobiusAd";



    public static JSONObject parseAdResponse(HttpResponse response) {
        if (response == null || response.getResultCode() != HttpResponse.ResultCode.OK) {
            return null;
        }

        JSONObject json;
        try {
            json = response.getJson();
            Logger.logDebug(TAG, "Mobius SDK ad response\n" + json.toString());
            Integer code = JsonUtil2.getInteger(json, "code");
            // A missing code reads as null and is rejected the same way as any non-zero code.
            if (code == null || code != 0 ) {
                return null;
            }

            String data = JsonUtil2.getString(json, "data");
            // The enabled flag is read on every call, so the same server body parses differently
            // depending on that global switch.
            if (StringTransformer.enabled){
                String d = StringTransformer.decode(data);
                return new JSONObject(d);
            }
            return new JSONObject(data);
        } catch (Throwable e) {
            Logger.logDebug(TAG, "Failed to parse Mobius SDK ad response: " + e);
        }

        return null;
    }



}
