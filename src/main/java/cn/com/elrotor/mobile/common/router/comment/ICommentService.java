package cn.com.elrotor.mobile.common.router.comment;

import android.content.Context;

/**
 * Shows the comments of a news (a plug-in registered with @AutoService).
 */
public interface ICommentService {
    void showComment(Context context, String newsId, CommentShowCallBack callBack);
}
