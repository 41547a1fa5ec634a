/*
 * Shows a bottom popup with a paged list of comments for one witness item. When built with the
 * four-argument constructor and isReplyList set to true, it instead lists the replies under one
 * comment and pins that comment in a header view. onCreate sets up the bottom bar, the tips helper
 * and the RecyclerView, then loads page 1. loadComments picks the reply or comment endpoint from
 * replyList and sends the result to one of two observers, which replace or extend the adapter data
 * and drive its load-more state through the shared page counter. Opening an editor requires login;
 * posting a comment or reply reloads page 1 and sends a WitnessAddCommentEvent on RxBus.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.rxbusevent.WitnessAddCommentEvent
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.common.utils.ICommentCallback
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.witness.detail.adapter.WitnessCommentAdapter
import cn.com.elrotor.mobile.xhnmedia.witness.detail.api.WitnessDetailApi
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessCommentPackage
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessReplyPackage

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BottomPopupView

import androidx.recyclerview.widget.RecyclerView

/**
 * 证言评论列表View
 */
@SuppressLint("ViewConstructor")
class WitnessCommentListPopupView constructor(context: Context, private var witnessId: String) : BottomPopupView(context) {
    /**
     * 回复列表评论数据
     */
    private var originalComment: WitnessCommentPackage.CommentDataBean? = null
    /**
     * The last requested page, starting at 1. Both list callbacks read this field, not the
     * argument given to loadComments, to choose between replacing and appending, so the two must
     * agree.
     */
    private var page = 1
    /**
     * Assigned only by the secondary constructor and read only as the id passed to getReplyList in
     * reply mode.
     */
    private var commentId = ""
    /**
     * Target of postReply. It is set by onItemChildClick, by the child-reply listener or by
     * openEditor in reply mode before the editor dialog opens.
     */
    private var replyId = ""

