/*
 * Sends one form-encoded HTTP request with HttpURLConnection and returns the whole response body
 * as a UTF-8 string. The same encoded query is either the POST body or is appended after a '?' for
 * a GET. In both cases the connection is disconnected when done.
 */
package com.xiaomi.onetrack.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Plain HTTP for the config requests: the params form-encoded, POSTed (post) or sent as the query;
 * returns the answer's body.
 */
public final class HttpClient {
    public static String request(String url, Map<String, String> params, boolean post) throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (query.length() > 0) query.append('&');
            // A null value is sent as an empty one, e.g. {a=null, b="x y"} encodes to a=&b=x+y.
            String value = param.getValue() == null ? "" : param.getValue();
            query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        // A GET with no params still ends in a bare '?'.
        HttpURLConnection conn = (HttpURLConnection) new URL(post ? url : url + "?" + query).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(query.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // For an error status of 400 and up, getInputStream throws IOException, so such
            // answers reach the caller as exceptions and not as bodies.
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                return body.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }
}
