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

    public interface NoDataListener {
        void noDataOnClick();
    }

    private final View content;
    private final TextView tips;
    private boolean loading;
    private boolean retry;
    private NoDataListener noDataListener;

    /**
     * A tap on the empty tip goes to noDataListener.
     */
    public DefaultTipsHelper(Context context, View content, RefreshListener refreshListener, NoDataListener noDataListener) {
        this(context, content, refreshListener);
        this.noDataListener = noDataListener;
    }

    public DefaultTipsHelper(Context context, View content, RefreshListener refreshListener) {
        this.content = content;
        tips = new TextView(context);
        tips.setId(R.id.tips_view);
        tips.setGravity(Gravity.CENTER);
        tips.setVisibility(View.GONE);
        tips.setOnClickListener(v -> {
            if (retry) {
                showLoading(true);
                refreshListener.callRefresh();
            } else if (noDataListener != null && !loading) {
                noDataListener.noDataOnClick();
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

    public void setPaddingTop(int top) {
        tips.setPadding(tips.getPaddingLeft(), top, tips.getPaddingRight(), tips.getPaddingBottom());
    }

    public void setPaddingBottom(int bottom) {
        tips.setPadding(tips.getPaddingLeft(), tips.getPaddingTop(), tips.getPaddingRight(), bottom);
    }

    /**
     * Shows the content, whatever tip showed.
     */
    public void hide() {
        loading = false;
        tips.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        loading = false;
        show(tips.getResources().getString(R.string.tips_empty), false);
        tips.setClickable(noDataListener != null);
    }

    /**
     * The empty tip over the picture.
     */
    public void showEmpty(int imageRes) {
        showEmpty();
        tips.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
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
        this.retry = retry;
        tips.setClickable(retry);
        tips.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
    }
}
