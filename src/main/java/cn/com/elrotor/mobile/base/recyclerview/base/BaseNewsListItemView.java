package cn.com.elrotor.mobile.base.recyclerview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A news list item drawn by a classic View from its data-binding layout: setData binds the item's
 * view model, a tap on the item goes to onRootClick.
 */
public abstract class BaseNewsListItemView<B extends ViewDataBinding, VM> extends FrameLayout {
    protected B dataBinding;
    protected VM viewModel;
    protected final boolean isInList;

    public BaseNewsListItemView(Context context, boolean isInList) {
        super(context);
        this.isInList = isInList;
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), setViewLayoutId(), this, true);
        dataBinding.getRoot().setOnClickListener(this::onRootClick);
    }

    public void setData(VM viewModel) {
        this.viewModel = viewModel;
        setDataToView(viewModel);
        dataBinding.executePendingBindings();
    }

    public abstract int setViewLayoutId();

    public abstract void setDataToView(VM viewModel);

    public abstract void onRootClick(View v);

    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
