// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// a plain layout around one content view with the pull-to-refresh its callers use: pulling the
// content down from its top moves it down by half the pull, and letting go after a pull of 64dp or
// more keeps it down while refreshing and calls the refresh listener; finishRefresh moves it back.
// Load-more is only switched on or off.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener onRefreshListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 64 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = getChildAt(0);
                if (!refreshing && event.getY() - downY > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getChildAt(0);
        float pulled = Math.max(0, event.getY() - downY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (content != null) content.setTranslationY(pulled / 2);
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (pulled >= triggerDistance && onRefreshListener != null) {
                    refreshing = true;
                    if (content != null) content.setTranslationY(triggerDistance / 2);
                    onRefreshListener.onRefresh(this);
                } else if (content != null) {
                    content.setTranslationY(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (content != null && !refreshing) content.setTranslationY(0);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        View content = getChildAt(0);
        if (content != null) content.setTranslationY(0);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }
}
