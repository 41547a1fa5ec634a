package cn.com.elrotor.mobile.xhnnews.xinhunanhao.event

/**
 * Posted when the user follows or unfollows a Xinhunan account.
 */
class XinHuNanHaoFocusChangeEvent
