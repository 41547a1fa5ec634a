package cn.com.elrotor.mobile.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;

/**
 * Base of the app's own screens: the common title bar (ids common_left, common_title) and the
 * loading / empty / error tips over the screen's content.
 */
public class BaseSlideBackActivity extends AppCompatActivity {
    protected Context mContext;
    private DefaultTipsHelper tipsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * Shows the loading tips in place of content; tapping the error tips shows loading again and
     * calls refreshListener.
     */
    protected void initTips(View content, DefaultTipsHelper.RefreshListener refreshListener) {
        tipsHelper = new DefaultTipsHelper(this, content, refreshListener);
        tipsHelper.showLoading(true);
    }

    protected void initCommonTitleBar(String title, View.OnClickListener listener) {
        ((TextView) findViewById(R.id.common_title)).setText(title);
        findViewById(R.id.common_left).setOnClickListener(listener);
    }

    protected void showEmpty() {
        tipsHelper.showEmpty();
    }

    protected void hideLoading() {
        tipsHelper.hideLoading();
    }

    protected void showError(boolean isFirstPage, String message) {
        tipsHelper.showError(isFirstPage, message);
    }
}
