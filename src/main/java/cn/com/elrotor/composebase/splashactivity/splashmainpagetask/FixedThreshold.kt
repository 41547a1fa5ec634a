/*
 * Replaces Compose Material's FixedThreshold so the swipe threshold is kept as a Dp offset and
 * only turned into pixels when it is computed.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ThresholdConfig
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.math.sign

/**
 * 重写 FixedThreshold 由数值恢复成dp
 */
@Suppress("EXPERIMENTAL_API_USAGE")
@ExperimentalMaterialApi
@Immutable
data class FixedThreshold(
    private val offset: Dp
) : ThresholdConfig {
    override fun Density.computeThreshold(fromValue: Float, toValue: Float): Float {
        // Moves offset pixels from fromValue toward toValue. For example, offset 56dp at density 2
        // with from 0 and to 500 gives 0 + 112 × 1 = 112. If to is less than from, the sign is −1
        // and the offset is subtracted. If the two are equal, the sign is 0 and the result is
        // fromValue.
        return fromValue + offset.toPx() * sign(toValue - fromValue)
    }
}
