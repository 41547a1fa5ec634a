package cn.com.elrotor.composebase.dimen

import android.util.DisplayMetrics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.ComposeBaseApplication

/**
 * The screen's display metrics.
 */
val displayMetrics: DisplayMetrics
    get() = ComposeBaseApplication.application.resources.displayMetrics

/**
 * The width of the screens the app's sizes are designed for, in dp.
 */
private const val DESIGN_WIDTH_DP = 375f

/**
 * A size of the design as a Dp of this screen, scaled by its width: 45 is 45dp on a 375dp-wide
 * screen and 38.4dp on a 320dp-wide one.
 */
fun Int.toDp(): Dp = (this * displayMetrics.widthPixels / displayMetrics.density / DESIGN_WIDTH_DP).dp

/**
 * A size of the design as a Dp of this screen (see [toDp]).
 */
fun dimen(value: Int): Dp = value.toDp()

/**
 * This size of the design as a Dp of this screen (see [toDp]).
 */
val Int.adaptedDp: Dp
    get() = toDp()

/**
 * A size of the design as a Dp of this screen (see toDp).
 */
fun dimenDp(value: Int): Dp = value.toDp()

/**
 * A text size of the design, scaled by the screen's width as dimenDp scales sizes.
 */
fun dimenSp(value: Int): TextUnit = (value * displayMetrics.widthPixels / displayMetrics.density / DESIGN_WIDTH_DP).sp
