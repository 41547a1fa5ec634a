/*
 * Loads any Glide model as a bitmap and sets it as the view's background, scaled down or up to fit
 * inside the view's current width and height while keeping the bitmap's aspect ratio.
 */
package cn.com.elrotor.mobile.common.actionbar.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

fun setBackgroundFromModel(context: Context, model: Any, view: View) {
    Glide.with(context)
        .asBitmap()
        .load(model)
        .centerInside()
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // 获取当前View的宽高
                val viewWidth = view.width.toFloat()
                val viewHeight = view.height.toFloat()

                // 计算宽和高的缩放比例
                val scaleX = viewWidth / resource.width.toFloat()
                val scaleY = viewHeight / resource.height.toFloat()

                Log.d("ActionBar0", "${view.width}:::${view.height}")
                Log.d("ActionBar1", "${scaleX}:::${scaleY}")
                Log.d("ActionBar2", "${resource.width.toFloat()}:::${resource.height.toFloat()}")

                // 选择较小的缩放比例，以保证图片完整显示
                val scale = minOf(scaleX, scaleY)

                // 创建缩放后的Bitmap
                try {
                    // A scale of 0 asks for a zero-sized bitmap, which Bitmap.createScaledBitmap
                    // rejects; the catch then leaves the old background in place.
                    val scaledBitmap = Bitmap.createScaledBitmap(
                        resource, (resource.width * scale).toInt(), (resource.height * scale).toInt(), false
                    )
                    Log.d("ActionBar4", "${scaledBitmap.width.toFloat()}:::${scaledBitmap.height.toFloat()}")
                    view.background = BitmapDrawable(context.resources, scaledBitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Nothing is undone here, so a cleared request leaves the last background set.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}
