package com.welvovio.sdk.common;

import com.welvovio.sdk.json.JsonUtils2;
import com.welvovio.codec.StringTransformer;
import com.welvovio.request.ApiResponse;

import org.json.JSONObject;

public abstract class ResponseParser {

    /**
     * Returns data only for an OK response whose "code" is 0. When StringTransformer.enabled is
     * set, "data" is decrypted before parsing. Any decrypt or parse failure yields null.
     */
    public static JSONObject parseResponseData(ApiResponse resp) {
        if (resp != null && resp.getStatus() == ApiResponse.ResultStatus.OK) {
            try {
                JSONObject json = resp.getJson();
                Integer code = JsonUtils2.getInt(json, "code");
                if (code == null || code != 0) {
                    return null;
                }
                String ed = JsonUtils2.getString(json, "data");
                if (StringTransformer.enabled) {
                    String d = StringTransformer.decode(ed);
                    return new JSONObject(d);
                }
                return new JSONObject(ed);
            } catch (Throwable e) {
            }
        }
        return null;
    }
}
