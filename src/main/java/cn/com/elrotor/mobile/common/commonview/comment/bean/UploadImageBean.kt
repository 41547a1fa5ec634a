/*
 * Response type of the image upload, adding nothing to BaseBean.
 */
package cn.com.elrotor.mobile.common.commonview.comment.bean

import cn.com.elrotor.composebase.beans.BaseBean

class UploadImageBean : BaseBean()
