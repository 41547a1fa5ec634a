package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.xinhunanhao.XinHuNanHaoApiInterface
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The accounts to choose from when the user follows none: each recommended account with its
 * description and a "关注" / "已关注" button that follows or unfollows it.
 */
class SelectFocusList(context: Context) : ScrollView(context) {
    private val scope = MainScope()
    private val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        addView(list)
        list.addView(TextView(context).apply {
            text = "选择感兴趣的新湖南号"
            textSize = 16f
            setPadding(32, 32, 32, 16)
        })
        scope.launch {
            when (val response = XhnRmtApi.createService(XinHuNanHaoApiInterface::class.java)
                .getRecommendAccountPage(BaseApplication.sAppId, "1")) {
                is NetworkResponse.Success -> response.body.data.orEmpty().forEach { addAccount(it.accountId, it.accountName, it.describe, it.isFocus == 1) }
                is NetworkResponse.ApiError -> MyToast.show(context, response.body.toString())
                is NetworkResponse.NetworkError -> MyToast.show(context, response.error.message)
                is NetworkResponse.UnknownError -> MyToast.show(context, response.error?.message)
            }
        }
    }

    private fun addAccount(id: String?, name: String?, describe: String?, followed: Boolean) {
        var isFollowed = followed
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL; setPadding(32, 16, 32, 16) }
        row.addView(TextView(context).apply { text = "$name\n${describe.orEmpty()}" }, LinearLayout.LayoutParams(0, -2, 1f))
        val button = TextView(context).apply { setTextColor(Color.parseColor("#E5322D")); setPadding(24, 8, 24, 8) }
        fun show() { button.text = if (isFollowed) "已关注" else "关注" }
        show()
        button.setOnClickListener {
            scope.launch {
                val error = XinHuNanHaoFocusModel.focus(id, !isFollowed)
                if (error == null) { isFollowed = !isFollowed; show() } else MyToast.show(context, error)
            }
        }
        row.addView(button)
        list.addView(row)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }
}
