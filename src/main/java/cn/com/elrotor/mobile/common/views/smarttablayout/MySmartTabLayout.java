/*
 * Adds a bitmap indicator and per-tab title styling to the library tab bar. setViewPager hooks a
 * listener whose scroll callbacks record the page and offset that dispatchDraw uses to slide the
 * bitmap between tab centres, and whose selection callback reapplies the bold title.
 * setCustomTabViewWithColors builds tabs whose title colour follows the selected state.
 */
package cn.com.elrotor.mobile.common.views.smarttablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * SmartTabLayout whose indicator can be a picture, drawn centred under the selected tab (and
 * tinted with the selected indicator colour), and whose tabs can take a normal and a selected text
 * colour.
 */
public class MySmartTabLayout extends SmartTabLayout {
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap indicatorBitmap;
    /**
     * Page index and fraction toward the next page, set from the pager's scroll and read by
     * dispatchDraw; position also picks the bold tab.
     */
    private int position;
    private float positionOffset;
    private boolean changeTitleStyleEnable;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            MySmartTabLayout.this.position = position;
            MySmartTabLayout.this.positionOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            updateTitleStyle(position);
        }
    };

    public MySmartTabLayout(Context context) {
        super(context);
    }

    public MySmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Draws the bitmap as the indicator in place of the line.
     */
    public void setCustomIndicatoBitmap(Bitmap bitmap) {
        indicatorBitmap = bitmap;
        // Calls super, not this, because with the bitmap set this class's override would make the
        // colour a transparent bitmap tint instead of hiding the line.
        super.setSelectedIndicatorColors(Color.TRANSPARENT);
        invalidate();
    }

    @Override
    public void setSelectedIndicatorColors(int... colors) {
        // Colours given before a bitmap go to the line, which then turns transparent, so a tint
        // needs a call after setCustomIndicatoBitmap; no colours clears it.
        if (indicatorBitmap == null) {
            super.setSelectedIndicatorColors(colors);
        } else {
            indicatorPaint.setColorFilter(colors.length == 0 ? null : new PorterDuffColorFilter(colors[0], PorterDuff.Mode.SRC_IN));
            invalidate();
        }
    }

    /**
     * Tabs from the layout, their title in the TextView textViewId, coloured normalColor and
     * selectedColor when selected.
     */
    public void setCustomTabViewWithColors(int layoutResId, int textViewId, int normalColor, int selectedColor) {
        // The first matching state set wins, so selected comes before the empty set that matches
        // every other tab.
        ColorStateList colors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selectedColor, normalColor});
        setCustomTabView((container, position, adapter) -> {
            View tab = LayoutInflater.from(container.getContext()).inflate(layoutResId, container, false);
            TextView title = tab.findViewById(textViewId);
            title.setText(adapter.getPageTitle(position));
            title.setTextColor(colors);
            return tab;
        });
    }

    /**
     * Whether the selected tab's title (a tab that is a TextView) is bold.
     */
    public void setChangeTitleStyleEnable(boolean enable) {
        changeTitleStyleEnable = enable;
        updateTitleStyle(position);
    }

    private void updateTitleStyle(int selected) {
        // Walks tabs up to the first index with no tab; only a tab that is itself a TextView
        // changes, so a title inside an inflated layout keeps its typeface.
        for (int i = 0; getTabAt(i) != null; i++) {
            if (getTabAt(i) instanceof TextView) {
                ((TextView) getTabAt(i)).setTypeface(null, changeTitleStyleEnable && i == selected ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        super.setViewPager(viewPager);
        // super runs first so the library gets the pager even when it is null; with no pager, the
        // listener and bold state stay as they were.
        if (viewPager == null) return;
        position = viewPager.getCurrentItem();
        positionOffset = 0;
        // Removing first keeps repeated calls with the same pager from adding the listener twice.
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        updateTitleStyle(position);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getTabAt(position);
        if (indicatorBitmap == null || tab == null) return;
        // Example: selected centre 100 px, next centre 300 px, offset 0.25 gives 100 + 200 × 0.25
        // = 150 px.
        float center = tab.getLeft() + tab.getWidth() / 2f;
        View next = positionOffset > 0 ? getTabAt(position + 1) : null;
        if (next != null) {
            center += (next.getLeft() + next.getWidth() / 2f - center) * positionOffset;
        }
        // Tab lefts are measured inside the strip (child 0), so its left is added; the bitmap sits
        // on the view's bottom edge.
        View strip = getChildAt(0);
        canvas.drawBitmap(indicatorBitmap, strip.getLeft() + center - indicatorBitmap.getWidth() / 2f,
                getHeight() - indicatorBitmap.getHeight(), indicatorPaint);
    }
}
