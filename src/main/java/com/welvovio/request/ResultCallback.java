/*
 * Receives each request's outcome as one ApiResponse; AsyncRequestHelper also calls onResult
 * directly with a NetException when starting a request fails.
 */
package com.welvovio.request;

/**
* 每次HTTP请求的结果都会在回调中返回一个ApiResponse,
* <br><br>HTTP请求是否成功是由ResultStatus判断的，ResultStatus有以下可用状态：
* <li><code>HTTPCLIENT_ERROR</code></li>无法正确执行HTTP请求
* <li><code>HTTP_ERROR</code></li>HTTP返回了异常
* <li><code>RESPONSE_FORMAT_ERROR</code></li>拿到了服务器返回但是格式出错
* <li><code>OK</code></li>请求完美完成
* @see com.welvovio.request.ApiResponse.ResultStatus
*/
public interface ResultCallback {
   void onResult(ApiResponse resp);
}
