package cn.com.elrotor.composebase.mvvm.model

/**
 * Where a loaded page of a list stands: the first page (the list starts over) or a later one, and
 * whether it came back empty (the list has no more pages).
 */
class PagingResult(val isFirstPage: Boolean, val isEmpty: Boolean)
