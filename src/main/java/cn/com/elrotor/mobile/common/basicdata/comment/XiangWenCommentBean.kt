/*
 * Declares a comment response type that adds nothing to BaseBean.
 */
package cn.com.elrotor.mobile.common.basicdata.comment

import cn.com.elrotor.composebase.beans.BaseBean

class XiangWenCommentBean : BaseBean()
