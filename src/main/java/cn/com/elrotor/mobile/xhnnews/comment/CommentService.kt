/*
 * AutoService registers this class as an ICommentService, so other modules can find it through
 * ServiceLoader without depending on it. showComment puts the news id into the arguments of a
 * CommentSheetFragment. The sheet passes that same Bundle on to the CommentFragment it embeds, and
 * it keeps the callback so it can report its dismissal.
 */
package cn.com.elrotor.mobile.xhnnews.comment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import cn.com.elrotor.mobile.common.router.comment.CommentShowCallBack
import cn.com.elrotor.mobile.common.router.comment.ICommentService
import cn.com.elrotor.mobile.xhnnews.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.auto.service.AutoService

/**
 * Shows the comments of a news in a bottom sheet, telling the caller when it shows and when it is
 * dismissed.
 */
@AutoService(ICommentService::class)
class CommentService : ICommentService {
    override fun showComment(context: Context, newsId: String, callBack: CommentShowCallBack) {
        val sheet = CommentSheetFragment()
        sheet.arguments = Bundle().apply { putString("news_id", newsId) }
        sheet.callBack = callBack
        // context must be a FragmentActivity, because the sheet is shown through its fragment
        // manager.
        sheet.show((context as FragmentActivity).supportFragmentManager, "comment_sheet")
        // show is called as soon as the sheet's transaction is queued, before the sheet is on
        // screen.
        callBack.show()
    }
}

/** The bottom sheet holding a [CommentFragment] with its own arguments. */
class CommentSheetFragment : BottomSheetDialogFragment() {
    /**
     * The callback is held only in memory. A sheet restored after recreation has none, so its
     * dismissal is not reported.
     */
    var callBack: CommentShowCallBack? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.comment_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On recreation the child fragment manager restores the CommentFragment itself, so adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            val comments = CommentFragment()
            comments.arguments = arguments
            childFragmentManager.beginTransaction().add(R.id.comment_sheet_container, comments).commit()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callBack?.dismiss()
    }
}
