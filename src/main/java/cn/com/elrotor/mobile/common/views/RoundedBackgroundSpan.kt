package cn.com.elrotor.mobile.common.views

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text (a title's tag) in textColor on a rounded background of backgroundColor (colour
 * strings such as "#FF0000"; an empty or bad one is red on white).
 */
class RoundedBackgroundSpan(textColor: String?, backgroundColor: String?) : ReplacementSpan() {
    private val text = color(textColor, Color.RED)
    private val background = color(backgroundColor, Color.WHITE)

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + PADDING * 2).toInt()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val width = paint.measureText(text, start, end) + PADDING * 2
        paint.color = background
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, bottom.toFloat()), PADDING, PADDING, paint)
        paint.color = this.text
        canvas.drawText(text ?: "", start, end, x + PADDING, y.toFloat(), paint)
    }

    private fun color(value: String?, default: Int): Int = try {
        Color.parseColor(value)
    } catch (e: Exception) {
        default
    }

    private companion object {
        const val PADDING = 6f
    }
}
