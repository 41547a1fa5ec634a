package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend.XinHuNanHaoRecommendItemViewModel

/**
 * The head of the followed-accounts tab: the accounts the user follows.
 */
class XinHuNanHaoFocusViewModel(private val accounts: List<XinHuNanHaoRecommendItemViewModel>) : BaseViewModel() {
    fun focusItems(): List<XinHuNanHaoRecommendItemViewModel> = accounts
}
