package com.evnedor.wxhn.newslist.home

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo

/**
 * Waits (in real time, for the stand-in's answers) until the text is on the screen.
 */
fun ComposeTestRule.waitForText(text: String) {
    waitUntil(30_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}

/**
 * Taps a tab (a channel, a sub-channel tag or a tab of the main page) by its title.
 */
fun ComposeTestRule.tapTab(title: String) {
    onNode(hasText(title) and isSelectable()).performScrollTo().performClick()
}

/**
 * From the splash: agrees, which shows the main page on its news tab, and opens the channel.
 */
fun ComposeTestRule.openChannel(title: String) {
    onNodeWithText("同意").performClick()
    waitForText(title)
    tapTab(title)
}
