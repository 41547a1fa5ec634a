package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.rxbusevent

/**
 * Asks the page of the main page's navigation item to show its page at pageIndex.
 */
class JumpToNavigationItemPageIndexEvent(val navigationItem: String, val pageIndex: Int)
