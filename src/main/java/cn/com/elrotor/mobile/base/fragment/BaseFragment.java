package cn.com.elrotor.mobile.base.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;

/**
 * Base of the app's fragments: the content view it keeps, its context once attached, and its
 * subscription to the event bus (until it is destroyed).
 */
public class BaseFragment extends Fragment {
    protected View contentView;
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    protected void bindRxBus() {
        RxBus.getDefault().register(this);
    }

    /**
     * Closes the loading dialog of the screen the fragment is on.
     */
    public void dismissCustomDialog() {
        if (getActivity() instanceof BaseSlideBackActivity) {
            ((BaseSlideBackActivity) getActivity()).dismissCustomDialog();
        }
    }

    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
