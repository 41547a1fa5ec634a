package cn.com.elrotor.composebase.beans;

import com.squareup.moshi.Json;

/**
 * The server's common answer: its state (1 for success), error id and message.
 */
public class BaseBean {
    public int statecode;

    @Json(name = "error_id")
    public int errorID;

    public String message;

    public BaseBean() {
    }

    public BaseBean(int statecode, String message) {
        this.statecode = statecode;
        this.message = message;
    }
}
