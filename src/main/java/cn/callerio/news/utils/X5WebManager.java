package cn.callerio.news.utils;

import android.content.Context;

/**
 * Prepares the web engine the app's pages use, once. X5 stands on android.webkit here, which
 * needs no loading, so init only marks it ready.
 */
public class X5WebManager {
    private static final X5WebManager INSTANCE = new X5WebManager();
    private volatile boolean inited;

    public static X5WebManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (inited) {
            return;
        }
        inited = true;
    }
}
