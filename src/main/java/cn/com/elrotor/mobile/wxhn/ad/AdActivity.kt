package cn.com.elrotor.mobile.wxhn.ad

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * The screen of the ad shown on return from the background.
 */
class AdActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
