package cn.com.elrotor.mobile.base.autoservice.audiofloat

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The audio player, fetched by route path ("/audio/audioplayerservice").
 */
interface IAudioPlayerService : IProvider {
    fun pause()
}
