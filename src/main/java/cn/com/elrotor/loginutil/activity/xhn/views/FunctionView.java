/*
 * Binds a FunctionModel to one inflated grid item and decides what a tap on it does. The
 * constructor inflates the item layout into the view itself and keeps its four child views.
 * setData then fills those views and installs the click handler, so a tap does nothing until
 * setData has run. A model without a listener falls back to open(), which sends links starting
 * with "http" to the in-app web route through ARouter and hands any other url to the system as a
 * view intent.
 */
package cn.com.elrotor.loginutil.activity.xhn.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.activity.xhn.views.models.FunctionModel;
import cn.com.elrotor.mobile.base.customview.ICustomView;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * An item of the personal centre's grids. A tap runs the item's listener; an item without one
 * opens its url: a web page in the app's browser, any other link (the app's own scheme) by an
 * intent.
 */
public class FunctionView extends LinearLayout implements ICustomView<FunctionModel> {
    private final ImageView iconView;
    private final ImageView subImageView;
    private final TextView titleView;
    private final TextView subTitleView;

    public FunctionView(Context context) {
        super(context);
        // attachToRoot true makes this LinearLayout the parent of the inflated views, which is why
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.personal_function_item, this, true);
        iconView = findViewById(R.id.function_icon);
        subImageView = findViewById(R.id.function_sub_image);
        titleView = findViewById(R.id.function_title);
        subTitleView = findViewById(R.id.function_sub_title);
    }

    @Override
    public void setData(FunctionModel model) {
        iconView.setImageResource(model.icon);
        // A subImage of 0 means no badge: the view is hidden and setImageResource is skipped,
        // since 0 is not a usable resource id.
        subImageView.setVisibility(model.subImage == 0 ? GONE : VISIBLE);
        if (model.subImage != 0) subImageView.setImageResource(model.subImage);
        titleView.setText(model.title);
        subTitleView.setVisibility(TextUtils.isEmpty(model.subTitle) ? GONE : VISIBLE);
        subTitleView.setText(model.subTitle);
        // The listener is replaced on every setData, so a reused item takes the new model's
        // behaviour; the fallback lambda captures this model's url.
        setOnClickListener(model.clickListener != null ? model.clickListener : v -> open(model.url));
    }

    private void open(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http")) {
            ARouter.getInstance().build("/social_sdk_library/web").withString("url", url).navigation();
        } else {
            // FLAG_ACTIVITY_NEW_TASK lets the start work even when the view's context is not an
            // activity.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
