/*
 * Records a user-step trail as LogEvent entries: lifecycle callbacks add resume and pause events,
 * and click callbacks add tap events tied to the activity resumed most recently. Events collect in
 * one shared list, guarded by its own lock, until reset clears it, and getEventLog renders them
 * one per line for IssueSnapshot. FragmentHost activities are logged as a marker on resume and
 * skipped on pause and clicks.
 */
package com.bugtags.library.issue.log;

import android.app.Activity;
import android.view.View;

import com.bugtags.library.base.FragmentHost;
import com.bugtags.library.biz.AppState;
import com.bugtags.library.biz.ActivityLifecycle;
import com.bugtags.library.hock.LifecycleListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ActivityTracker implements ActivityLifecycle.ActivityCallback, LifecycleListener {
    private final ArrayList events = new ArrayList();
    /**
     * Weak so the tracker does not keep the last resumed activity alive; onViewClicked reads it
     * and returns early once it has been cleared.
     */
    private WeakReference activityRef;
    private static ActivityTracker instance;

    public ActivityTracker() {
    }

    /**
     * Lazily creates the shared instance that both static helpers use, though the public
     * constructor can still make separate ones.
     */
    public synchronized static ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    private boolean isBugtagsActivity(Activity activity) {
        return activity instanceof FragmentHost;
    }


    public static void reset() {
        getInstance().clearEvents();
    }

    private boolean isFabView(View view) {
        return view != null && "X-COM-BUGTAGS-FAB-VIEW-TAG".equals(view.getTag());
    }

    public static String getEventLog() {
        return getInstance().dumpEvents();
    }


    @Override
    public void onViewClicked(View view) {
        // Taps are dropped when user steps are disabled, no activity has resumed yet or it has
        // been collected, the current screen is a FragmentHost, or the view carries the fixed tag
        // string.
        if (!AppState.isUserStepEnabled() || activityRef == null ||
                activityRef.get() == null || isBugtagsActivity((Activity) activityRef.get())
                || isFabView(view)
                ) {
            return;
        }
        Activity activity = (Activity) activityRef.get();

        LogEvent event;
        event = new LogEvent();
        event.setTime(System.currentTimeMillis());
        event.setKind("tap");
        event.setEvent("click");
        event.setTarget(activity.getClass().getName());

        if (view != null) {
            String identifier;
            try {
                // IDs above zero are looked up as resource entry names. Others, and any lookup
                // that throws, become text such as resource ID=-1, with @null only if even
                // formatting fails.
                if (view.getId() > 0) {
                    identifier = activity.getResources().getResourceEntryName(view.getId());
                } else {
                    identifier = String.format("resource ID=%d", view.getId());
                }

            } catch (Exception ex) {
                try {
                    identifier = String.format("resource ID=%d", view.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                    identifier = "@null";
                }

            }

            event.setViewId(identifier);
            event.setViewType(view.getClass().getName());
        }
        addEvent(event);

    }


    public void addEvent(LogEvent event) {
        synchronized (events) {
            events.add(event);
        }
    }

    public void clearEvents() {
        synchronized (events) {
            events.clear();
        }
    }

    public String dumpEvents() {
        synchronized (events) {
            StringBuilder sb = new StringBuilder();
            for (Object object : events) {
                ((LogEvent) object).appendTo(sb);
                sb.append("\n");
            }
            return sb.toString();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String name = activity.getClass().getName();
        if (!isBugtagsActivity(activity)) {
            LogEvent event = new LogEvent();
            event.setKind("pause")
                    .setTarget(name)
                    .setTime(System.currentTimeMillis());
            addEvent(event);

        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set for every activity, FragmentHost ones included, so later clicks are checked against
        // whichever screen came to the front last.
        activityRef = new WeakReference(activity);
        String name = activity.getClass().getName();
        String kind = "resume";

        if (isBugtagsActivity(activity)) {
            name = "@bugtags";
            kind = "bugtags";
        }
        LogEvent event = new LogEvent();
        event.setKind(kind).setTarget(name).setTime(System.currentTimeMillis());
        addEvent(event);
    }
}
