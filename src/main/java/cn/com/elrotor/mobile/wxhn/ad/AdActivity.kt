package cn.com.elrotor.mobile.wxhn.ad

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.evnedor.wxhn.activity.R

/**
 * The screen of the launch ad, shown at a start and on return from the background: the welcome
 * page, which finishes it.
 */
class AdActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.ad_container, CloudWelcomeFragment()).commit()
        }
    }
}
