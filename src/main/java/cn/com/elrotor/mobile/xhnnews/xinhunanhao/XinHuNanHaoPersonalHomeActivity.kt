package cn.com.elrotor.mobile.xhnnews.xinhunanhao

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.xinhunanhao.XinHuNanHaoApiInterface
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.XinHuNanHaoFocusModel
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.launch

/**
 * An account's page: its name and whether the user follows it, with a button to follow or
 * unfollow (logged out: the login).
 */
class XinHuNanHaoPersonalHomeActivity : ComponentActivity() {
    private var followed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val accountId = intent.getStringExtra("account_id")
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        layoutInflater.inflate(R.layout.common_title_bar, root, true)
        root.findViewById<TextView>(R.id.common_center).text = intent.getStringExtra("account_name")
        root.findViewById<View>(R.id.common_left).setOnClickListener { finish() }
        val button = TextView(this).apply { gravity = Gravity.CENTER; setTextColor(Color.parseColor("#E5322D")); setPadding(0, 48, 0, 48) }
        root.addView(button)
        setContentView(root)
        fun show() { button.text = if (followed) "已关注" else "关注" }
        show()
        lifecycleScope.launch {
            val response = XhnRmtApi.createService(XinHuNanHaoApiInterface::class.java)
                .isFocus(BaseApplication.sAppId, accountId, SharedPreferencesTools.getUserInfo("uid").ifEmpty { "0" })
            if (response is NetworkResponse.Success) followed = response.body.data?.isFocus == 1
            show()
        }
        button.setOnClickListener {
            if (!SharedPreferencesTools.isLogin()) {
                ARouter.getInstance().build("/user/login").navigation()
                return@setOnClickListener
            }
            lifecycleScope.launch {
                val error = XinHuNanHaoFocusModel.focus(accountId, !followed)
                if (error == null) { followed = !followed; show() } else MyToast.show(this@XinHuNanHaoPersonalHomeActivity, error)
            }
        }
    }
}
