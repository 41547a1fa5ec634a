package cn.com.elrotor.composebase.rxbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's one event bus: a registered object gets each posted event in its {@link Subscribe}
 * methods whose parameter type accepts the event, on the main thread.
 */
public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Object, io.reactivex.disposables.Disposable> subscribers = new ConcurrentHashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public static RxBus getInstance() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscribers.containsKey(subscriber)) return;
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        // each event is posted to the main thread on its own, so that one a looper drops holds up
        // none of the later ones
        subscribers.put(subscriber, bus.subscribe(event -> new Handler(Looper.getMainLooper()).post(() -> {
            for (Method m : methods) {
                if (m.getParameterTypes()[0].isInstance(event) && subscribers.containsKey(subscriber)) {
                    try {
                        m.invoke(subscriber, event);
                    } catch (InvocationTargetException | IllegalAccessException e) {
                        Log.e("RxBus", m + " failed", e);
                    }
                }
            }
        })));
    }

    /**
     * Registers an object that lives as long as its activity; it keeps its own references until
     * the activity's destroy event reaches it.
     */
    public void takeInActivity(Object subscriber) {
        register(subscriber);
    }

    public void unregister(Object subscriber) {
        io.reactivex.disposables.Disposable d = subscribers.remove(subscriber);
        if (d != null) d.dispose();
    }

    public void post(Object event) {
        bus.onNext(event);
    }
}
