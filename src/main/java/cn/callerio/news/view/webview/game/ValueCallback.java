package cn.callerio.news.view.webview.game;

/**
 * A value handed back to the page, such as the files chosen for a file input.
 */
public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
