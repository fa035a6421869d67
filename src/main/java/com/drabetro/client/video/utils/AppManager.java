package com.drabetro.client.video.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.Stack;

/**
 * Stack of the video screens: each one adds itself in onCreate and leaves in onDestroy, so
 * finishActivity() closes the screen on top.
 */
public class AppManager {

    public static AppManager instance = new AppManager();

    public Stack<Activity> activityStack = new Stack<>();
    public Application application;

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * Keeps the application, which starts a screen when jumpActivity has no activity to start from.
     */
    public void init(Application application) {
        this.application = application;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * bundle may be null; its extras go to the started screen.
     */
    public void jumpActivity(Activity from, Class<?> target, Bundle bundle) {
        Intent intent = new Intent(from != null ? from : application, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (from != null) {
            from.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }
}
