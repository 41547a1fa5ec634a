/*
 * Keeps one process-wide record of whether any activity is visible, fed by the activity lifecycle
 * callbacks that init registers on the Application. Each start raises a counter and each stop
 * lowers it. The listeners hear of the foreground only when the counter goes from 0 to 1, and of
 * the background only when it goes back to 0. At that point the class name of the activity stopped
 * last decides isLastExitFromHome. The resumed activity is kept as the current one until that same
 * activity is destroyed. Nothing is counted until init has run.
 */
package cn.com.elrotor.composebase.foreground;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the app as a whole comes to the foreground or goes to the background,
 * counting the started activities.
 */
public final class ForegroundManager implements Application.ActivityLifecycleCallbacks {
    private static final ForegroundManager INSTANCE = new ForegroundManager();
    /**
     * Copy-on-write, so a listener added while a notification loop runs does not disturb that
     * loop.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Empty until init, so before then every exit to the background counts as one from home.
     */
    private List<String> otherActivitiesAtBack = Arrays.asList();
    /**
     * The number of activities started and not yet stopped; it never drops below zero, since
     * onActivityStopped checks it first.
     */
    private int startedCount;
    private boolean lastExitFromHome;
    private Activity currentActivity;

    public interface Listener {
        void onBecameForeground();

        default void onBecameBackground() {
        }
    }

    public static ForegroundManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param otherActivitiesAtBack activities that, when the app goes to the background from them,
     *                              do not count as leaving from the home screens
     */
    public void init(Application application, String[] otherActivitiesAtBack) {
        this.otherActivitiesAtBack = Arrays.asList(otherActivitiesAtBack);
        startedCount = 0;
        lastExitFromHome = false;
        currentActivity = null;
        // Unregistering first means a second init does not register the callbacks twice, which
        // would count each start twice.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    public void addListener(Listener listener) {
        // A listener added twice is still notified once.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    public boolean isLastExitFromHome() {
        return lastExitFromHome;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the step from 0 to 1 notifies. Going from activity A to B starts B (count 2) before
        // A stops (count 1), so no background and foreground pair fires in between.
        if (++startedCount == 1) {
            for (Listener l : listeners) l.onBecameForeground();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The check skips a stop with no matching start, such as one for an activity started
        // before init, so the count stays at or above zero.
        if (startedCount > 0 && --startedCount == 0) {
            // Compared by fully qualified class name against the list given to init.
            lastExitFromHome = !otherActivitiesAtBack.contains(activity.getClass().getName());
            for (Listener l : listeners) l.onBecameBackground();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared by identity, so destroying an older activity does not clear a newer resumed
        // one.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