    /**
     * Handles main-list pages. A non-empty page replaces the adapter data when page is 1 and is
     * appended otherwise. A page with fewer than 10 items ends load-more, so a page of 7 stops
     * further paging.
     */
    private val commentCallBack = object : MvvmNetworkObserver<WitnessCommentPackage> {
        override fun onSuccess(data: WitnessCommentPackage, isFromCache: Boolean) {
            val list = data.data!!.list!!.data
            if (list.isNotEmpty()) {
                if (page <= 1) {
                    commentAdapter.setList(list)
                    if (list.size < 10) {
                        commentAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                } else {
                    commentAdapter.addData(list)
                    if (list.size < 10) {
                        MyToast.show(context, "没有更多了！")
                        commentAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                }
            } else {
                // An empty page shows a toast if rows are already listed, or the empty tip if none
                // are. Either way, load-more is ended.
                if (commentAdapter.data.isNotEmpty()) {
                    if (page <= 1) {
                        MyToast.show(context, "没有数据！")
                    } else {
                        MyToast.show(context, "没有更多了！")
                    }
                } else {
                    tipsHelper.showEmpty(R.mipmap.tips_no_comment)
                }
                commentAdapter.loadMoreModule.loadMoreEnd(false)
            }
            // Closes a running load-more so its footer can trigger again. Loads that were not
            // started by load-more skip this step.
            if (commentAdapter.loadMoreModule.isLoading) {
                commentAdapter.loadMoreModule.loadMoreComplete()
            }
            tipsHelper.hideLoading()
        }


        // The error tip takes whether the list is empty as its first argument. For a later page,
        // page is stepped back so the next load-more asks for the same page again: failing on page
        // 3 leaves page at 2, and loadNextPage requests 3 once more.
        override fun onFailure(e: ResponseThrowable) {
            if (commentAdapter.loadMoreModule.isLoading) {
                commentAdapter.loadMoreModule.loadMoreComplete()
            }
            tipsHelper.hideLoading()
            MyToast.show(BaseApplication.INSTANCE, e.message)
            tipsHelper.showError(commentAdapter.data.isEmpty(), e.message)
            if (page > 1) {
                page--
                commentAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    /**
     * Uses the same paging rules as commentCallBack. It also stores the origial comment from each
     * response and rebinds the header whenever that comment is non-null, on every page.
     */
    private val replyCallBack = object : MvvmNetworkObserver<WitnessReplyPackage> {
        override fun onSuccess(value: WitnessReplyPackage, isFromCache: Boolean) {
            // The !! operators throw a NullPointerException here if the response has no data.
            val list = value.data!!.data
            originalComment = value.data!!.origial
            originalComment?.let {
                bindOriginalComment()
            }
            if (list.isNotEmpty()) {
                if (page <= 1) {
                    commentAdapter.setList(list)
                    if (list.size < 10) {
                        commentAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                } else {
                    commentAdapter.addData(list)
                    if (list.size < 10) {
                        MyToast.show(context, "没有更多了！")
                        commentAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                }
            } else {
                if (commentAdapter.data.isNotEmpty()) {
                    if (page <= 1) {
                        MyToast.show(context, "没有数据！")
                    } else {
                        MyToast.show(context, "没有更多了！")
                    }
                } else {
                    tipsHelper.showEmpty(R.mipmap.tips_no_comment)
                }
                commentAdapter.loadMoreModule.loadMoreEnd(false)
            }
            if (commentAdapter.loadMoreModule.isLoading) {
                commentAdapter.loadMoreModule.loadMoreComplete()
            }
            tipsHelper.hideLoading()
        }

        // Applies the same page rollback and load-more handling as commentCallBack, in a different
        // order.
        override fun onFailure(e: ResponseThrowable) {
            MyToast.show(BaseApplication.INSTANCE, e.message)
            tipsHelper.showError(commentAdapter.data.isEmpty(), e.message)
            if (page > 1) {
                page--
                commentAdapter.loadMoreModule.loadMoreFail()
            }
            if (commentAdapter.loadMoreModule.isLoading) {
                commentAdapter.loadMoreModule.loadMoreComplete()
            }
            tipsHelper.hideLoading()
        }
    }

    /**
     * 定义回复评论弹框的回调
     */
    private val addCommentCallBack = object : ICommentCallback {
        // Posts a top-level comment on the witness. On success it resets page to 1, reloads with
        // the loading tip, shows the server message and posts a WitnessAddCommentEvent carrying
        // witnessId.
        override fun addComment(content: String) {
            WitnessDetailApi.postComment(witnessId, content, BaseObserver<BaseBean>(null, object : MvvmNetworkObserver<BaseBean> {
                override fun onSuccess(value: BaseBean, isFromCache: Boolean) {
                    page = 1
                    loadComments(page,true)
                    Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
                    RxBus.getInstance().post(WitnessAddCommentEvent(witnessId))
                }

                override fun onFailure(e: ResponseThrowable) {
                    Toast.makeText(context, e.message!!, Toast.LENGTH_SHORT).show()
                }
            }))

        }

        // Nothing happens when the edit dialog reports dismissal.
        override fun dismiss() {
        }
    }

    private val addReplyCallBack = object : ICommentCallback {
        override fun addComment(content: String) {
            // Sends the reply against whatever replyId holds when the user submits, so replyId
            // must be set before the editor opens. Success handling matches addCommentCallBack.
            WitnessDetailApi.postReply(witnessId, replyId, content, BaseObserver<BaseBean>(null, object : MvvmNetworkObserver<BaseBean> {
                override fun onSuccess(value: BaseBean, isFromCache: Boolean) {
                    page = 1
                    loadComments(page,true)
                    Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
                    RxBus.getInstance().post(WitnessAddCommentEvent(witnessId))
                }

                override fun onFailure(e: ResponseThrowable) {
                    Toast.makeText(context, e.message!!, Toast.LENGTH_SHORT).show()
                }
            }))
        }

        override fun dismiss() {
        }
    }

    /**
     * These views are looked up again on every access rather than cached, so they only resolve
     * after the popup layout is inflated, from onCreate onward.
     */
    private val mRecyclerView get() = findViewById<RecyclerView>(R.id.mRecyclerView)
    private val original_view get() = findViewById<View>(R.id.original_view)

    /**
     * Both lateinit fields are assigned in onCreate by initTipsHelper and initRecyclerView. The
     * network callbacks use them, so loadComments must not run before those calls.
     */
    private lateinit var tipsHelper: DefaultTipsHelper
    private lateinit var commentAdapter: WitnessCommentAdapter
    private var replyList: Boolean = false

    /**
     * With isReplyList set to true, the popup lists the replies of commentId. With false it
     * behaves like the primary constructor and commentId goes unused.
     */
    constructor(context: Context, witnessId: String, commentId: String, isReplyList: Boolean) : this(context, witnessId) {
        this.commentId = commentId
        this.replyList = isReplyList
    }

    /**
     * When the user is not logged in, it shows a toast, navigates to /user/login through ARouter
     * and returns false so the caller opens nothing.
     */
    private fun checkLogin(): Boolean {
        return if (!SharedPreferencesTools.isLogin()) {
            MyToast.show("您还未登录,请先登录")
            ARouter.getInstance().build("/user/login").navigation()
            false
        } else {
            true
        }
    }

    /**
     * 获取总评论数据
     */
    private fun loadComments(page: Int,isShowLoading :Boolean) {
        // The flag is true for the first load and after a successful post, and false for paging
        // and for the tips helper's reload.
        tipsHelper.showLoading(isShowLoading)
        if (replyList) {
            // Reply mode queries by commentId alone; witnessId is not sent.
            WitnessDetailApi.getReplyList(commentId, page, BaseObserver<WitnessReplyPackage>(null, replyCallBack))
        } else {
            WitnessDetailApi.getCommentList(witnessId, page, BaseObserver<WitnessCommentPackage>(null, commentCallBack))
        }
    }


    /**
     * 初始化占位信息
     */
    private fun initTipsHelper() {
        // Passes the helper two actions: reloading from page 1 without the loading tip, and
        // opening the editor with an empty name.
        tipsHelper = DefaultTipsHelper(context, mRecyclerView, { this.resetAndLoad() }, { openNewCommentEditor() })
        tipsHelper.setPaddingTop(context.resources.getDimensionPixelOffset(R.dimen.x20))
        // The original-comment header is shown only in reply mode. Its contents are filled later
        // by bindOriginalComment once a reply page arrives.
        if (replyList) {
            original_view.visibility = View.VISIBLE
        }
    }

    /**
     * Resets the field as well as passing 1, because the callbacks read the field to decide
     * whether to replace or append.
     */
    private fun resetAndLoad() {
        page = 1
        loadComments(1,false)
    }

    /**
     * 点击评论
     */
    private fun openNewCommentEditor() {
        openEditor("")
    }

    /**
     * Fills the header from originalComment and sets its button listeners again on each reply
     * page. addTime and upvote must parse as numbers, or toLong and toInt throw. If the comment id
     * is stored as liked, the count shows upvote plus one: upvote "12" displays formatCount(13),
     * with flipper child 1.
     */
    private fun bindOriginalComment() {
        //头像
        CommonTools.loadHeadImage(context, originalComment!!.avatar, original_view.findViewById(R.id.iv_head), R.mipmap.ic_user_head, R.mipmap.ic_user_head, Color.parseColor("#FF867D"))

        //用户名
        original_view.findViewById<TextView>(R.id.tv_username).text = originalComment!!.userName
        //证言评论内容

        original_view.findViewById<TextView>(R.id.tv_comment_content).text = originalComment!!.content
        //时间
        original_view.findViewById<TextView>(R.id.tv_time).text = DateUtil.formatterDate(originalComment!!.addTime.toLong())
        // This raw value is overwritten a few lines below by the formatted count.
        original_view.findViewById<TextView>(R.id.lv_Item_likes_count).text = originalComment!!.upvote
        //评论按钮的点击事件
        original_view.findViewById<View>(R.id.btn_comment).setOnClickListener { onCommentButtonClick(it) }

        //点赞按钮的点击事件
        original_view.findViewById<View>(R.id.btn_zan).setOnClickListener { onZanButtonClick(it) }

        //判断是否被点赞过
        val count = originalComment!!.upvote.toInt()
        if (SharedPreferencesTools.isCommentZan(context, originalComment!!.id)) {
            original_view.findViewById<ViewFlipper>(R.id.comment_like_vf).displayedChild = 1
            original_view.findViewById<TextView>(R.id.lv_Item_likes_count).text = CommonTools.formatCount(count + 1)
        } else {
            original_view.findViewById<ViewFlipper>(R.id.comment_like_vf).displayedChild = 0
            original_view.findViewById<TextView>(R.id.lv_Item_likes_count).text = CommonTools.formatCount(count)
        }
    }

    /**
     * 点赞按钮的点击事件
     */
    private fun onZanButtonClick(view: View?) {
        // Passes the whole header view, so updateLikes finds the count text and the ViewFlipper
        // inside it.
        val callBack = AddZanCallBack(originalComment!!, view!!)
        WitnessDetailApi.postZan(witnessId, originalComment!!.id, BaseObserver<BaseBean>(null, callBack))
    }

    /**
     * 评论按钮的点击事件
     */
    private fun onCommentButtonClick(v: View?) {
        // In reply mode, openEditor resets replyId to the original comment's id before the dialog
        // shows.
        openEditor(originalComment!!.userName)
    }

    /**
     * 点赞成功回调
     */
    private class AddZanCallBack(private val comment: WitnessCommentPackage.CommentDataBean, private val itemView: View) : MvvmNetworkObserver<BaseBean> {

        /**
         * Records the like locally by comment id and displays the bean's upvote plus one, so "5"
         * becomes "6". The bean's own upvote field is left unchanged.
         */
        override fun onSuccess(value: BaseBean?, isFromCache: Boolean) {
            SharedPreferencesTools.setCommentZan(BaseApplication.INSTANCE, comment.id)
            val likeCount = (comment.upvote.toInt() + 1).toString()
            updateLikes(likeCount, itemView)
        }

        override fun onFailure(e: ResponseThrowable) {
            MyToast.show(BaseApplication.INSTANCE, e.message)
        }

        /**
         * Returns without changes on an empty count or a null view. Otherwise it sets the count,
         * colours it red and switches the flipper to child 1, the liked state.
         */
        private fun updateLikes(zans: String, view: View?) {
            if (TextUtils.isEmpty(zans) || view == null) {
                return
            }
            //更新文字
            val likeCountTv = view.findViewById<TextView>(R.id.lv_Item_likes_count)
            likeCountTv.text = zans
            likeCountTv.setTextColor(Color.parseColor("#F6261E"))
            view.findViewById<ViewFlipper>(R.id.comment_like_vf).displayedChild = 1
        }
    }


    private fun initRecyclerView() {
        // The child-reply listener stores the tapped reply's id before opening the editor, so
        // addReplyCallBack posts the reply under that id.
        commentAdapter = WitnessCommentAdapter(R.layout.item_witness_comment, arrayListOf(), witnessId, object : WitnessCommentAdapter.ChildReplyListener {
            override fun onChildReply(replyId: String, userName: String) {
                this@WitnessCommentListPopupView.replyId = replyId
                openEditor(userName)
            }
        })
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // Load-more goes through loadNextPage, which increments page before requesting.
        commentAdapter.loadMoreModule.setOnLoadMoreListener { this.loadNextPage() }
        commentAdapter.setOnItemChildClickListener { adapter, view, position -> onItemChildClick(adapter, view, position) }

        mRecyclerView.adapter = commentAdapter
    }

    /**
     * 加载下页
     */
    private fun loadNextPage() {
        // The increment happens before the request; a failure in either callback undoes it.
        page++
        loadComments(page,false)
    }


    /**
     * 该评论项子View的点击事件（评论、点赞）
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // Casts the row to CommentDataBean; a row of any other type throws a ClassCastException.
        val itemData = adapter.data[position] as WitnessCommentPackage.CommentDataBean
        when (view?.id) {
            R.id.btn_comment -> {
                replyId = itemData.id
                openEditor(itemData.userName)
            }
            R.id.btn_zan -> {
                replyId = itemData.id
                // Returns null when the row's view is not currently bound, and in that case no
                // like is posted. The returned view is btn_zan, and updateLikes searches inside it
                // for the count and flipper.
                val itemView = commentAdapter.getViewByPosition(position, R.id.btn_zan)
                if (itemView != null) {
                    val callBack = AddZanCallBack(itemData, itemView)
                    WitnessDetailApi.postZan(witnessId, itemData.id, BaseObserver<BaseBean>(null, callBack))
                }
            }
        }
    }

    /**
     * 点击评论
     */
    private fun initBottomBar() {
        // Opens the editor with an empty name: a new comment in the main list, or a reply to the
        // original comment in reply mode.
        findViewById<LinearLayout>(R.id.btn_pinglun).setOnClickListener { onBottomBarClick(it) }
    }

    private fun onBottomBarClick(v: View?) {
        openEditor("")
    }



    /**
     * 打开回复对话框
     */
    private fun openEditor(userName: String) {
        // In the reply list, replyId is always reset to the original comment, and the prompt names
        // either the given user or that comment's author; nothing opens until originalComment is
        // loaded. In the main list, an empty name opens a new-comment dialog. Otherwise it
        // replies using the replyId the caller just set.
        if (checkLogin()) {
            if (replyList) {
                if (originalComment == null) return
                replyId = originalComment!!.id
                if (userName.isNotEmpty()) {
                    WitnessCommentEditDialog.showReplyDialog(context, addReplyCallBack, "回复 $userName：")
                } else {
                    WitnessCommentEditDialog.showReplyDialog(context, addReplyCallBack, "回复 ${originalComment!!.userName}：")
                }
            } else {
                if (userName.isNotEmpty()) {
                    WitnessCommentEditDialog.showReplyDialog(context, addReplyCallBack, "回复 $userName：")
                } else {
                    WitnessCommentEditDialog.showCommentDialog(context, addCommentCallBack)
                }
            }
        }
    }

    /**
     * The order matters here: both init calls assign the lateinit fields that the first
     * loadComments and its callbacks use. At this point page is still 1.
     */
    override fun onCreate() {
        initBottomBar()
        initTipsHelper()
        initRecyclerView()
        loadComments(page,true)
    }
    /**
     * This layout must contain mRecyclerView, original_view and btn_pinglun, which the class looks
     * up by id.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_witness_list_layout
    }
}
