package cn.callerio.news;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import cn.callerio.news.backend.BackendServer;
import com.youth.mob.basic.network.MobMediaApiService;
import com.youth.mob.server.MobMediaServer;
import cn.callerio.news.network.ApiConfig;
import cn.callerio.news.ui.splash.SplashAdActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app in Robolectric against the backend stand-in on this machine.
 * The launcher asks for the user agreement and is answered as a user would, the app lands on its
 * home page, and the screen is printed; then each step given (tap:ID, text:ID=TEXT, scroll:ID, back,
 * wait:MS, link:URI to open the app with a deep link, wechat:CODE to sign WeChat's user CODE in,
 * who agrees to the app's WeChat sign-in, wxmsg:EXT for WeChat opening the app with a shared card's message, or
 * install:PACKAGE for the user installing that app) is taken and the screen printed again.
 * The last screen is drawn to target/start-screen.png where native graphics work.
 */
public class Start {

    /** The run itself, a Robolectric test that JUnit runs from main. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void run() {
            ApiConfig.setServerUrl(System.getProperty("start.server"));
            MobMediaApiService.INSTANCE.setBaseUrl(System.getProperty("start.mobServer"));
            AppHost host = new AppHost();
            WeChat wechat = new WeChat().install();
            host.otherApps = wechat;
            host.launch(new Intent(Intent.ACTION_MAIN));
            print("start", host);
            if (host.top() != null && host.top().findViewById(R.id.splash_agree) != null) {
                host.tap("splash_agree");
                host.settle(1000);
                print("tap:splash_agree", host);
            }
            for (String step : System.getProperty("start.steps", "").split("\n")) {
                if (step.isEmpty()) {
                    continue;
                }
                if (step.startsWith("tap:")) {
                    host.tap(step.substring(4));
                } else if (step.startsWith("text:")) {
                    host.text(step.substring(5, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
                } else if (step.startsWith("scroll:")) {
                    host.scroll(step.substring(7));
                } else if (step.equals("back")) {
                    host.back();
                } else if (step.startsWith("wait:")) {
                    host.settle(Long.parseLong(step.substring(5)));
                } else if (step.startsWith("wechat:")) {
                    wechat.signIn(step.substring(7));
                } else if (step.startsWith("wxmsg:")) {
                    wechat.openApp(step.substring(6));
                } else if (step.startsWith("install:")) {
                    install(step.substring(8));
                } else if (step.startsWith("link:")) {
                    host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(step.substring(5))));
                } else {
                    throw new IllegalArgumentException("unknown step " + step);
                }
                host.settle(500);
                print(step, host);
            }
            File png = new File("target/start-screen.png");
            System.out.println(host.png(png) ? "screen drawn to " + png : "no PNG: this host has no native graphics");
        }

        /** Prints the screen once the splash ad page has closed (a user sees it until then), whatever the machine's load. */
        private static void print(String step, AppHost host) {
            host.waitOut(SplashAdActivity.class, 10000);
            System.out.println("---- after " + step);
            System.out.print(host.screen());
        }
    }

    /** Puts another app on the phone, as the user installing it from the market: a plain app with a launcher page. */
    static void install(String app) {
        PackageInfo info = new PackageInfo();
        info.packageName = app;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = app;
        ShadowPackageManager phone = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        phone.installPackage(info);
        ComponentName launcher = new ComponentName(app, app + ".Main");
        phone.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        phone.addIntentFilterForActivity(launcher, filter);
    }

    public static void main(String[] args) {
        BackendServer server = new BackendServer().start();
        System.setProperty("start.server", server.getUrl());
        MobMediaServer mobServer = new MobMediaServer().start();
        System.setProperty("start.mobServer", mobServer.getUrl());
        System.setProperty("start.steps", String.join("\n", args));
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        mobServer.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
