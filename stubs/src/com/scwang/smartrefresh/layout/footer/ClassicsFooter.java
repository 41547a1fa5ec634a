// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (see SmartRefreshLayout.java): the pull-up
// hint text.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // The text stays fixed here, while ClassicsFooter changes it as loading proceeds.
        setText("上拉加载更多");
    }

    @Override
    public View getView() {
        return this;
    }
}
