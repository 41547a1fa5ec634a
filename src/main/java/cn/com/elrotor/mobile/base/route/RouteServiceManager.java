package cn.com.elrotor.mobile.base.route;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouteServiceManager {
    /**
     * Returns the ARouter provider registered under path, or null when no route gives one of
     * that type.
     */
    public static <T> T provide(Class<T> clz, String path) {
        Object provider = ARouter.getInstance().build(path).navigation();
        return clz.isInstance(provider) ? clz.cast(provider) : null;
    }
}
