package cn.com.elrotor.mobile.common.actionbar.views

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData

/**
 * The bar's city: the one the user has chosen, else the one the device was located in.
 */
class ActionBarCitySelect(context: Context) : TextView(context) {
    init {
        gravity = Gravity.CENTER_VERTICAL
        textSize = 14f
        text = ChangeCityColumnLiveData.getCurrentCity()
            ?: SharedPreferencesTools.getCommonDataString("current_city", "")
    }
}
