package cn.com.elrotor.composebase.beans;

/**
 * The plain answer of a request: its state code and message.
 */
public class BaseBean {
    public int statecode;
    public String message;

    public BaseBean() {
    }

    public BaseBean(int statecode, String message) {
        this.statecode = statecode;
        this.message = message;
    }
}
