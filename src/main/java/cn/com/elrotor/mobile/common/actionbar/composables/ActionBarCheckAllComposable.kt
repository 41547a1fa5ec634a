/*
 * Shows the bar's localized "check all" label as text of size dimenSp(14) in the fixed opaque
 * colour 0xFF191F24; it takes no parameters and keeps no state.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.mobile.common.R

/**
 * The "check all" label of the bar.
 */
@Composable
fun ActionBarCheckAllComposable() {
    Text(text = stringResource(R.string.action_bar_check_all), color = Color(0xFF191F24), fontSize = dimenSp(14))
}
