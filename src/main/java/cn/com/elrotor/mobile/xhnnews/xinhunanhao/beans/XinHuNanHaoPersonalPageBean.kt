package cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans

import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/**
 * An account's personal page (no caller reads it in this code).
 */
class XinHuNanHaoPersonalPageBean : VocBaseResponse()
