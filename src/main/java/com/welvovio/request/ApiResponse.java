/*
 * Exposes one request's result: JSON, raw body, elapsed time, and a status separating success from
 * three failure kinds.
 */
package com.welvovio.request;

import org.json.JSONObject;

public interface ApiResponse {

    enum ResultStatus {
        HTTPCLIENT_ERROR, //无法正确执行HTTP请求
        HTTP_ERROR, //HTTP返回了异常
        RESPONSE_FORMAT_ERROR, //拿到了服务器返回但是格式出错
        OK
    }

    JSONObject getJson();

    long getElapsedTime();

    ResultStatus getStatus();

    String getBody();
}
