/*
 * Builds an HttpResponse either from a finished HttpURLConnection or from a Throwable raised
 * before any response existed. The connection constructor reads the status and copies the headers
 * through copyHeaders. For 2xx statuses it also reads the body through readResponse and readBody.
 * It then maps the outcome to a ResultCode and always disconnects. Only the 2xx path fills rawBody
 * and contentLength, and it may also fill bodyText and json. getHeaders hands out a copy of the
 * header map.
 */
package com.welvovio.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.welvovio.ad.http.HttpResponse;
import com.welvovio.util.Logger;

/**
 * 基于HttpURLConnection实现的HTTP响应类
 * 实现HttpResponse接口
 * 
 */
public class NativeHttpResponse implements HttpResponse {
    public int statusCode;
    public String statusMessage;
    /**
     * Keeps one value per header name, keyed as the server spelled it; because it is a raw type,
     * getHeader casts the values to String.
     */
    public final Map headers;
    public JSONObject json;
    public String bodyText;
    public byte[] rawBody;
    public long contentLength;
    public Throwable error;
    /**
     * OK only after a 2xx body was fully read, HTTP_ERROR for other statuses,
     * RESPONSE_FORMAT_ERROR when processing throws, and HTTPCLIENT_ERROR from the Throwable
     * constructor.
     */
    public ResultCode status;

    /**
     * 从HttpURLConnection构建响应
     * 
     * @param connection HTTP连接
     */
    public NativeHttpResponse(HttpURLConnection connection, String httpScene) {
        this.headers = new HashMap<>();
        try {
            // 获取响应码
            this.statusCode = connection.getResponseCode();
            this.statusMessage = connection.getResponseMessage();
            
            // 处理响应头
            copyHeaders(connection);
            
            // 根据状态码判断是否成功
            if (statusCode >= 200 && statusCode < 300) {
                // 处理响应体
                readResponse(connection, httpScene);
                // Set after readResponse, so an IOException during the read skips this line and
                // the catch sets the status instead.
                status = ResultCode.OK;
            } else {
                // 状态码表示错误
                status = ResultCode.HTTP_ERROR;
            }
        } catch (Exception e) {
            status = ResultCode.RESPONSE_FORMAT_ERROR;
            if (Logger.isEnabled()) {
                Logger.logError("NativeHttpResponse", "Response processing failed: " + e.getMessage(), e);
            }
        } finally {
            if (connection != null) {
                // Runs on every path, so the body must be fully read before the constructor
                // returns.
                connection.disconnect();
            }
        }
    }
    
    /**
     * 异常构造函数
     * 
     * @param error 异常
     */
    public NativeHttpResponse(Throwable error) {
        this.status = ResultCode.HTTPCLIENT_ERROR;
        this.statusCode = -1;
        // error must be non-null because getMessage is called on it; a statusCode of -1 marks that
        // no HTTP status arrived.
        this.statusMessage = error.getMessage();
        this.headers = new HashMap<>();
        this.error = error;

        if (Logger.isEnabled()) {
            Logger.logError("NativeHttpResponse", "Request failed with exception: " + error.getMessage(), error);
        }
    }
    
    /**
     * 读取响应内容
     * 
     * @param conn HTTP连接
     * @throws IOException 读取异常
     */
    public final void readResponse(HttpURLConnection conn, String httpScene) throws IOException {
        byte[] bodyBytes = readBody(conn);
        this.rawBody = bodyBytes;
        // Taken from the bytes read rather than the Content-Length header, so chunked bodies also
        // get an exact size.
        this.contentLength = bodyBytes.length;
        
        // 尝试解析为文本和JSON
        if(!"event".equals(httpScene)) {
            String contentType = conn.getContentType();
            // "json" is matched case-sensitively.
            if (contentType != null && contentType.contains("json")) {
                try {
                    String responseText = new String(bodyBytes);
                    // bodyText is set before parsing, so a malformed JSON body keeps its text
                    // while json stays null.
                    this.bodyText = responseText;
                    JSONObject content = new JSONObject(responseText);
                    this.json = content;
                } catch (Exception e) {
                    if (Logger.isEnabled()) {
                        Logger.logWarn("NativeHttpResponse", "Failed to parse JSON: " + e.getMessage());
                    }
                }
            }
        }
    }
    /**
     * 复制所有响应头
     * 
     * @param conn HTTP连接
     */
    public final void copyHeaders(HttpURLConnection conn) {
        Map<String, List<String>> headerMap = conn.getHeaderFields();
        if (headerMap == null) {
            return;
        }
        
        // HttpURLConnection返回的头部可能有多个相同的key，这里只取第一个值
        for (Map.Entry<String, List<String>> entry : headerMap.entrySet()) {
            String key = entry.getKey();
            List<String> values = entry.getValue();
            // HttpURLConnection reports the status line under a null key, and this check drops it.
            if (key != null && values != null && !values.isEmpty()) {
                headers.put(key, values.get(0));
            }
        }
    }
    
    /**
     * 读取响应体
     * 
     * @param conn HTTP连接
     * @return 响应数据
     * @throws IOException 读取异常
     */
    public final byte[] readBody(HttpURLConnection conn) throws IOException {
        InputStream in = null;
        ByteArrayOutputStream result = null;
        try {
            in = conn.getInputStream();
            result = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                result.write(buffer, 0, len);
            }
            return result.toByteArray();
        } finally {
            // Close failures are only logged, so the bytes already collected are still returned.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    if (Logger.isEnabled()) {
                        Logger.logWarn("NativeHttpResponse", "Failed to close input stream: " + e.getMessage());
                    }
                }
            }
            if (result != null) {
                try {
                    result.close();
                } catch (IOException e) {
                    if (Logger.isEnabled()) {
                        Logger.logWarn("NativeHttpResponse", "Failed to close output stream: " + e.getMessage());
                    }
                }
            }
        }
    }
    
    @Override
    public ResultCode getResultCode() {
        return status;
    }
    
    @Override
    public int getStatusCode() {
        return statusCode;
    }
    
    public String getStatusMessage() {
        return statusMessage;
    }
    
    public Map getHeaders() {
        // Shallow copy, so callers cannot change the stored map through it.
        return new HashMap<>(headers);
    }
    
    public String getHeader(String name) {
        return (String) headers.get(name);
    }
    
    @Override
    public byte[] getBody() {
        return rawBody;
    }
    
    public String getBodyText() {
        return bodyText;
    }
    
    public long getContentLength() {
        return contentLength;
    }
    
    @Override
    public JSONObject getJson() {
        return json;
    }

    @Override
    public Throwable getError() {
        return error;
    }
    
}
