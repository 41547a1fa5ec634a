/*
 * Wraps composable pages in a MaterialTheme whose primary colours come from AppColors; every other
 * colour keeps the lightColors defaults.
 */
package cn.com.elrotor.composebase.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val AppColors = lightColors(primary = Color(0xFFD32F2F), primaryVariant = Color(0xFFB71C1C))

/**
 * The app's theme for its composable pages.
 */
@Composable
fun ComposeTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = AppColors, content = content)
}
