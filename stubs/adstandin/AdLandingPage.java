package adstandin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Shared part of the ad-network stand-ins: the landing page that a tap on an ad opens, as the
 * networks open their advertisers' pages. The page is the ad's own, named by its slot, served by a
 * small HTTP server on this machine's loopback (the advertisers' pages can't be had), and shown in a
 * plain web view page.
 */
public class AdLandingPage extends Activity {

    private static HttpServer server;

    /** Opens the landing page of the ad of [slot]. */
    public static void open(Context context, String slot) {
        Intent intent = new Intent(context, AdLandingPage.class).setData(Uri.parse(url(slot)));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The landing page's address: the loopback server's, started on first use. */
    static synchronized String url(String slot) {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/landing/", exchange -> {
                String name = exchange.getRequestURI().getPath().substring("/landing/".length());
                byte[] page = ("<html><body><h1>广告落地页</h1><p>广告位 " + name + "</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, page.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(page);
                }
            });
            server.start();
        }
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort()
                + "/landing/" + Uri.encode(slot);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(String.valueOf(getIntent().getData()));
    }
}
