package com.welvovio.core.net;

import com.welvovio.request.ApiResponse;

import org.json.JSONObject;

/**
 * The answer to a request that got no HTTP response: it failed to build, to connect, or was
 * cancelled.
 */
public class NetException implements ApiResponse {
    public final Throwable error;

    public NetException(Throwable error) {
        this.error = error;
    }

    @Override
    public JSONObject getJson() {
        return null;
    }

    @Override
    public long getElapsedTime() {
        return 0;
    }

    @Override
    public ResultStatus getStatus() {
        return ResultStatus.HTTPCLIENT_ERROR;
    }

    @Override
    public String getBody() {
        return null;
    }
}
