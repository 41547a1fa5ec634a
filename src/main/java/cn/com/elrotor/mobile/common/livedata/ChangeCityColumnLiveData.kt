package cn.com.elrotor.mobile.common.livedata

import androidx.lifecycle.MutableLiveData

/**
 * The city whose local channel the user has chosen; none until one is chosen.
 */
class ChangeCityColumnLiveData private constructor() : MutableLiveData<ChangeCityColumnLiveData.City>() {
    class City(val cityName: String?)

    companion object {
        private val INSTANCE = ChangeCityColumnLiveData()

        @JvmStatic
        fun getInstance(): ChangeCityColumnLiveData = INSTANCE

        /**
         * The chosen city's name, or null.
         */
        @JvmStatic
        fun getCurrentCity(): String? = INSTANCE.value?.cityName
    }
}
