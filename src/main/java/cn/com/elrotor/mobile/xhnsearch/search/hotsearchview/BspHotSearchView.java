/*
 * Shows one hot word in the BSP layout and passes a tap to the host. The tap reaches the host only
 * when the view's context implements OnHotSearchClickListener; otherwise it does nothing.
 */
package cn.com.elrotor.mobile.xhnsearch.search.hotsearchview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.customview.ICustomView;
import cn.com.elrotor.mobile.xhnsearch.databinding.BspHotSearchViewBinding;

/**
 * A hot word of the BSP search screen; a tap searches it on the screen that shows it.
 */
public class BspHotSearchView extends LinearLayout implements ICustomView<HotSearchViewModel> {
    private final BspHotSearchViewBinding binding;

    public BspHotSearchView(Context context) {
        super(context);
        binding = BspHotSearchViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * The word goes into the first child of rootLayout, which must be a TextView. Each call
     * replaces the click listener, so a reused view searches the word it was last given.
     */
    @Override
    public void setData(HotSearchViewModel data) {
        ((TextView) binding.rootLayout.getChildAt(0)).setText(data.hotSearch.searchName);
        setOnClickListener(v -> {
            if (getContext() instanceof OnHotSearchClickListener) {
                ((OnHotSearchClickListener) getContext()).onHotSearchClick(data.hotSearch.searchName);
            }
        });
    }
}
