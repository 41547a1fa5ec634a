package cn.com.elrotor.composebase.mvvm.model

import cn.com.elrotor.composebase.beans.BaseBean

/**
 * Receives what a model loads for it.
 */
interface IBaseModelListener<in T> {
    fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: T?, vararg pagingResult: PagingResult?)

    fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pagingResult: PagingResult?)
}
