/*
 * Shows the comment list for a news item or a topic, lets the user publish, reply to or delete
 * comments, and for topics adds a banner of related news. init reads the fragment arguments,
 * builds the views and two adapters, sets up tips and starts the first load. The presenter answers
 * through the View callbacks showHotComments, showLatestComments, showComments, onRefreshComplete,
 * showNoMore and showError. Writing goes through a CommentDialog whose callback is picked by
 * isReplyingToUser, and both dismiss paths bring the bottom bar back. pageId is shared by refresh,
 * load-more and error handling, so each of them must keep it in step with the last page requested.
 */
package cn.com.elrotor.mobile.xhnnews.comment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewImpl
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.base.widget.commondialog.CommonDialog
import cn.com.elrotor.mobile.common.db.tables.Comment
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.rxbusevent.PublishEvent
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import cn.com.elrotor.mobile.common.utils.DexterExt
import cn.com.elrotor.mobile.common.utils.ICommentCallback
import cn.com.elrotor.mobile.common.views.CommentDialog
import cn.com.elrotor.mobile.common.views.RoundedBackgroundSpan
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.comment.adapter.CommentRvAdapter
import cn.com.elrotor.mobile.xhnnews.comment.contract.CommentContract
import cn.com.elrotor.mobile.xhnnews.comment.detail.CommentDetailMvpActivity
import cn.com.elrotor.mobile.xhnnews.comment.model.HuatiRelatedNewsModel
import cn.com.elrotor.mobile.xhnnews.comment.presenter.CommentPresenter

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.evnedor.wxhn.newslist.databinding.ItemLeaderEditorBinding
import com.evnedor.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil
import com.evnedor.wxhn.newslist.newslistfragment.views.editorbanner.EditorBannerItemViewModel
import com.evnedor.wxhn.newslist.newslistfragment.views.editorview.EditorView
import com.evnedor.wxhn.newslist.newslistfragment.views.editorview.EditorViewModel
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * One instance serves as listener for pull-to-refresh, adapter load-more, item and child clicks,
 * reply clicks and the related-news model, so all of those sources call back into the state held
 * here.
 */
