/*
 * An observer that applies a TabLayoutTheme to either a MySmartTabLayout or a DslTabLayout,
 * depending on which constructor built it. Each change sets the indicator image, the tab text
 * colors and the underline color, falling back to defaults when a theme field is empty. It also
 * reattaches the ViewPager adapter and posts AdFinishEvent. Both constructors register with RxBus,
 * so a MainActivityDestroyEvent can null the view references and unregister, after which onChanged
 * does nothing.
 */
package cn.com.elrotor.mobile.common.actionbar.tablayout.observer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.rxbusevent.AdFinishEvent;
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityDestroyEvent;
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;

import com.angcyo.tablayout.DslTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class TabLayoutObserver implements Observer<TabLayoutObserver.TabLayoutTheme> {

    /*
     * SmartTabLayout用于改变颜色的字段
     * */
    private MySmartTabLayout smartTabLayout;
    /*
     * PagerAdapter
     * */
    private PagerAdapter pagerAdapter;
    private ViewPager viewPager;
    /**
     * When true, media_tab_layout_cloud is used instead of custom_tab_layout as the tab item
     * layout.
     */
    private boolean isMedia;

    /*
     * DslTabLayout用于改变颜色的字段
     * */
    private DslTabLayout dslTabLayout;


    /*
     * 修改 itemTextColorSelected itemTextColorNormal IndicatorColor 颜色的函数同事传入参数略有不同
     * */
    public TabLayoutObserver(final MySmartTabLayout smartTabLayout, final PagerAdapter pagerAdapter, final ViewPager viewPager, boolean isMedia) {
        this.smartTabLayout = smartTabLayout;
        this.pagerAdapter = pagerAdapter;
        this.viewPager = viewPager;
        this.isMedia = isMedia;
        // Registers with RxBus; the @Subscribe handler below later calls unregister for this same
        // object.
        RxBus.getDefault().takeInActivity(this);
    }

    @Subscribe
    public void onMainActivityDestroy(MainActivityDestroyEvent destroyEvent) {
        // 主页销毁时释放对控件的引用并取消订阅
        this.smartTabLayout = null;
        this.dslTabLayout = null;
        this.pagerAdapter = null;
        this.viewPager = null;
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onChanged(TabLayoutTheme tabLayoutTheme) {
        //改变字体颜色
        if (smartTabLayout != null){
            // A non-empty iconHeadUnderline is fetched with Glide as a bitmap and applied when it
            // arrives, so the indicator image changes asynchronously; an empty one applies the
            // icon_title mipmap at once.
            if (!TextUtils.isEmpty(tabLayoutTheme.iconHeadUnderline)){
                Glide.with(smartTabLayout.getContext()).asBitmap().load(tabLayoutTheme.iconHeadUnderline).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        smartTabLayout.setCustomIndicatoBitmap(resource);

                    }
                });
            } else {
                smartTabLayout.setCustomIndicatoBitmap(((BitmapDrawable)BaseApplication.INSTANCE.getResources().getDrawable(R.mipmap.icon_title)).getBitmap());
            }


            // Custom colors need both strings non-empty; if either is missing, the tab view is
            // rebuilt without explicit colors. Color.parseColor throws IllegalArgumentException on
            // unparsable text, so theme colors must be strings such as "#FF0000".
            if (!TextUtils.isEmpty(tabLayoutTheme.normalColor) && !TextUtils.isEmpty(tabLayoutTheme.selectedColor)){
                smartTabLayout.setCustomTabViewWithColors(isMedia?R.layout.media_tab_layout_cloud:R.layout.custom_tab_layout, R.id.custom_tab_title, Color.parseColor(tabLayoutTheme.normalColor), Color.parseColor(tabLayoutTheme.selectedColor));
            } else {
                smartTabLayout.setCustomTabView(isMedia?R.layout.media_tab_layout_cloud:R.layout.custom_tab_layout, R.id.custom_tab_title);
            }
        }

        if (dslTabLayout != null){
            if (!TextUtils.isEmpty(tabLayoutTheme.normalColor) && !TextUtils.isEmpty(tabLayoutTheme.selectedColor)){
                // The selected color goes to tabSelectColor and the normal color to tabDeselectColor.
                dslTabLayout.getTabLayoutConfig().setTabSelectColor(Color.parseColor(tabLayoutTheme.selectedColor));
                dslTabLayout.getTabLayoutConfig().setTabDeselectColor(Color.parseColor(tabLayoutTheme.normalColor));
            } else {
                // Fixed fallback colors used when either theme color is empty.
                dslTabLayout.getTabLayoutConfig().setTabSelectColor(Color.parseColor("#191F24"));
                dslTabLayout.getTabLayoutConfig().setTabDeselectColor(Color.parseColor("#505154"));
            }
        }


        // Runs on every theme change, not only the first: the adapter is set on the ViewPager
        // again, any SmartTabLayout is rebound to it, the adapter is notified and AdFinishEvent is
        // posted. viewPager must be non-null whenever pagerAdapter is.
        if (pagerAdapter != null){
            viewPager.setAdapter(pagerAdapter);
            if (smartTabLayout != null) {
                smartTabLayout.setViewPager(viewPager);
            }
            pagerAdapter.notifyDataSetChanged();
            RxBus.getDefault().post(new AdFinishEvent());

        }

        //改变指示器颜色
        if (smartTabLayout != null) {
            // When the news_my_indicatorGravity string resource is "3", a theme underline color is
            // ignored and the current indicator color stays.
            if (!TextUtils.isEmpty(tabLayoutTheme.underlineColor)) {
                if (!TextUtils.equals(BaseApplication.INSTANCE.getResources().getString(R.string.news_my_indicatorGravity), "3")) {
                    smartTabLayout.setSelectedIndicatorColors(Color.parseColor(tabLayoutTheme.underlineColor));
                }

            }
            else{
                // Without an underline color, the tabUnderDeviderColor resource is applied only on
                // API 23 (M) or later; older devices keep the current indicator color.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    smartTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(BaseApplication.INSTANCE, R.color.tabUnderDeviderColor));
                }
            }
        }

    }

    /*
     * 修改 itemTextColorSelected itemTextColorNormal IndicatorColor 颜色的函数同事传入参数略有不同
     * */
    public TabLayoutObserver(final DslTabLayout dslTabLayout, final PagerAdapter pagerAdapter, final ViewPager viewPager, boolean isMedia) {
        // Same setup as the other constructor but for a DslTabLayout; smartTabLayout stays null,
        // so onChanged only recolors the DslTabLayout and reattaches the adapter.
        this.dslTabLayout = dslTabLayout;
        this.pagerAdapter = pagerAdapter;
        this.viewPager = viewPager;
        this.isMedia = isMedia;
        RxBus.getDefault().takeInActivity(this);
    }

    /**
     * A plain holder of theme strings; any field may be null, which onChanged treats as "use the
     * default".
     */
    public static class TabLayoutTheme {
        public String normalColor,selectedColor,underlineColor,iconHeadUnderline;

        /**
         * Leaves iconHeadUnderline null, which selects the default icon_title indicator image.
         */
        public TabLayoutTheme(String normalColor, String selectedColor, String underlineColor) {

            this.normalColor = normalColor;
            this.selectedColor = selectedColor;
            this.underlineColor = underlineColor;

        }

        public TabLayoutTheme(String normalColor, String selectedColor, String underlineColor, String iconHeadUnderline) {
            this.normalColor = normalColor;
            this.selectedColor = selectedColor;
            this.underlineColor = underlineColor;
            this.iconHeadUnderline = iconHeadUnderline;
        }
    }
}
