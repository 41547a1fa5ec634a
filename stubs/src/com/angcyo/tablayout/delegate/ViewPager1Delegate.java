/*
 * Stand-in for com.angcyo.tablayout.delegate.ViewPager1Delegate (angcyo's DslTabLayout library, not
 * served by Maven Central): joins a DslTabLayout to a ViewPager; the visible tabs in order are the
 * pages, a tapped tab shows its page and a shown page selects its tab.
 */
package com.angcyo.tablayout.delegate;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager1Delegate {
    public static void install(ViewPager viewPager, DslTabLayout tabLayout) {
        List<View> tabs = new ArrayList<>();
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            if (tabLayout.getChildAt(i).getVisibility() == View.VISIBLE) tabs.add(tabLayout.getChildAt(i));
        }
        for (int i = 0; i < tabs.size(); i++) {
            int page = i;
            tabs.get(i).setOnClickListener(v -> viewPager.setCurrentItem(page));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentItem(tabLayout.indexOfChild(tabs.get(position)));
            }
        });
        tabLayout.setCurrentItem(tabLayout.indexOfChild(tabs.get(viewPager.getCurrentItem())));
    }
}
