package cn.com.elrotor.mobile.base.customview;

/**
 * A custom view built on the binding B, showing the data of its view model VM.
 */
public interface BaseViewImpl<B, VM> {
    void setData(VM data);
}
