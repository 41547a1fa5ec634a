package cn.com.elrotor.mobile.base.tips;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.R;

/**
 * Shows the loading, empty and error tips in place of a content view: a text view put beside the
 * content in its parent, with the content's layout params; the content is hidden while a tip
 * shows.
 */
public class DefaultTipsHelper {
    public interface RefreshListener {
        void callRefresh();
    }

    public interface NoDataClickListener {
        void noDataOnClick();
    }

    private final View content;
    private final TextView tips;
    private boolean loading;
    private NoDataClickListener noDataClickListener;

    /**
     * A tap on the empty tip (showEmpty with a picture) goes to noDataClickListener.
     */
    public DefaultTipsHelper(Context context, View content, RefreshListener refreshListener, NoDataClickListener noDataClickListener) {
        this(context, content, refreshListener);
        this.noDataClickListener = noDataClickListener;
    }

    public DefaultTipsHelper(Context context, View content, RefreshListener refreshListener) {
        this.content = content;
        tips = new TextView(context);
        tips.setId(R.id.tips_view);
        tips.setGravity(Gravity.CENTER);
        tips.setVisibility(View.GONE);
        tips.setOnClickListener(v -> {
            if (tips.getCompoundDrawables()[1] != null) {
                if (noDataClickListener != null) noDataClickListener.noDataOnClick();
            } else if (tips.isClickable()) {
                showLoading(true);
                refreshListener.callRefresh();
            }
        });
        ViewGroup parent = (ViewGroup) content.getParent();
        parent.addView(tips, parent.indexOfChild(content) + 1, content.getLayoutParams());
    }

    /**
     * @param isFirstPage only the first page's loading shows the tip
     */
    public void showLoading(boolean isFirstPage) {
        if (!isFirstPage) return;
        loading = true;
        show(tips.getResources().getString(R.string.tips_loading), false);
    }

    /**
     * Ends the loading tip; an empty or error tip stays.
     */
    public void hideLoading() {
        if (!loading) return;
        loading = false;
        tips.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        loading = false;
        show(tips.getResources().getString(R.string.tips_empty), false);
    }

    /**
     * The empty tip over the picture; a tap goes to the no-data listener.
     */
    public void showEmpty(int imageRes) {
        showEmpty();
        tips.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
        tips.setClickable(true);
    }

    public void setPaddingTop(int paddingTop) {
        tips.setPadding(tips.getPaddingLeft(), paddingTop, tips.getPaddingRight(), tips.getPaddingBottom());
    }

    /**
     * Only an error of the first page shows the tip, which reloads when tapped.
     */
    public void showError(boolean isFirstPage, String message) {
        if (!isFirstPage) return;
        loading = false;
        show(tips.getResources().getString(R.string.tips_error, message == null ? "" : message), true);
    }

    private void show(String text, boolean retry) {
        tips.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tips.setText(text);
        tips.setClickable(retry);
        tips.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
    }
}
