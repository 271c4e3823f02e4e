/*
 * Single callback that receives the HttpResponse of an asynchronous request.
 */
package com.welvovio.ad.http;

public interface ImageCallback {
    void onResponse(HttpResponse response);
}
