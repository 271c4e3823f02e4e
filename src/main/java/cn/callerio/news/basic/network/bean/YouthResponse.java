package cn.callerio.news.basic.network.bean;

/**
 * The backend's answer envelope: whether it succeeded, its error code and message, and the items
 * that the request asked for.
 */
public class YouthResponse<T> {
    public boolean success;
    public int error_code;
    public String message;
    public T items;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getItems() {
        return items;
    }
}
