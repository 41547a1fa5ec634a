package cn.com.elrotor.mobile.wxhn.ad

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * A one-shot or repeating timer whose action runs on the main thread; starting it again replaces
 * the running one.
 */
class RxTimer {
    private var disposable: Disposable? = null

    interface RxAction {
        fun action(number: Long)
    }

    fun timer(milliseconds: Long, rxAction: RxAction) {
        start(Observable.timer(milliseconds, TimeUnit.MILLISECONDS), rxAction)
    }

    fun interval(initialDelay: Long, period: Long, rxAction: RxAction) {
        start(Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS), rxAction)
    }

    fun cancel() {
        disposable?.dispose()
        disposable = null
    }

    private fun start(ticks: Observable<Long>, rxAction: RxAction) {
        cancel()
        disposable = ticks.observeOn(AndroidSchedulers.mainThread()).subscribe { rxAction.action(it) }
    }
}
