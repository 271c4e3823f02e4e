package cn.callerio.news.config;

/**
 * Keys of the extras that the app hands between its screens.
 */
public final class AppConstants {
    /** A web page's tips dialog (a Parcelable). */
    public static final String KEY_DIALOG_TIPS = "dialog_tips";
    /** Whether a web page shows its option menu. */
    public static final String KEY_WEB_OPTION = "web_option";

    private AppConstants() {
    }
}
