/*
 * A pull-to-refresh header that is only a centred Lottie animation, started in the constructor and
 * repeating without end. The header itself is the view the refresh layout adds, and its background
 * takes the first primary colour it is given; an empty colour list leaves the background as it
 * was.
 */
package cn.com.elrotor.mobile.common.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.elrotor.mobile.common.R;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The app's pull-down header: the refresh animation (res/raw/refresh_lottie.json), looping.
 */
public class MyRefreshLottieHeader extends FrameLayout implements RefreshHeader {
    public MyRefreshLottieHeader(Context context) {
        super(context);
        LottieAnimationView animationView = new LottieAnimationView(context);
        animationView.setAnimation(R.raw.refresh_lottie);
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.playAnimation();
        // 60 dp converted to pixels, so at density 3.0 the square is 180 px.
        int size = (int) (60 * context.getResources().getDisplayMetrics().density);
        addView(animationView, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
    }
}
