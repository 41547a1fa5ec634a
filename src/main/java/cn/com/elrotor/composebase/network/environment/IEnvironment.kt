package cn.com.elrotor.composebase.network.environment

/**
 * The two base urls of an API; read while the API is being constructed, so implement them as getters.
 */
interface IEnvironment {
    val formalBaseUrl: String
    val testBaseUrl: String
}
