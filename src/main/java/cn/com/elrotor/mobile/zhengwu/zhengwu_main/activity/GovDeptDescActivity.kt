package cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.zhengwu.R

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.activity_gov_dept_desc.*

/**
 * 部门简介
 */
@Route(path = "/zhengwu/dept_desc")
class GovDeptDescActivity : BaseSlideBackActivity(), View.OnClickListener {

    private var htmlHead: String = "<!DOCTYPE html>" +
            "<html>" +
            "<head>" +
            "<title>示例客户端-新闻</title>" +
            "<meta content=\"width=device-width, initial-scale_in=1.0, minimum-scale_in=1.0, maximum-scale_in=1.0,user-scalable=no\" name=\"viewport\" id=\"viewport\">" +
            "<meta charset=\"utf-8\" />" +
            "</head>" +
            "<body>"
    private var htmlTail: String = "</body></html>"

    private var govName: String = ""
    private var govPic: String = ""
    private var govIntro: String = ""

    private fun initExtras() {
        govName = intent.getStringExtra("gov_name") ?: ""
        govPic = intent.getStringExtra("gov_pic") ?: ""
        govIntro = intent.getStringExtra("gov_intro") ?: ""
        initCommonTitleBar(govName, this)
    }

    @SuppressLint("CheckResult")
    private fun bindContent() {
        RequestOptions().apply {
            c()
            y0(R.drawable.default_pic)
            y(R.drawable.default_pic)
            Glide.with(this@GovDeptDescActivity)
                .load(govPic)
                .apply(this.k())
                .into(im_avatar)
        }
        tv_name.text = govName
        val txt = htmlHead + govIntro + htmlTail
        tv_desc.loadDataWithBaseURL("file:///android_asset", txt, "text/html", "UTF-8", null)
    }

    private fun init() {
        initExtras()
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
