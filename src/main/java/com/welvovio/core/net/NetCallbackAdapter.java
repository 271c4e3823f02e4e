/*
 * Turns the two outcomes of a network call into ApiResponse values for a ResultCallback: a
 * response becomes a Result that carries its elapsed time, and a thrown error becomes a
 * NetException. Both paths do nothing when no callback was given.
 */
package com.welvovio.core.net;

import com.welvovio.ad.http.HttpResponse;
import com.welvovio.http.NativeHttpResponse;
import com.welvovio.request.ApiResponse;
import com.welvovio.request.ResultCallback;

import org.json.JSONObject;

/**
 * Hands a request's outcome to a ResultCallback as an ApiResponse.
 */
public class NetCallbackAdapter {
    public final ResultCallback callback;

    public NetCallbackAdapter(ResultCallback callback) {
        this.callback = callback;
    }

    public void onResponse(NativeHttpResponse response, long elapsed) {
        if (callback != null) {
            callback.onResult(new Result(response, elapsed));
        }
    }

    public void onFailure(Throwable error) {
        if (callback != null) {
            callback.onResult(new NetException(error));
        }
    }

    /** An HTTP response; its status follows the old stack's result code of the same name. */
    public static class Result implements ApiResponse {
        public final NativeHttpResponse response;
        public final long elapsed;

        public Result(NativeHttpResponse response, long elapsed) {
            this.response = response;
            this.elapsed = elapsed;
        }

        @Override
        public JSONObject getJson() {
            return response.getJson();
        }

        @Override
        public long getElapsedTime() {
            return elapsed;
        }

        @Override
        public ResultStatus getStatus() {
            HttpResponse.ResultCode code = response.getResultCode();
            // Only OK and HTTP_ERROR map to the statuses of the same name; any other result code
            // reports RESPONSE_FORMAT_ERROR.
            return code == HttpResponse.ResultCode.OK ? ResultStatus.OK
                    : code == HttpResponse.ResultCode.HTTP_ERROR ? ResultStatus.HTTP_ERROR
                    : ResultStatus.RESPONSE_FORMAT_ERROR;
        }

        @Override
        public String getBody() {
            // The bytes are decoded with the platform's default charset, and a null body gives
            // null rather than an empty string.
            return response.getBody() == null ? null : new String(response.getBody());
        }
    }
}
