package cn.com.elrotor.composebase.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/**
 * Draws a view with the given colour saturation: 0 is grey, 1 is the view's own colours.
 */
object SaturationUtil {
    @JvmStatic
    fun applySaturation(view: View, saturation: Float) {
        val paint = Paint().apply {
            colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(saturation) })
        }
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
