/*
 * Tracks the app's activities by registering as an application-wide lifecycle listener, once
 * register has been called with the Application. Created activities are pushed onto a stack and
 * destroyed ones are removed, so the stack lists live activities from oldest at the bottom to
 * newest at the top. The finish helpers walk that stack to close activities by class, all at once,
 * or down to the main screen. The listener also keeps the most recently created, started or
 * resumed activity, a count of started activities for foreground detection, and a freely settable
 * mode value.
 */
package app.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.ui.main.MainActivity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityManager2 implements Application.ActivityLifecycleCallbacks {

    /**
     * Incremented on every start and decremented on every stop, so it counts activities currently
     * between onStart and onStop.
     */
    public int startedCount;
    public boolean resumed;

    /**
     * The nested holder class is loaded only on the first getInstance call, which creates the
     * shared instance lazily.
     */
    public static class Holder {
        public static ActivityManager2 INSTANCE = new ActivityManager2();
    }

    /**
     * Defaults to -1 and is only stored and returned here; it has no effect on this class's
     * behaviour.
     */
    public int mode = -1;

    public static ActivityManager2 getInstance() {
        return Holder.INSTANCE;
    }

    public Stack<Activity> activityStack = new Stack<>();

    /**
     * Holds the parent when the activity is embedded, otherwise the activity itself; it is not
     * cleared on pause, stop or destroy.
     */
    public Activity currentActivity;

    public ActivityManager2() {
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    public void finishActivitiesByClass(Class<?> activityClass) {
        if (activityClass != null) {
            Iterator<Activity> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                // Matches the exact runtime class only, so subclasses of activityClass are left
                // open.
                if (activity.getClass().equals(activityClass)) {
                    // Removing through the iterator avoids a ConcurrentModificationException, and
                    // since the entry is already gone, the later destroy callback's remove has
                    // nothing to do.
                    iterator.remove();
                    finishActivity(activity);
                }
            }
        }
    }

    public void finishAll() {
        if (activityStack == null) {
            return;
        }
        // Pops before finishing, so the stack is empty when the loop ends and later destroy
        // callbacks find nothing to remove.
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            activity.finish();
        }
    }

    public int getMode() {
        return this.mode;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public Activity getPreviousActivity() {
        if (activityStack == null) {
            return null;
        }
        int size = activityStack.size();
        // Returns the entry just below the top; for a stack of Main, Detail, Player (size 3),
        // index 1 gives Detail.
        if (size >= 2) {
            return activityStack.get(size - 2);
        }
        return null;
    }

    public void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void removeActivity(Activity activity) {
        if (activityStack == null) {
            return;
        }
        activityStack.remove(activity);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void finishActivitiesAboveMain() {
        if (activityStack == null) {
            return;
        }
        // Walks from the top downward and stops at the first MainActivity; for Main, A, B it
        // finishes B then A. With no MainActivity, every entry is finished.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);

            if (!(activity instanceof MainActivity)) {
                // Entries are not removed here; each one leaves the stack later, when its
                // onActivityDestroyed callback runs.
                activityStack.get(i).finish();
            } else {
                break;
            }
        }
    }

    public void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity.getParent() != null) {
            currentActivity = activity.getParent();
        } else {
            currentActivity = activity;
        }
        // Every created activity is pushed, including embedded ones whose parent became
        // currentActivity.
        pushActivity(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        removeActivity(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Set on any resume and reset only in onActivityStopped when the started count falls to
        // zero.
        resumed = true;
        if (activity.getParent() != null) {
            currentActivity = activity.getParent();
        } else {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        ++startedCount;
        if (activity.getParent() != null) {
            currentActivity = activity.getParent();
        } else {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        --startedCount;
        // For example, A starts (1), B starts (2), A stops (1) and resumed stays true; then B
        // stops (0) and resumed becomes false.
        if (startedCount == 0) {
            resumed = false;
        }
    }
}
