package cn.com.elrotor.mobile.base.customview;

/**
 * A list item view that shows the data it is given.
 */
public interface ICustomView<T> {
    void setData(T data);
}
