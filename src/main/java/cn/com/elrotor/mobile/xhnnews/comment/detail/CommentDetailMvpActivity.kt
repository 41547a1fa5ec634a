/*
 * Builds its view in code: a ScrollView holding a vertical LinearLayout, with one text line added
 * per reply. It loads only page 1 of the replies for the "id" extra through CommentApi.
 */
package cn.com.elrotor.mobile.xhnnews.comment.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.commonview.comment.api.CommentApi
import cn.com.elrotor.mobile.common.commonview.comment.bean.ReplyBean
import cn.com.elrotor.mobile.common.db.tables.Comment
import cn.com.elrotor.mobile.network.observerv2.BaseObserver

/**
 * A comment's replies (the comment of the "id" extra).
 */
class CommentDetailMvpActivity : BaseSlideBackActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        // A missing extra is sent as an empty id. Only page 1 is ever requested.
        CommentApi.loadReplies(intent.getStringExtra("id") ?: "", 1, BaseObserver(null, object : MvvmNetworkObserver<ReplyBean> {
            override fun onSuccess(t: ReplyBean?, isFromCache: Boolean) {
                // The reply data is written back to JSON and parsed as an array of Comment, so
                // each entry is read through the Comment fields. A null result adds nothing.
                GsonUtils.fromLocalJson(GsonUtils.toJson(t?.data), Array<Comment>::class.java)?.forEach {
                    list.addView(TextView(this@CommentDetailMvpActivity).apply { text = "${it.UserName}：${it.Content}" })
                }
            }

            // On failure only a toast shows, and the list stays empty.
            override fun onFailure(e: ResponseThrowable?) = MyToast.show(this@CommentDetailMvpActivity, e?.message)
        }))
    }

    companion object {
        fun start(context: Context, id: Int) {
            // The id is stored as a String because onCreate reads it with getStringExtra, which
            // would return null for an Int extra.
            context.startActivity(Intent(context, CommentDetailMvpActivity::class.java).putExtra("id", id.toString()))
        }
    }
}
