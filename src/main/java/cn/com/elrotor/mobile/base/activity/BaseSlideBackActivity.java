package cn.com.elrotor.mobile.base.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.elrotor.mobile.base.R;

/**
 * Base of the app's inner screens: the common title bar (back button common_left, title
 * common_center) and a loading dialog.
 */
public class BaseSlideBackActivity extends AppCompatActivity {
    protected Context mContext;
    private ProgressDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected void initCommonTitleBar(String title, View.OnClickListener listener) {
        ((TextView) findViewById(R.id.common_center)).setText(title);
        findViewById(R.id.common_left).setOnClickListener(listener);
    }

    protected void showCustomDialog(String message) {
        if (customDialog == null) {
            customDialog = new ProgressDialog(this);
            customDialog.setCancelable(false);
        }
        customDialog.setMessage(message);
        customDialog.show();
    }

    public void dismissCustomDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissCustomDialog();
        super.onDestroy();
    }
}
