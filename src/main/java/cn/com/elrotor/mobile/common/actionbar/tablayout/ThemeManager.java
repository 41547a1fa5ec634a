/*
 * Keeps one app-wide tab theme and pushes it to every bound tab layout. bindTabLayout attaches a
 * TabLayoutObserver to a shared live value. applyNewsTopBg turns a top-background config into a
 * theme and publishes it, or publishes all-null defaults when given null.
 */
package cn.com.elrotor.mobile.common.actionbar.tablayout;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.actionbar.tablayout.base.VocMutableLiveData;
import cn.com.elrotor.mobile.common.actionbar.tablayout.observer.TabLayoutObserver;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsTopBg;
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;

//用于管理颜色
public final class ThemeManager {

    /**
     * volatile so that the double-checked getInstance sees a fully built object across threads.
     */
    private static volatile ThemeManager instance;
    private NewsTopBg newsTopBg;

    /**
     * An all-null theme means "use default colors and indicator" to the observer, and
     * setValue(null) also falls back to it.
     */
    private VocMutableLiveData<TabLayoutObserver.TabLayoutTheme> themeLiveData = new VocMutableLiveData<TabLayoutObserver.TabLayoutTheme>(new TabLayoutObserver.TabLayoutTheme(null
            , null, null,null));

    @SuppressLint("ResourceType")
    private ThemeManager() {
        //私有化构造方法
    }

    // 使用锁以及双重检测机制 保证instance 的唯一性
    public static ThemeManager getInstance() {
        if (instance == null) {
            synchronized (ThemeManager.class) {
                if (instance == null) {
                    instance = new ThemeManager();
                }
            }
        }
        return instance;
    }


    // 传入一个isMedia参数时即使用媒体样式的tab布局
    public void bindTabLayout(LifecycleOwner lifecycleOwner, final MySmartTabLayout smartTabLayout, final PagerAdapter pagerAdapter, final ViewPager viewPager, boolean... isMedia) {
        // Each call adds a new observer tied to the given owner's lifecycle, so LiveData drops it
        // when that owner is destroyed.
        themeLiveData.observe(lifecycleOwner, new TabLayoutObserver(smartTabLayout, pagerAdapter, viewPager, isMedia != null && isMedia.length == 1));
    }

    public void applyNewsTopBg(NewsTopBg newsTopBg) {
        Log.d("newsTopBg", "newsTopBg : " + GsonUtils.toJson(newsTopBg));
        // A null argument resets to the default colors; one equal to the stored one changes
        // nothing.
        if (newsTopBg != null && !newsTopBg.equals(this.newsTopBg)) {
            if (themeLiveData != null) {
                themeLiveData.setValue(new TabLayoutObserver.TabLayoutTheme(newsTopBg.colorColumnTextNormal, newsTopBg.colorColumnTextSelected, newsTopBg.colorColumnTextUnderline,newsTopBg.iconHeadUnderline));
            }
            // Stored after publishing, so a later equal config returns early; this matters because
            // every dispatch makes observers reattach their adapters and post AdFinishEvent.
            this.newsTopBg = newsTopBg;
        } else if (newsTopBg == null) {
            // A null config always republishes the defaults, even when none was stored before.
            this.newsTopBg = null;
            // 还原成默认配色
            themeLiveData.setValue(new TabLayoutObserver.TabLayoutTheme(null, null, null, null));
        }
    }
}
