/*
 * Implements the FailureHandler callbacks given to NetworkResponseAdapterFactory. It dispatches a
 * business exception on its code and a failure on its HTTP status code, each with a when.
 */
package cn.com.elrotor.composebase.network.kotlincoroutine.globalerrorhandler

import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponseAdapterFactory

/**
 * 全局异常处理
 */
class GlobalErrorHandler : NetworkResponseAdapterFactory.FailureHandler {
    override fun handleBusinessException(throwable: BusinessException) {
        when (throwable.code) {
        }
    }

    override fun handleFailure(statusCode: Int, errorMessage: String?) {
        when (statusCode) {
        }
    }
}
