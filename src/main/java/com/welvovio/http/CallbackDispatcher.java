/*
 * Delivers the outcome of an HTTP call to one ImageCallback through its single onResponse method.
 * Successful responses are forwarded as they are, while exceptions are first turned into an
 * error-carrying NativeHttpResponse by mapException. If the callback throws while handling either
 * case, the error is logged and the callback is invoked once more with a response built from a
 * throwable. A null callback makes both dispatch methods do nothing.
 */
package com.welvovio.http;

import com.welvovio.ad.http.HttpResponse;
import com.welvovio.ad.http.ImageCallback;
import com.welvovio.util.Logger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class CallbackDispatcher {
    public final ImageCallback callback;

    public CallbackDispatcher(ImageCallback callback) {
        this.callback = callback;
    }

    public void dispatchResponse(NativeHttpResponse response) {
        if (this.callback == null) {
            return;
        } else {
            try {
                this.callback.onResponse(response);
            } catch (Throwable throwable) {
                if (Logger.isEnabled()) {
                    Logger.logError("NativeHttpCallback", new Object[]{"Error in response callback: " + throwable.getMessage(), throwable});
                }

                this.callback.onResponse(new NativeHttpResponse(throwable));
            }

        }
    }

    public void dispatchError(Exception exception) {
        if (this.callback == null) {
            return;
        } else {
            try {
                HttpResponse apiResponse = this.mapException(exception);
                this.callback.onResponse(apiResponse);
            } catch (Throwable throwable) {
                if (Logger.isEnabled()) {
                    Logger.logError("NativeHttpCallback", new Object[]{"Error in failure callback: " + throwable.getMessage(), throwable});
                }

                // This fallback wraps the original request exception, not the throwable thrown by
                // the callback or by mapException.
                this.callback.onResponse(new NativeHttpResponse(exception));
            }

        }
    }

    public final HttpResponse mapException(Exception exception) {
        if (Logger.isEnabled()) {
            Logger.logDebug("NativeHttpCallback", "Mapping exception to HttpResponse: " + exception.getClass().getSimpleName() + " - " + exception.getMessage());
        }

        // SocketTimeoutException and UnknownHostException both extend IOException, so they are
        // tested before the general IOException branch; otherwise they would pass through without
        // their added message prefix.
        if (exception instanceof SocketTimeoutException) {
            return new NativeHttpResponse(new IOException("Request timeout: " + exception.getMessage(), exception));
        } else if (exception instanceof UnknownHostException) {
            return new NativeHttpResponse(new IOException("Unknown host: " + exception.getMessage(), exception));
        } else {
            // Any other IOException is kept as is; a non-IO exception is wrapped in an IOException
            // with a "Request failed" prefix and the original as its cause.
            return exception instanceof IOException ? new NativeHttpResponse(exception) : new NativeHttpResponse(new IOException("Request failed: " + exception.getMessage(), exception));
        }
    }
}
