/*
 * A MutableLiveData that hands a new observer the current value at once and swaps null or
 * empty-string writes for the value given to the constructor.
 */
package cn.com.elrotor.mobile.common.actionbar.tablayout.base;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class VocMutableLiveData<T> extends MutableLiveData<T> {

    /**
     * Not passed to the super constructor, so getValue() stays null until the first setValue or
     * postValue.
     */
    private T defaultValue;

    public VocMutableLiveData( T defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, observer);
        //注册时立即分发一次当前值
        if (getValue() != null) {
            observer.onChanged(getValue());
        }
    }

    @Override
    public void setValue(T value) {
        // For example, setValue(null) stores defaultValue.
        if (value == null || "".equalsIgnoreCase(String.valueOf(value))) {
            super.setValue(defaultValue);
        } else {
            super.setValue(value);
        }
    }

    @Override
    public void postValue(T value) {
        if (value == null || "".equalsIgnoreCase(String.valueOf(value))) {
            super.postValue(defaultValue);
        } else {
            super.postValue(value);
        }
    }
}
