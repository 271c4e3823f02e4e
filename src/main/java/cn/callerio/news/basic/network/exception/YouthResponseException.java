package cn.callerio.news.basic.network.exception;

/**
 * An answer that the backend refused: its error code, its message, and the extra value that some
 * codes carry.
 */
public class YouthResponseException extends RuntimeException {
    private final int errorCode;
    private final String extra;

    public YouthResponseException(int errorCode, String message, String extra) {
        super(message);
        this.errorCode = errorCode;
        this.extra = extra;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getExtra() {
        return extra;
    }
}
