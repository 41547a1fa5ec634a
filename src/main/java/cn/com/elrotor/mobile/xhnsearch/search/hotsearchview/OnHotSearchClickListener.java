package cn.com.elrotor.mobile.xhnsearch.search.hotsearchview;

/**
 * The screen that hosts the hot words: a tapped word is searched there.
 */
public interface OnHotSearchClickListener {
    void onHotSearchClick(String keyword);
}
