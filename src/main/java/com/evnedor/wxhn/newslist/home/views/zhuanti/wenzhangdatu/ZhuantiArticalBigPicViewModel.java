package com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangdatu;

import cn.com.elrotor.mobile.base.customview.BaseRouter;
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiBaseViewModel;

/**
 * The topic card 文章大图: its first news as a big picture (picture_title, pictureRouter) over the
 * rows of the others.
 */
public class ZhuantiArticalBigPicViewModel extends ZhuantiBaseViewModel {
    public String picture_title;
    public BaseRouter pictureRouter;
}
