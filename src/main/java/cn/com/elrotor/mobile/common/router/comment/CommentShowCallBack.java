/*
 * Callbacks that ICommentService.showComment receives for the comment view's show and dismiss.
 */
package cn.com.elrotor.mobile.common.router.comment;

public interface CommentShowCallBack {
    void show();

    void dismiss();
}
