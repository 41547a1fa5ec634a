package cn.com.elrotor.mobile.network.observerv2;

import android.os.Handler;
import android.os.Looper;

import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Hands each result of an Rx request to a MvvmNetworkObserver on the main thread; an error arrives
 * as a ResponseThrowable carrying the HTTP status (or ResponseThrowable.UNKNOWN), or as the
 * ResponseThrowable the request failed with (a server error with its error id).
 *
 * @param <T> the response type
 */
public class BaseObserver<T> implements Observer<T> {
    private final Object owner;
    private final MvvmNetworkObserver<T> observer;

    /**
     * @param owner the MvvmBaseModel whose release() stops this request, or null
     */
    public BaseObserver(Object owner, MvvmNetworkObserver<T> observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (owner instanceof MvvmBaseModel) {
            ((MvvmBaseModel<?, ?>) owner).addDisposable(d);
        }
    }

    @Override
    public void onNext(T t) {
        onMain(() -> observer.onSuccess(t, false));
    }

    @Override
    public void onError(Throwable e) {
        int code = e instanceof HttpException ? ((HttpException) e).code() : ResponseThrowable.UNKNOWN;
        ResponseThrowable failure = e instanceof ResponseThrowable ? (ResponseThrowable) e : new ResponseThrowable(e, code);
        onMain(() -> observer.onFailure(failure));
    }

    @Override
    public void onComplete() {
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
