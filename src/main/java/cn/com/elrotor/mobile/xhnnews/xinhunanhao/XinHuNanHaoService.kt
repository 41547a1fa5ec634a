package cn.com.elrotor.mobile.xhnnews.xinhunanhao

import android.content.Intent
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.IXinHuNanHaoService
import com.google.auto.service.AutoService

/**
 * The accounts' module: its home (the followed accounts) and an account's page.
 */
@AutoService(IXinHuNanHaoService::class)
class XinHuNanHaoService : IXinHuNanHaoService {
    override fun startXinHuNanHaoHome() {
        start(Intent(BaseApplication.INSTANCE, XinHuNanHaoHomeActivity::class.java))
    }

    override fun startXinHuNanHaoPersonalHome(accountId: String?, accountName: String?, avatar: String?) {
        start(Intent(BaseApplication.INSTANCE, XinHuNanHaoPersonalHomeActivity::class.java)
            .putExtra("account_id", accountId).putExtra("account_name", accountName).putExtra("avatar", avatar))
    }

    private fun start(intent: Intent) {
        BaseApplication.INSTANCE.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
