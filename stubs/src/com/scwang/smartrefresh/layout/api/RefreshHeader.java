// Stand-in for SmartRefreshLayout 1.x's RefreshHeader (see SmartRefreshLayout.java).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /**
     * @param colors the background colour, then the colour of the header's content
     */
    void setPrimaryColors(int... colors);
}
