/*
 * Shows one hot word from the hot_search_view layout and passes a tap to the host. The tap reaches
 * the host only when the view's context implements OnHotSearchClickListener; otherwise it does
 * nothing.
 */
package cn.com.elrotor.mobile.xhnsearch.search.hotsearchview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.customview.ICustomView;
import cn.com.elrotor.mobile.xhnsearch.R;

/**
 * A hot word; a tap searches it on the screen that shows it.
 */
public class HotSearchView extends LinearLayout implements ICustomView<HotSearchViewModel> {
    private final TextView name;

    public HotSearchView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.hot_search_view, this, true);
        name = findViewById(R.id.hot_search_name);
    }

    @Override
    public void setData(HotSearchViewModel data) {
        name.setText(data.hotSearch.searchName);
        // Each call replaces the listener, so a reused view searches the word it was last given.
        setOnClickListener(v -> {
            if (getContext() instanceof OnHotSearchClickListener) {
                ((OnHotSearchClickListener) getContext()).onHotSearchClick(data.hotSearch.searchName);
            }
        });
    }
}
