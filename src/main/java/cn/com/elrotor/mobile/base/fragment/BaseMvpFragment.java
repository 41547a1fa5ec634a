package cn.com.elrotor.mobile.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;

/**
 * A fragment with its presenter: its view is the data-binding view when it uses data binding, else
 * the layout of setContentView(); then it creates the presenter (if any) and runs init(). Lists page through pageId; initTips puts the loading, empty and error tips in place
 * of a content view.
 */
public abstract class BaseMvpFragment<P> extends BaseFragment {
    protected P presenter;
    protected int pageId = 1;
    protected DefaultTipsHelper tips;

    protected abstract int setContentView();

    protected P createPresenter() {
        return null;
    }

    protected abstract void init();

    protected boolean isUserDataBinding() {
        return false;
    }

    protected View getDataBindingView(ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = isUserDataBinding() ? getDataBindingView(container) : inflater.inflate(setContentView(), container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        init();
    }

    protected void initTips(View content, DefaultTipsHelper.RefreshListener refreshListener, DefaultTipsHelper.NoDataListener noDataListener) {
        tips = new DefaultTipsHelper(mContext, content, refreshListener, noDataListener);
    }

    /**
     * With showErrorView the error tip shows in place of the content, else the content shows.
     */
    public void showError(boolean showErrorView) {
        if (showErrorView) {
            tips.showError(true, null);
        } else {
            tips.hideLoading();
        }
    }

    public void showContent() {
        tips.hide();
    }

    public void showEmpty() {
        tips.showEmpty();
    }

    public void showCustomDialog(int messageRes) {
        if (getActivity() instanceof BaseSlideBackActivity) {
            ((BaseSlideBackActivity) getActivity()).showCustomDialog(getString(messageRes));
        }
    }
}
