// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar): the state while seeking.
package com.warkiz.widget;

public class SeekParams {
    public final int progress;
    public final boolean fromUser;

    SeekParams(int progress, boolean fromUser) {
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
