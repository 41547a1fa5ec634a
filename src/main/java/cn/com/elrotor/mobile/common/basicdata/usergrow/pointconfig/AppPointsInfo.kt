package cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig

import androidx.compose.runtime.mutableStateOf
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface
import cn.com.elrotor.mobile.common.api.beans.PointsConfigResponseData
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi

/**
 * The app's points rules: the name of its points and, per action key, whether the action gives
 * points and how many.
 */
object AppPointsInfo : MvvmBaseModel<PointsConfigResponseData, PointsConfigResponseData.Data>(updateFromCache = false) {
    const val TYPE_LOGIN = "login"

    /**
     * The rules as last loaded; null until the first answer (Compose state).
     */
    val config = mutableStateOf<PointsConfigResponseData.Data?>(null)

    val loginPointsKey: String
        get() = TYPE_LOGIN

    fun hasKey(key: String): Boolean = rule(key) != null

    fun isPointTypeEnabled(key: String): Boolean = rule(key)?.enabled == 1

    fun getPointsName(): String = config.value?.pointsName ?: ""

    /**
     * What a login gives, e.g. "5积分".
     */
    fun getLoginRewardText(): String = "${rule(TYPE_LOGIN)?.points ?: 0}${getPointsName()}"

    private fun rule(key: String) = config.value?.rules?.find { it.key == key }

    override fun handleConfig(config: PointsConfigResponseData, isFromCache: Boolean) {
        if (config.data != null) this.config.value = config.data
    }

    override suspend fun loadConfig() {
        TuiGuangApi.createService(UserGrowApiInterface::class.java)
            .getPointsConfig("v2", TuiGuangApi.appIdParams).subscribe(BaseObserver(this, this))
    }
}
