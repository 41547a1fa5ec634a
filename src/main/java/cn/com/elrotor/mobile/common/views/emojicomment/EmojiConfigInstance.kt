package cn.com.elrotor.mobile.common.views.emojicomment

import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.api.EmojiConfigApiInterface
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi

/**
 * The emoji table from the server; the last one loaded is kept and read back first on the next
 * start.
 */
object EmojiConfigInstance : MvvmBaseModel<EmojiConfigBean, List<EmojiConfigBean.Emoji>>(
    spKey = "pref_key_emoji_config"
) {
    var emojis: List<EmojiConfigBean.Emoji> = emptyList()
        private set

    override fun handleConfig(config: EmojiConfigBean, isFromCache: Boolean) {
        emojis = config.data
        notifyResult(config, config.data, isFromCache)
    }

    override suspend fun loadConfig() {
        XhnRmtApi.createService(EmojiConfigApiInterface::class.java)
            .fetchEmojiConfig(BaseApplication.sAppId)
            .subscribe(BaseObserver(this, this))
    }
}
