/*
 * Writes a debug-level dump of an outgoing HttpRequest and of a NativeHttpResponse through Logger
 * under the tag "HttpLog", and does nothing when Logger is disabled. logRequest prints the method,
 * URL, headers, tag, timeouts and body, and logResponse prints the status, timing, headers, size
 * and, for OK results, a possibly truncated body. Both use isTextContentType to decide whether a
 * body is printed as text or marked as binary. Exceptions raised while building the lines are
 * caught and reported with logError instead of reaching the caller.
 */
package com.welvovio.http;

import java.util.Map;

import com.welvovio.ad.http.HttpResponse;
import com.welvovio.util.Logger;

/**
 * HTTP请求和响应日志记录器
 * 
 */
public class HttpLogger {

    /**
     * 记录HTTP请求信息
     * 
     * @param request HTTP请求对象
     */
    public void logRequest(HttpRequest request) {
        // Checked first so that a disabled logger skips every getter call and all string building.
        if (!Logger.isEnabled()) {
            return;
        }
        
        try {
            Logger.logDebug("HttpLog", "========== HTTP请求开始 ==========");
            Logger.logDebug("HttpLog", "请求方法: " + request.getMethod());
            Logger.logDebug("HttpLog", "请求URL: " + request.getUrl());
            
            // 记录请求头
            Map<String, String> headers = request.getHeaders();
            // An empty map prints a single "none" line; a null map would throw and land in the
            // outer catch.
            if (!headers.isEmpty()) {
                Logger.logDebug("HttpLog", "请求头部:");
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    Logger.logDebug("HttpLog", "  " + entry.getKey() + ": " + entry.getValue());
                }
            } else {
                Logger.logDebug("HttpLog", "请求头部: 无");
            }
            
            // 记录请求标签
            if (request.getTag() != null) {
                Logger.logDebug("HttpLog", "请求标签: " + request.getTag());
            }
            
            // 记录超时信息
            Logger.logDebug("HttpLog", "连接超时: " + request.getConnectTimeout() + "ms");
            Logger.logDebug("HttpLog", "读取超时: " + request.getReadTimeout() + "ms");
            
            // 记录请求体
            byte[] body = request.getBody();
            // A null body and a zero-length body are both reported as absent.
            if (body != null && body.length > 0) {
                Logger.logDebug("HttpLog", "请求体大小: " + body.length + " bytes");
                
                // 根据Content-Type决定是否记录请求体
                String contentType = headers.get("Content-Type");
                if (isTextContentType(contentType)) {
                    try {
                        String bodyText;
                        // Decodes with the platform default charset, and malformed bytes are
                        // replaced rather than rejected.
                        bodyText = new String(body);
                        Logger.logDebug("HttpLog", "请求体内容:");
                        Logger.logDebug("HttpLog", bodyText);
                    } catch (Exception e) {
                        Logger.logWarn("HttpLog", "无法读取请求体内容: " + e.getMessage());
                    }
                } else {
                    Logger.logDebug("HttpLog", "请求体内容: [二进制数据，已省略]");
                }
            } else {
                Logger.logDebug("HttpLog", "请求体: 无");
            }
        } catch (Exception e) {
            Logger.logError("HttpLog", "记录请求信息时出错: " + e.getMessage(), e);
        }
    }

    /**
     * 记录HTTP响应信息
     * 
     * @param response HTTP响应对象
     * @param duration 请求耗时(毫秒)
     */
    public void logResponse(NativeHttpResponse response, long duration) {
        if (!Logger.isEnabled()) {
            return;
        }
        
        try {
            Logger.logDebug("HttpLog", "========== HTTP响应开始 ==========");
            Logger.logDebug("HttpLog", "响应码: " + response.getStatusCode());
            Logger.logDebug("HttpLog", "响应消息: " + response.getStatusMessage());
            Logger.logDebug("HttpLog", "请求耗时: " + duration + "ms");
            Logger.logDebug("HttpLog", "响应类型: " + response.getResultCode());
            
            // 记录响应头部
            Map<String, String> headers = response.getHeaders();
            if (!headers.isEmpty()) {
                Logger.logDebug("HttpLog", "响应头部:");
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    Logger.logDebug("HttpLog", "  " + entry.getKey() + ": " + entry.getValue());
                }
            } else {
                Logger.logDebug("HttpLog", "响应头部: 无");
            }
            
            // 获取内容长度
            long contentLength = response.getContentLength();
            // contentLength counts the bytes actually read, so an error status or an empty 2xx
            // body prints as unknown.
            Logger.logDebug("HttpLog", "响应体大小: " + (contentLength > 0 ? contentLength + " bytes" : "未知"));
            
            // 根据Content-Type决定是否记录响应体
            if (response.getResultCode() == HttpResponse.ResultCode.OK) {
                String contentType = response.getHeader("Content-Type");
                if (isTextContentType(contentType)) {
                    // NativeHttpResponse fills bodyText only for JSON content types outside the
                    // "event" scene, so other text types such as text/html reach the empty branch.
                    String bodyText = response.getBodyText();
                    if (bodyText != null && !bodyText.isEmpty()) {
                        Logger.logDebug("HttpLog", "响应体内容:");
                        // 限制日志长度，避免日志过长
                        if (bodyText.length() > 2000) {
                            Logger.logDebug("HttpLog", bodyText.substring(0, 2000) + "... [内容过长，已截断]");
                        } else {
                            Logger.logDebug("HttpLog", bodyText);
                        }
                    } else {
                        Logger.logDebug("HttpLog", "响应体内容: 空");
                    }
                } else {
                    Logger.logDebug("HttpLog", "响应体内容: [二进制数据，已省略]");
                }

                // JSON内容特殊处理
                if (response.getJson() != null) {
                    Logger.logDebug("HttpLog", "JSON解析: 成功");
                }
            } else {
                Logger.logDebug("HttpLog", "响应体内容: [错误响应，无内容]");
            }
            
            Logger.logDebug("HttpLog", "========== HTTP响应结束 ==========");
        } catch (Exception e) {
            Logger.logError("HttpLog", "记录响应信息时出错: " + e.getMessage(), e);
        }
    }

    /**
     * 判断Content-Type是否为文本类型
     * 
     * @param contentType Content-Type头部值
     * @return 是否为文本类型
     */
    public final boolean isTextContentType(String contentType) {
        if (contentType == null || contentType.isEmpty()) {
            return false;
        }
        
        // Lowercasing makes the match case-insensitive, and contains allows parameters:
        // "Application/Problem+JSON; charset=UTF-8" matches through "+json", while "image/png"
        // returns false.
        String type = contentType.toLowerCase();
        return type.startsWith("text/") || 
               type.contains("application/json") ||
               type.contains("application/xml") ||
               type.contains("application/x-www-form-urlencoded") ||
               type.contains("+json") ||
               type.contains("+xml") ||
               type.contains("text/plain");
    }
}
