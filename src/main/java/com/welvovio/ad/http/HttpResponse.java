/*
 * Describes one HTTP outcome: a ResultCode category, status code, raw body, parsed JSON and any
 * error.
 */
package com.welvovio.ad.http;

import org.json.JSONObject;

public interface HttpResponse {

    ResultCode getResultCode();

    int getStatusCode();

    byte[] getBody();

    JSONObject getJson();

    Throwable getError();

    public enum ResultCode {
        OKHTTP_ERROR,
        HTTPCLIENT_ERROR,
        HTTP_ERROR,
        RESPONSE_FORMAT_ERROR,
        OK;

        private ResultCode() {
        }

        /**
         * Returns a fresh array in declaration order on each call.
         */
        public static ResultCode[] allCodes() {
            return new ResultCode[]{OKHTTP_ERROR, HTTPCLIENT_ERROR, HTTP_ERROR, RESPONSE_FORMAT_ERROR, OK};
        }
    }
}
