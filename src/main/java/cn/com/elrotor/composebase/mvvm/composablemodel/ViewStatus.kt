package cn.com.elrotor.composebase.mvvm.composablemodel

/**
 * What a list page shows: the loading page, its content, the empty page, the error page of a
 * failed first page, or its content after a later page failed.
 */
enum class ViewStatus {
    LOADING,
    SHOW_CONTENT,
    EMPTY,
    REFRESH_ERROR,
    LOAD_MORE_FAILED
}
