// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// a layout that takes its header and footer from the process-wide default creators; pulling it
// down by 60 dp while its content is at the top refreshes.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (sHeaderCreator != null) {
            addEdgeView(sHeaderCreator.createRefreshHeader(context, this).getView(), Gravity.TOP);
        }
        if (sFooterCreator != null) {
            addEdgeView(sFooterCreator.createRefreshFooter(context, this).getView(), Gravity.BOTTOM);
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    private void addEdgeView(View view, int gravity) {
        // Header and footer stay hidden in this stub, so a pull shows no header, whereas
        // SmartRefreshLayout reveals the header as the content is pulled down.
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    private static final int PULL_DP = 60;
    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private float downY;

    /**
     * This stand-in has no pull-up loading, so there is nothing to enable.
     */
    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    private boolean refreshEnabled = true;

    public RefreshLayout setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
        return this;
    }

    /**
     * Shows the given header in place of the default one.
     */
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i).getVisibility() == GONE && ((LayoutParams) getChildAt(i).getLayoutParams()).gravity == Gravity.TOP) removeViewAt(i);
        }
        addEdgeView(header.getView(), Gravity.TOP);
        return this;
    }

    /**
     * Refreshes at once, as a pull would.
     */
    public boolean autoRefresh() {
        if (refreshing || refreshListener == null) return false;
        refreshing = true;
        refreshListener.onRefresh(this);
        return true;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Only the flag is cleared, at once, whereas SmartRefreshLayout first shows the finished
        // state and then animates its header back.
        refreshing = false;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && canPull()
                && event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_UP && canPull()
                && event.getY() - downY > PULL_DP * getResources().getDisplayMetrics().density) {
            refreshing = true;
            // canPull has just checked that the listener is set, so this call has one to reach.
            refreshListener.onRefresh(this);
        }
        return canPull();
    }

    /**
     * Not while refreshing, and only when no shown child can scroll further up.
     */
    private boolean canPull() {
        if (!refreshEnabled || refreshing || refreshListener == null) return false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child.canScrollVertically(-1)) return false;
        }
        return true;
    }
}
