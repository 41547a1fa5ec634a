package cn.com.elrotor.mobile.base.presenter

/**
 * A screen's presenter, working for the view V of its screen.
 */
interface BasePresenterInterface<V>
