package cn.com.elrotor.mobile.base.model;

/**
 * The outcome of a model's call: its result or failure, then the end of the call.
 */
public interface BaseCallbackInterface<T> {
    void onSuccess(T t);

    void onFailure(T t);

    void onFinish();
}
