package cn.com.elrotor.mobile.xhnnews.detail.bean

import cn.com.elrotor.composebase.beans.BaseBean

/** A news' detail as the CGI and cloud back-ends answer it. */
class NewsDetailPackage : BaseBean()
