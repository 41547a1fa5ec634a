package cn.com.elrotor.mobile.common.api.beans

/**
 * The app's points rules: what its points are called and what each action gives.
 */
class PointsConfigResponseData(val data: Data? = null) {
    class Data(val pointsName: String = "", val rules: List<Rule> = emptyList())

    class Rule(val key: String = "", val name: String = "", val points: Int = 0, val enabled: Int = 0)
}
