package cn.com.elrotor.composebase.network.kotlincoroutine.globalerrorhandler

/**
 * 业务逻辑产生的异常
 */
class BusinessException(
    val code: Int,
    message: String?,
) : RuntimeException(message)
