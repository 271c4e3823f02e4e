package com.umeng.analytics;

/**
 * Stand-in for the Umeng analytics agent: it keeps the session setting and sends nothing.
 */
public class MobclickAgent {
    private static long sessionContinueMillis = 30000L;

    public static void setSessionContinueMillis(long millis) {
        sessionContinueMillis = millis;
    }
}
