package com.branelix.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the stack of the app's open activities, so that one, all, or all but one can be closed.
 */
public class AppManager {
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * Closes the activity added last.
     */
    public void finishActivity() {
        if (activityStack != null && !activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            if (activityStack != null) activityStack.remove(activity);
            if (!activity.isFinishing()) activity.finish();
        }
    }

    /**
     * Closes the open activities of the given class (or a subclass, e.g. its generated X_ screen).
     */
    public void finishActivity(Class<?> cls) {
        if (activityStack == null) return;
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (cls.isInstance(activity)) finishActivity(activity);
        }
    }

    /**
     * Closes every activity except those of the given class (or a subclass, e.g. its generated X_ screen).
     */
    public void finishAllOtherActivity(Class<?> cls) {
        if (activityStack == null) return;
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!cls.isInstance(activity)) finishActivity(activity);
        }
    }

    public void finishAllActivity() {
        if (activityStack == null) return;
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) activity.finish();
        }
        activityStack.clear();
    }

    /**
     * Leaves the app: closes every activity.
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
