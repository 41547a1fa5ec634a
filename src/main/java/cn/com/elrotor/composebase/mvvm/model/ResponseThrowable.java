package cn.com.elrotor.composebase.mvvm.model;

/**
 * A failed request: the HTTP status or business error code, or {@link #UNKNOWN} when there is none.
 */
public class ResponseThrowable extends Exception {
    public static final int UNKNOWN = -1;

    public int code;

    public ResponseThrowable(Throwable cause, int code) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
    }

    public ResponseThrowable(String message, int code) {
        super(message);
        this.code = code;
    }
}
