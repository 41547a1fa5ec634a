/*
 * Shows a department's intro screen: an avatar image, the name, and an HTML description, all taken
 * from intent extras without any network request. init reads the extras first and then binds them
 * to the views. The description is wrapped in a fixed HTML shell and loaded into a WebView.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.zhengwu.R

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 部门简介
 */
@Route(path = "/zhengwu/dept_desc")
class GovDeptDescActivity : BaseSlideBackActivity(), View.OnClickListener {

    /**
     * The viewport meta fixes the page scale at 1.0 and disables user zoom, and the charset is
     * declared as utf-8.
     */
    private var htmlHead: String = "<!DOCTYPE html>" +
            "<html>" +
            "<head>" +
            "<title>示例客户端-新闻</title>" +
            "<meta content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0,user-scalable=no\" name=\"viewport\" id=\"viewport\">" +
            "<meta charset=\"utf-8\" />" +
            "</head>" +
            "<body>"
    private var htmlTail: String = "</body></html>"

    private var govName: String = ""
    private var govPic: String = ""
    private var govIntro: String = ""

    private val im_avatar by lazy { findViewById<ImageView>(R.id.im_avatar) }
    private val tv_name by lazy { findViewById<TextView>(R.id.tv_name) }
    private val tv_desc by lazy { findViewById<WebView>(R.id.tv_desc) }

    private fun initExtras() {
        govName = intent.getStringExtra("gov_name") ?: ""
        govPic = intent.getStringExtra("gov_pic") ?: ""
        govIntro = intent.getStringExtra("gov_intro") ?: ""
        initCommonTitleBar(govName, this)
    }

    @SuppressLint("CheckResult")
    private fun bindContent() {
        // These options set default_pic as both the placeholder and the error image. Glide uses
        // them together with circleCrop to load govPic into im_avatar.
        RequestOptions().apply {
            centerCrop()
            placeholder(R.drawable.default_pic)
            error(R.drawable.default_pic)
            // Inside apply, this is the RequestOptions, so the activity is named with a qualified
            // this.
            Glide.with(this@GovDeptDescActivity)
                .load(govPic)
                .apply(this.circleCrop())
                .into(im_avatar)
        }
        tv_name.text = govName
        // govIntro is placed as raw HTML between the head and the tail strings.
        val txt = htmlHead + govIntro + htmlTail
        // With the asset base URL, relative references inside the intro resolve against the app's
        // assets folder. The history URL is null.
        tv_desc.loadDataWithBaseURL("file:///android_asset", txt, "text/html", "UTF-8", null)
    }

    private fun init() {
        initExtras()
        // initExtras must run first, because bindContent reads the fields that it fills.
        bindContent()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.common_left -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gov_dept_desc)
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById<View>(R.id.top_bar))
        init()
    }
}
