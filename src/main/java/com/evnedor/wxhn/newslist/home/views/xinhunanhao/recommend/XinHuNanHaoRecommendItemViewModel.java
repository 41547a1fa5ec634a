package com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A recommended Xinhunan account.
 */
public class XinHuNanHaoRecommendItemViewModel extends BaseViewModel {
    public String account_id;
    public String account_name;
    public String avatar;
    public String describe;
}
