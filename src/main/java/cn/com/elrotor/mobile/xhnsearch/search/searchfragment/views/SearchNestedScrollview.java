package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling page of the search screen that holds the search history and the hot words.
 */
public class SearchNestedScrollview extends NestedScrollView {
    public SearchNestedScrollview(Context context) {
        super(context);
    }

    public SearchNestedScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
