package ijiami_1011.s.s;

/**
 * Stand-in for the ijiami protector's string decoder. It decodes nothing: every hidden string is
 * empty here, so what rests on them (com.xiaomi.onetrack.cache's SQL, keys, requests) can't work.
 */
public final class s {
    public static String d(byte[] data, String key) {
        return "";
    }
}
