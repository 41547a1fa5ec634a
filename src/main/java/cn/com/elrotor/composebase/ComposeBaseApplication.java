package cn.com.elrotor.composebase;

import android.app.Application;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.ServiceLoader;
import java.util.jar.JarFile;

/**
 * Runs every {@link IApplicationInitHandler} on start: first the hooks that need no privacy
 * agreement, then the agreed or the denied hooks; the agreed hooks run again when the user
 * agrees later.
 */
public class ComposeBaseApplication extends Application {
    public static int sAppVersionCode;
    public static String sAppVersionName;
    public static String sAppName;
    public static Application application;
    public static ComposeBaseApplication instance;

    public Boolean isPrivacyAgreementAgreed = false;
    private List<IApplicationInitHandler> initHandlers;

    public static ComposeBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        instance = this;
        isPrivacyAgreementAgreed = loadPrivacyAgreement();
        initRouter();
        initHandlers = new ArrayList<>();
        for (IApplicationInitHandler handler : ServiceLoader.load(IApplicationInitHandler.class)) {
            initHandlers.add(handler);
        }
        for (IApplicationInitHandler handler : initHandlers) {
            handler.onApplicationInitWhetherPrivacyAgreedOrNot(this);
        }
        if (isPrivacyAgreementAgreed) {
            initWithPrivacyAgreed();
        } else {
            for (IApplicationInitHandler handler : initHandlers) {
                handler.onApplicationInitWithPrivacyDenied(this);
            }
        }
    }

    /**
     * Records a user action for the statistics: the event id and its parameters, as one log line
     * ("news_view title=要闻 news_id=1 class_id=2").
     */
    @SafeVarargs
    public final void onEvent(String eventId, Pair<String, String>... params) {
        StringBuilder line = new StringBuilder(eventId);
        for (Pair<String, String> param : params) {
            line.append(' ').append(param.first).append('=').append(param.second);
        }
        Log.i("onEvent", line.toString());
    }

    /**
     * Called when the user agrees to the privacy agreement: stores the choice and runs the agreed
     * hooks.
     */
    public void agreePrivacyAgreement() {
        savePrivacyAgreement(true);
        isPrivacyAgreementAgreed = true;
        initWithPrivacyAgreed();
    }

    private void initWithPrivacyAgreed() {
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        for (IApplicationInitHandler handler : initHandlers) {
            handler.onApplicationInitWithPrivacyAgreed(this, isMainThread);
        }
    }

    /**
     * Registers the generated route classes with ARouter, as its build plugin would, then starts
     * it: its own scan of the dex files finds nothing here.
     */
    private void initRouter() {
        String pkg = "com/alibaba/android/arouter/routes/";
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            Enumeration<URL> dirs = getClassLoader().getResources(pkg);
            while (dirs.hasMoreElements()) {
                URL url = dirs.nextElement();
                List<String> names = new ArrayList<>();
                if ("jar".equals(url.getProtocol())) {
                    String path = url.getPath();
                    try (JarFile jar = new JarFile(new File(new URL(path.substring(0, path.indexOf("!/"))).toURI()))) {
                        jar.stream().filter(e -> e.getName().startsWith(pkg)).forEach(e -> names.add(e.getName().substring(pkg.length())));
                    }
                } else {
                    String[] files = new File(url.toURI()).list();
                    if (files != null) names.addAll(java.util.Arrays.asList(files));
                }
                for (String name : names) {
                    if (name.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class")) {
                        register.invoke(null, pkg.replace('/', '.') + name.substring(0, name.length() - 6));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot register the routes", e);
        }
        ARouter.init(this);
    }

    protected boolean loadPrivacyAgreement() {
        return false;
    }

    protected void savePrivacyAgreement(boolean agreed) {
    }
}
