/*
 * Detaches a view from its ViewGroup parent; a null view or any other parent is ignored.
 */
package cn.com.elrotor.mobile.video.util

import android.view.View
import android.view.ViewGroup

object VideoUtils {
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
