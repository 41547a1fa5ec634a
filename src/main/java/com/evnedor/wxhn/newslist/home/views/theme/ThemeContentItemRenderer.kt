package com.evnedor.wxhn.newslist.home.views.theme

import androidx.compose.runtime.Composable

class ThemeContentItemRenderer {

  /**
   * One lambda is shared by every caller, and it keeps no per-item state.
   */
  companion object {
    // Renders one theme item with the theme content composable.
    val instance: @Composable (ThemeContentViewModel) -> Unit = { item ->
      ThemeContentComposable(item)
    }
  }
}
