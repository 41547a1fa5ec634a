package cn.com.elrotor.loginutil.activity.xhn.views.models;

import android.view.View;

/**
 * An item of the personal centre's grids: its icon, title, optional subtitle and badge image, and
 * what a tap does (the listener, else opening the url).
 */
public class FunctionModel {
    public String title;
    public int icon;
    public int subImage;
    public String subTitle;
    public String url;
    public View.OnClickListener clickListener;
}