class CommentFragment : BaseMvpFragment<CommentPresenter>(), CommentContract.View, View.OnClickListener,
    OnRefreshListener,
    OnLoadMoreListener, OnItemClickListener, CommentRvAdapter.ReplyClickListener,
    OnItemChildClickListener,
    IBaseModelListener<List<News_list>> {
    override fun setContentView() = R.layout.comment_fragment
    /**
     * Each of these getters calls findViewById again on every access; nothing is cached, and the
     * casts fail if the layout lacks the id or uses another view type.
     */
    private val comment_smartLayout get() = findViewById(R.id.comment_smartLayout) as SmartRefreshLayout
    private val comment_recyclerview get() = findViewById(R.id.comment_recyclerview) as RecyclerView
    private val btn_pinglun get() = findViewById(R.id.btn_pinglun) as TextView
    private val tv_zhengwen get() = findViewById(R.id.tv_zhengwen)
    private val img_zhengwen get() = findViewById(R.id.img_zhengwen)
    private val btn_to_detail get() = findViewById(R.id.btn_to_detail)
    private val tv_title get() = findViewById(R.id.tv_title) as TextView
    private val tv_title_line get() = findViewById(R.id.tv_title_line)
    private val devide_line_for_topic get() = findViewById(R.id.devide_line_for_topic)
    /**
     * This is the only view getter typed nullable, so calls on it go through the safe-call
     * operator.
     */
    private val detail_bottom: View? get() = findViewById(R.id.detail_bottom)
    private val bottom_shadow get() = findViewById(R.id.bottom_shadow)
    /**
     * Used as the target id for loadComments, publishComment, replyComment and
     * HuatiRelatedNewsModel, and sent as topicid when a topic comment is published.
     */
    private var newsId: String = ""
    /**
     * Read from the "zt" argument and always sent to the presenter as a decimal string.
     */
    private var commentType = 0


    private var docId: String = ""
    private var newsUrl: String = ""
    private var newsTitle: String = ""
    private var newsFlag: String = ""
    private var isTopic: Boolean = false
    private var relatedNewsModel: HuatiRelatedNewsModel? = null
    private var openCommentOnStart: Boolean = false
    private var commentDialog: CommentDialog? = null
    private lateinit var mRvAdapter: CommentRvAdapter
    private lateinit var selectRvAdapter: CommentRvAdapter
    private var hotHeaderView: View? = null
    private var latestHeaderView: View? = null
    private var selectHeaderView: View? = null
    private var selectRecyclerView: RecyclerView? = null
    /**
     * Parent id for replies; it comes from the arguments, a tapped comment's ID, or
     * showCommentActions, and replyDialogCallBack sends it with the reply.
     */
    private var replyId: String = ""
    /**
     * Built in showCommentInput and put in front of the typed text when a reply is sent; it stays
     * empty when no user name is given.
     */
    private var replyHint: String = ""
    /**
     * onActivityResult reopens the input only when this code comes back with RESULT_OK.
     */
    private val loginRequestCode = 1000
    /**
     * Only the value 1 allows writing; any other value makes showCommentInput return at once and
     * sets the closed label on the bottom button.
     */
    private var replyEnabled: Int = 1
    /**
     * Chooses replyDialogCallBack when true and commentDialogCallBack when false; onReplyClick
     * sets it and openPublish clears it.
     */
    private var isReplyingToUser = false
    private var replyUserName: String = ""
    private var defaultPaddingEnabled: Boolean = false

    /**
     * Sends a new top-level comment only when checkContent accepts the text, showing a submit
     * progress dialog and logging a publish event tagged with news_id; rejected text sends
     * nothing.
     */
    private val commentDialogCallBack = object : ICommentCallback {
        override fun onSubmit(content: String) {
            if (CommentPresenter.checkContent(content)) {
                showCustomDialog(R.string.submit)
                presenter.publishComment(
                    newsId,
                    content,
                    commentType.toString()
                )

                Monitor.getInstance().onEvent(
                    "news_comment_publish",
                    Monitor.buildParams(Pair("news_id", newsId))
                )
            }

        }

        // Dismissing the dialog shows the bottom bar that showCommentInput hid before opening it.
        override fun dismiss() {
            showDetailBottom()
        }
    }


    /**
     * Same flow as commentDialogCallBack, but the text goes under replyId with replyHint in front
     * of it, and no monitor event is logged.
     */
    private val replyDialogCallBack = object : ICommentCallback {
        override fun onSubmit(content: String) {
            if (CommentPresenter.checkContent(content)) {
                showCustomDialog(R.string.submit)
                presenter.replyComment(
                    newsId,
                    replyId,
                    replyHint + content,
                    commentType.toString()
                )
            }
        }

        override fun dismiss() {
            showDetailBottom()
        }

    }

    /**
     * When beginComment was passed, the input opens right away: as a reply only if both reply_id
     * and reply_username are non-empty, otherwise as a new comment. It runs before refreshComments
     * in init, so the dialog can appear before any comments arrive.
     */
    private fun setupTips() {

        if (openCommentOnStart) {
            if (!TextUtils.isEmpty(replyId) && !TextUtils.isEmpty(replyUserName)) {
                onReplyClick(replyUserName)
            } else {
                openPublish()
            }
        }
        // The retry action reloads the comments, and tapping the empty state opens the publish
        // flow.
        initTips(comment_smartLayout, object : DefaultTipsHelper.RefreshListener {
            override fun callRefresh() {
                refreshComments()
            }
        }, object : DefaultTipsHelper.NoDataListener {
            override fun noDataOnClick() {
                openPublish()
            }
        })

        if (defaultPaddingEnabled) {
            tips.setPaddingBottom(mContext.resources.getDimensionPixelOffset(R.dimen.x200))
        }

    }

    /**
     * A missing bundle or key falls back to the defaults here; is_reply defaults to 1, so writing
     * stays enabled unless the caller passes another value.
     */
    private fun readArguments() {
        isTopic = arguments?.getBoolean("isTopic") ?: false
        openCommentOnStart = arguments?.getBoolean("beginComment") ?: false
        defaultPaddingEnabled = arguments?.getBoolean("isAddDefaultPadding") ?: false
        commentType = arguments?.getInt("zt") ?: 0
        replyEnabled = arguments?.getInt("is_reply", 1) ?: 1
        docId = arguments?.getString("did") ?: ""
        newsUrl = arguments?.getString("url") ?: ""
        newsTitle = arguments?.getString("title") ?: ""
        newsFlag = arguments?.getString("isNews") ?: ""
        newsId = arguments?.getString("news_id") ?: ""
        replyId = arguments?.getString("reply_id") ?: ""
        replyUserName = arguments?.getString("reply_username") ?: ""
    }

    /**
     * Pull-up loading on the refresh layout is turned off; paging comes from the adapter's
     * loadMoreModule, which calls onLoadMore.
     */
    private fun setupMainList() {
        comment_smartLayout.setEnableLoadMore(false)
        comment_smartLayout.setRefreshHeader(ClassicsHeader(mContext))
        comment_smartLayout.setOnRefreshListener(this)
        mRvAdapter = CommentRvAdapter(mContext, R.layout.item_comment, ArrayList())
        mRvAdapter.run {
            setOnItemChildClickListener(this@CommentFragment)
            setOnItemClickListener(this@CommentFragment)
            setReplyClickListener(this@CommentFragment)
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
            loadMoreModule.setOnLoadMoreListener(this@CommentFragment)
        }
        comment_recyclerview.setHasFixedSize(true)
        comment_recyclerview.layoutManager = LinearLayoutManager(mContext)
        comment_recyclerview.adapter = mRvAdapter
    }

    /**
     * The main adapter gets two headers in this order: selectHeaderView, which holds its own
     * RecyclerView for hot comments under the hot title, then the latest title. Both stay hidden
     * until data arrives. The hot adapter has no load-more listener, so it never pages. This must
     * run after setupMainList because it adds headers to mRvAdapter.
     */
    private fun setupSelectList() {
        // Title text and, through createHeaderView, the header layout both depend on isTopic, so
        // readArguments must run first.
        hotHeaderView = createHeaderView(mContext, if (!isTopic) "热门评论" else "热门互动")
        latestHeaderView = createHeaderView(mContext, if (!isTopic) "最新评论" else "最新互动")
        selectHeaderView = View.inflate(mContext, R.layout.item_select_comment_layout, null)
        selectRecyclerView =
            selectHeaderView?.let { it.findViewById<View>(R.id.select_comment_recyclerview) as RecyclerView }

        selectHeaderView?.visibility = View.GONE
        latestHeaderView?.visibility = View.GONE
        selectRvAdapter = CommentRvAdapter(mContext, R.layout.item_comment, ArrayList())
        selectRvAdapter.run {
            setOnItemChildClickListener(this@CommentFragment)
            setOnItemClickListener(this@CommentFragment)
            setReplyClickListener(this@CommentFragment)
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        }
        selectRecyclerView?.setHasFixedSize(true)
        selectRecyclerView?.layoutManager = LinearLayoutManager(mContext)
        selectRecyclerView?.adapter = selectRvAdapter

        selectRvAdapter.addHeaderView(hotHeaderView!!)
        mRvAdapter.addHeaderView(selectHeaderView!!)
        mRvAdapter.addHeaderView(latestHeaderView!!)
    }

    /**
     * Registers this fragment as click handler for the bottom button and the body links. News
     * pages show the title, bottom bar and shadow; topics hide them and show a separate divider
     * instead.
     */
    private fun setupViews() {
        btn_pinglun.setOnClickListener(this)
        tv_zhengwen.setOnClickListener(this)
        img_zhengwen.setOnClickListener(this)
        btn_to_detail.setOnClickListener(this)
        if (!isTopic) {
            tv_title.visibility = View.VISIBLE
            tv_title_line.visibility = View.VISIBLE
            tv_title.text = newsTitle
        } else {
            tv_title.visibility = View.GONE
            tv_title_line.visibility = View.GONE
            devide_line_for_topic.visibility = View.VISIBLE
        }

        if (!isTopic) {
            detail_bottom?.visibility = View.VISIBLE
            bottom_shadow.visibility = View.VISIBLE
            if (replyEnabled == 1) {
                btn_pinglun.setText(R.string.say_something_text)
            } else {
                btn_pinglun.setText(R.string.comment_close_text)
            }
        } else {
            detail_bottom?.visibility = View.GONE
            bottom_shadow.visibility = View.GONE
        }
    }

    /**
     * Dismisses and then releases the dialog; both calls are skipped when no dialog was ever
     * created.
     */
    override fun dismissCommentDialog() {
        if (mContext != null) {
            commentDialog?.dismiss()
            commentDialog?.release()
        }
    }

    /**
     * Order matters: arguments first because every later step reads isTopic and the ids, the main
     * list before the select list, whose headers go onto mRvAdapter, then tips and the first load.
     * Only topics create the related-news model, with this fragment registered so onLoadFinish
     * receives its result.
     */
    override fun init() {
        readArguments()
        setupViews()
        setupMainList()
        setupSelectList()
        setupTips()
        refreshComments()
        bindRxBus()
        if (isTopic) {
            relatedNewsModel = HuatiRelatedNewsModel(newsId)
            relatedNewsModel!!.register(this)
            relatedNewsModel!!.load()
        }
    }

    /**
     * Slides the bar in only when it is not currently shown and the page is not a topic; isShown
     * is false when the view or any ancestor is not visible.
     */
    override fun showDetailBottom() {
        val isShown = detail_bottom?.isShown!!
        if (!isShown && !isTopic) {
            val animation = AnimationUtils.loadAnimation(
                mContext, R.anim.push_bottom_in
            )
            detail_bottom?.startAnimation(animation)
            detail_bottom?.visibility = View.VISIBLE
        }
    }

    /**
     * INVISIBLE rather than GONE, so the bar keeps its layout space while hidden.
     */
    override fun hideDetailBottom() {
        val isShown = detail_bottom?.isShown!!

        if (isShown && !isTopic) {
            val animation = AnimationUtils.loadAnimation(
                mContext, R.anim.push_bottom_out
            )
            detail_bottom?.startAnimation(animation)
            detail_bottom?.visibility = View.INVISIBLE
        }
    }

    /**
     * On confirmation the delete request is sent and the toast is shown at once, without waiting
     * for the presenter's result.
     */
    fun showDeleteConfirm(commentId: String) {
        CommonDialog.showConfirmDialog(mContext, "是否确定删除该评论", "否", "是",
            OnConfirmListener {
                presenter.deleteComment(commentId)
                MyToast.show(getContext(), "删除评论")
            })
    }

    /**
     * Topics load page 1 directly and then turn off pull-to-refresh; news pages call autoRefresh,
     * which animates the header and reaches onRefresh through the listener.
     */
    override fun refreshComments() {
        if (isTopic) {
            onRefresh(null)
            comment_smartLayout.setEnableRefresh(false)
        } else {
            comment_smartLayout.autoRefresh()
        }
    }


    /**
     * Checks run in order: writing disabled returns silently; a logged-out user gets a toast and
     * is routed to /user/login; otherwise the bottom bar hides and READ_PHONE_STATE is requested.
     * Denial brings the bar back, and a grant builds the hint and opens the dialog.
     */
    override fun showCommentInput(userName: String) {
        if (replyEnabled != 1) {
            return
        }

        if (!SharedPreferencesTools.isLogin()) {
            MyToast.show("您还未登录,请先登录")
            ARouter.getInstance().build("/user/login").navigation()
            return
        }

        hideDetailBottom()

        DexterExt.checkPermission(
            activity,
            Manifest.permission.READ_PHONE_STATE,
            object : DexterExt.CheckPermissionCallback {
                override fun onPermissionDenied() {
                    showDetailBottom()
                }

                override fun onPermissionGranted() {
                    // A non-empty name yields a reply prefix naming that user; an empty name
                    // leaves the hint empty, so nothing is put in front of the text.
                    replyHint = if (!TextUtils.isEmpty(userName)) "回复 $userName：" else ""
                    commentDialog = CommentDialog.newInstance(
                        if (isReplyingToUser) {
                            replyDialogCallBack
                        } else {
                            commentDialogCallBack
                        }, replyHint
                    )

                    commentDialog?.show(activity?.fragmentManager, "commentDialog")
                }

            }
        )
    }

    /**
     * After a successful login the input reopens with an empty name; isReplyingToUser keeps its
     * earlier value, so the same callback type is used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == loginRequestCode && resultCode == Activity.RESULT_OK) {
            showCommentInput("")
        }
    }

    /**
     * The body links log an event and finish the host activity; the comment button starts the
     * publish flow.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_to_detail, R.id.tv_zhengwen, R.id.img_zhengwen -> {
                Monitor.getInstance().onEvent("commentpage_mainbody")
                activity?.finish()
            }
            R.id.btn_pinglun -> {
                openPublish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissCommentDialog()

    }

    /**
     * Topics open the separate publish screen with the topic id, url and title as hint; news pages
     * clear the reply flag so the dialog posts a top-level comment.
     */
    override fun openPublish() {
        if (isTopic) {
            ARouter.getInstance()
                .build("/comment/publish")
                .withString("topicid", newsId)
                .withString("url", newsUrl)
                .withString("hint", newsTitle)
                .navigation()
        } else {
            isReplyingToUser = false
            showCommentInput("")
        }
    }

    /**
     * loadMoreEnd(false) shows the end footer; the toast appears only when the list holds more
     * than 10 items, so 8 items end silently while 25 show it.
     */
    override fun showNoMore() {
        mRvAdapter.loadMoreModule.loadMoreEnd(false)
        if (mRvAdapter.data.size > 10) {
            MyToast.show(mContext, "没有更多了")
        }
    }

    /**
     * The error view appears only when the main list is empty. If the failure happened during
     * load-more, pageId is stepped back to undo the increment in onLoadMore: a failure on page 3
     * leaves pageId at 2, so the next attempt asks for page 3 again.
     */
    override fun showError(showErrorView: Boolean, errorStr: String?) {
        showError(mRvAdapter.data.isEmpty())
        MyToast.show(mContext, errorStr)
        if (mRvAdapter.loadMoreModule.isLoading) {
            pageId--
            mRvAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun createPresenter(): CommentPresenter {
        return CommentPresenter(this)
    }

    /**
     * Stops whichever indicator is running, then scrolls to the top after 150 ms so the new items
     * are laid out first.
     */
    override fun onRefreshComplete() {
        if (comment_smartLayout.isRefreshing) {
            comment_smartLayout.finishRefresh()
        }
        if (mRvAdapter.loadMoreModule.isLoading) {
            mRvAdapter.loadMoreModule.loadMoreComplete()
        }
        comment_recyclerview.postDelayed(
            {
                val layoutManager = comment_recyclerview.layoutManager
                (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
            },
            150
        )
    }

    /**
     * Resets paging to the first page; the response replaces the list through showLatestComments.
     */
    override fun onRefresh(layout: RefreshLayout?) {
        pageId = 1
        presenter.loadComments(newsId, pageId, commentType.toString())
    }

    /**
     * Appends a further page below the existing items.
     */
    override fun showComments(data: List<Comment>) {
        mRvAdapter.addData(data)
    }

    /**
     * A null list leaves the hot section as it was; an empty list hides it, and a non-empty one
     * shows it and replaces its contents.
     */
    override fun showHotComments(list: List<Comment>?) {
        if (list != null) {
            if (list.isNotEmpty()) {
                selectHeaderView?.visibility = View.VISIBLE
                selectRvAdapter.setList(list)
            } else {
                selectHeaderView?.visibility = View.GONE
            }
        }
    }

    /**
     * A null list changes nothing; otherwise the latest title follows whether the list is empty,
     * and the main list is replaced.
     */
    override fun showLatestComments(list: List<Comment>?) {
        if (list != null) {
            if (list.isNotEmpty()) {
                latestHeaderView?.visibility = View.VISIBLE
            } else {
                latestHeaderView?.visibility = View.GONE
            }
            mRvAdapter.setList(list)
        }
    }

    /**
     * Pre-increment, so after page 1 this requests page 2; showError undoes the step if the load
     * fails.
     */
    override fun onLoadMore() {
        presenter.loadComments(newsId, ++pageId, commentType.toString())
    }


    override fun onReplyClick(userName: String) {
        isReplyingToUser = true
        showCommentInput(userName)
    }

    /**
     * Both header layouts must contain a tv_title TextView, or findViewById returns null and
     * setting the text fails.
     */
    override fun createHeaderView(context: Context, title: String): View {
        val head = View.inflate(
            context,
            if (isTopic) R.layout.item_comment_head_layout_for_topic else R.layout.item_comment_head_layout,
            null
        )
        with(head.findViewById<TextView>(R.id.tv_title)) {
            this.text = title
        }
        return head
    }

    /**
     * Opens comment detail using the response's errorID as the id, then shows the response
     * message.
     */
    override fun openCommentDetail(result: BaseBean) {
        CommentDetailMvpActivity.start(mContext, result.errorID)
        MyToast.show(mContext, result.message)
    }

    /**
     * Serves both adapters, so the comment is read from whichever adapter reported the click;
     * reply stores its ID as replyId before opening the input.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val comment = adapter.data[position] as Comment
        when (view.id) {
            R.id.comment_reply -> {
                replyId = comment.ID
                onReplyClick(comment.UserName)
            }
            R.id.comment_delete -> {
                showDeleteConfirm(comment.ID)
            }
        }
    }

    // A null commentId becomes an empty replyId. When sIsXinhunan is false, comment must be non-null,
    // and the author's own comment opens delete confirmation instead of a reply.
    override fun showCommentActions(comment: Comment?, commentId: String?) {
        replyId = commentId ?: ""
        if (!BaseApplication.sIsXinhunan) {
            if (comment!!.UserID == SharedPreferencesTools.getUserInfo("uid")) {
                showDeleteConfirm(comment.ID)
                return
            }
        }
        onReplyClick(comment?.UserName ?: "")
    }

    /**
     * Only topics react to a row tap, opening the reply screen with the comment's own id, news id
     * and type plus the page url.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (isTopic) {
            val comment = adapter.data[position] as Comment
            ARouter.getInstance()
                .build("/comment/reply")
                .withString("reply_id", comment.ID)
                .withString("url", newsUrl)
                .withString("news_id", comment.NewsID)
                .withInt("zt", comment.type)
                .navigation()

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds a fresh EditorView banner for each result: every news item becomes a banner item
     * whose title may start with a tag styled by RoundedBackgroundSpan over exactly the tag's
     * length, so a 2-character tag covers offsets 0 to 2 before the title is appended. A null or
     * empty list adds nothing.
     */
    override fun onLoadFinish(
        model: MvvmBaseModel<*, *>?,
        loadedData: List<News_list>?,
        vararg pageResult: PagingResult?
    ) {
        val viewModel = EditorViewModel(true, newsId)
        val mView: BaseViewImpl<ItemLeaderEditorBinding, EditorViewModel> = EditorView(context, false)
        viewModel.router = BaseRouter()

        loadedData?.run {
            if (loadedData?.size ?: 0 > 0) {
                val data: MutableList<EditorBannerItemViewModel> = ArrayList()
                for (item in this) {
                    val model = EditorBannerItemViewModel()
                    if (!TextUtils.isEmpty(item.titleTag)) {
                        model.title.append(item.titleTag)
                        model.title.setSpan(
                            RoundedBackgroundSpan(
                                item.titleTagColor,
                                item.titleTagBackgroundColor
                            ),
                            0,
                            item.titleTag.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    model.title.append(item.title)
                    model.picUrl = item.pic
                    model.newsId = item.newsID
                    model.classCn = item.ClassCn
                    model.tag = item.biaoqian
                    model.location = item.location
                    model.replyNumber = item.replynumber
                    model.router = NewsListConverterUtil.getRouter(item)
                    model.newsListString = GsonUtils.toJson(item)
                    data.add(model)
                    // Each item appends a separator and its id to the router's newsId, so items A
                    // and B add ";A;B" after the starting value.
                    viewModel.router.newsId = viewModel.router.newsId + ";" + item.newsID
                }
                viewModel.bannerItems.set(data)
                mView.setData(viewModel)
                // Index 0 puts the banner above the hot and latest headers; the delayed scroll
                // then shows it from the top once it is laid out.
                mRvAdapter.addHeaderView(mView as View, 0)
                comment_recyclerview.postDelayed(
                    {
                        val layoutManager =
                            comment_recyclerview.layoutManager
                        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            0,
                            0
                        )
                    },
                    350
                )
            }

        }

    }

    /**
     * A failed related-news load is ignored, so the page simply has no banner.
     */
    override fun onLoadFail(
        model: MvvmBaseModel<*, *>?,
        errorBean: BaseBean?,
        vararg pageResult: PagingResult?
    ) {

    }

    /**
     * Any publish event received through the bus triggers a refresh with the header animation,
     * reloading page 1.
     */
    @Subscribe
    fun onPublishEvent(event: PublishEvent) {
        comment_smartLayout.autoRefresh()
    }
}
