package com.welvovio.server;

import com.welvovio.util.AesCipher;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the welvovio ad server, which can't be had here: an HTTP/1.1 server on this
 * machine's loopback (on a plain socket, so that header names go out as written; the SDK reads
 * "Content-Type" by its exact name). POST /ad reads an ad request (its body AES-encrypted when sent
 * as text/plain, as the SDK's protocol does) and answers with one image ad built from it: its id
 * and title from the slot and the app id, its image sized to the slot, its track URLs for every
 * event, its "data" encrypted the way the request was. It also serves that image (/img), the
 * landing page (/landing), the click visit of a download ad (/click) and the app file (/apk), and
 * takes event reports (/track) and deeplink reports (/report/djlink). Every request is kept in
 * order.
 */
public class AdServer {
    /** The trackType codes of the events an ad reports. */
    public static final int[] TRACK_TYPES = {1, 2, 3, 4, 5, 6, 7, 16, 17, 31, 32, 33, 34, 35, 39, 40};
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    public final ExecutorService workers = Executors.newCachedThreadPool();
    public int served;

    public AdServer() throws IOException {
        workers.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    workers.execute(() -> serve(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** The base URL the SDK's caller points its ad requests at. */
    public String url() {
        return "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort() + "/";
    }

    public void stop() throws IOException {
        socket.close();
        workers.shutdownNow();
    }

    /** How many requests so far start with the given path and query. */
    public int count(String prefix) {
        synchronized (requests) {
            return (int) requests.stream().filter(r -> r.startsWith(prefix)).count();
        }
    }

    private void serve(Socket client) {
        try (Socket s = client; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            String target = readLine(in).split(" ")[1].substring(1);
            Map<String, String> headers = new HashMap<>();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            requests.add(target);
            int q = target.indexOf('?');
            String[] type = {"application/json"};
            byte[] answer;
            try {
                answer = answer(q < 0 ? target : target.substring(0, q), parse(q < 0 ? null : target.substring(q + 1)),
                        String.valueOf(headers.get("content-type")).startsWith("text/plain"), new String(body, StandardCharsets.UTF_8), type);
            } catch (Exception e) {
                answer = ("{\"code\":400,\"msg\":" + JSONObject.quote(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8);
            }
            out.write(("HTTP/1.1 " + (answer == null ? "404 Not Found" : "200 OK") + "\r\nContent-Type: " + type[0]
                    + "\r\nContent-Length: " + (answer == null ? 0 : answer.length) + "\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            if (answer != null) {
                out.write(answer);
            }
        } catch (Exception ignored) {
            // the client went away
        }
    }

    /** The answer's body for a path (null for an unknown one); its content type goes in type[0]. */
    private byte[] answer(String path, Map<String, String> params, boolean encrypted, String body, String[] type) throws Exception {
        switch (path) {
            case "ad":
                JSONObject ad = buildAd(new JSONObject(encrypted ? AesCipher.decrypt(body) : body), params.get("appId"));
                String data = new JSONObject().put("reqId", UUID.randomUUID().toString())
                        .put("provider", "stand-in").put("ads", new JSONArray().put(ad)).toString();
                return new JSONObject().put("code", 0).put("data", encrypted ? AesCipher.encrypt(data) : data)
                        .toString().getBytes(StandardCharsets.UTF_8);
            case "img":
                BufferedImage img = new BufferedImage(size(params.get("w")), size(params.get("h")), BufferedImage.TYPE_INT_RGB);
                Graphics g = img.getGraphics();
                g.setColor(new Color(0x1E88E5));
                g.fillRect(0, 0, img.getWidth(), img.getHeight());
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(img, "png", png);
                type[0] = "image/png";
                return png.toByteArray();
            case "click":
                return new JSONObject().put("ret", 0).put("data", new JSONObject()
                        .put("dstlink", url() + "apk?ad=" + params.get("ad"))
                        .put("clickid", UUID.randomUUID().toString())).toString().getBytes(StandardCharsets.UTF_8);
            case "landing":
                type[0] = "text/html";
                return ("<html><body><h1>Ad " + params.get("ad") + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            case "apk":
                type[0] = "application/vnd.android.package-archive";
                return ("app of ad " + params.get("ad")).getBytes(StandardCharsets.UTF_8);
            case "track":
            case "report/djlink":
                type[0] = "text/plain";
                return "ok".getBytes(StandardCharsets.UTF_8);
            default:
                return null;
        }
    }

    /** One image ad for the request's slot, numbered in the order served. */
    private synchronized JSONObject buildAd(JSONObject request, String appId) throws Exception {
        JSONObject slot = request.getJSONObject("slot");
        String adId = slot.getString("slotId") + "-" + (++served);
        JSONArray tracks = new JSONArray();
        for (int type : TRACK_TYPES) {
            tracks.put(new JSONObject().put("trackType", type)
                    .put("urls", new JSONArray().put(url() + "track?type=" + type + "&ad=" + adId)));
        }
        return new JSONObject().put("adId", adId).put("title", "Ad " + served + " for " + appId)
                .put("desc", "Shown in slot " + slot.getString("slotId")).put("source", "stand-in")
                .put("creativeType", 2).put("interactionType", 2).put("renderStyle", 1)
                .put("images", new JSONArray().put(url() + "img?w=" + slot.optInt("width") + "&h=" + slot.optInt("height")))
                .put("clickAdUrl", url() + "landing?ad=" + adId).put("trackUrls", tracks);
    }

    private static int size(String value) {
        int n = value == null ? 0 : Integer.parseInt(value);
        return n > 0 && n <= 2000 ? n : 100;
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }
}
