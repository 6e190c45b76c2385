/*
 * Wires the reporter together and is its only public way in. start must come first, because it
 * fills AppState, which the HTTP client, the listeners and the token check all read. It then
 * registers ActivityTracker and FabManager to hear about activity resumes and pauses and taps, and
 * starts BugtagsService with the invocation event. After that, each activity forwards its
 * lifecycle and touches through the static methods here. sendException builds a report job on its
 * own, apart from the floating button.
 */
package com.bugtags.library;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bugtags.library.biz.ActivityLifecycle;
import com.bugtags.library.biz.AppState;
import com.bugtags.library.biz.ProjectResponseListener;
import com.bugtags.library.fab.FabManager;
import com.bugtags.library.hock.LifecycleDispatcher;
import com.bugtags.library.issue.Issue;
import com.bugtags.library.issue.log.ActivityTracker;
import com.bugtags.library.issue.log.CrashInfo;
import com.bugtags.library.issue.log.LogManager;
import com.bugtags.library.issue.pipeline.PipelineJob;
import com.bugtags.library.issue.relay.IssueRelay;
import com.bugtags.library.network.CachedHttpClient;
import com.bugtags.library.network.HttpConfig;
import com.bugtags.library.rest.RestClient;

import java.util.ArrayList;

/**
 * The reporter's entry points for the app: start it once, pass on each activity's resume, pause
 * and touches, and send caught exceptions.
 */
public class Bugtags {
    /**
     * Invocation events: how the user opens a report.
     */
    public static final int BTGInvocationEventNone = 0;
    public static final int BTGInvocationEventShake = 1;
    public static final int BTGInvocationEventBubble = 2;

    /**
     * Static, so the listeners that start adds stay in place for the life of the process and reach
     * every activity that calls onResume or onPause.
     */
    private static final LifecycleDispatcher dispatcher = new LifecycleDispatcher();

    private Bugtags() {
    }

    /**
     * Sets up the reporter; options give the server address (nothing is sent while it is empty).
     */
    public static void start(String appKey, Application application, int invocationEvent,
            BugtagsOptions options) {
        // This must run first: the next statement reads the server URL from AppState's options.
        // When options is null the defaults are kept, so serverUrl is "" then.
        AppState.init(application, appKey, invocationEvent, options);
        CachedHttpClient.start(application, new HttpConfig.HttpConfigBuilder()
                .setBaseUrl(AppState.getOptions().getServerUrl())
                .setHeaders(RestClient.headers()).build());
        // ActivityTracker is registered twice: here for resumes and pauses through the dispatcher,
        // and below for taps through ActivityLifecycle.
        dispatcher.addListener(ActivityTracker.getInstance());
        dispatcher.addListener(FabManager.getInstance());
        ActivityLifecycle.getInstance().addCallback(ActivityTracker.getInstance());
        FabManager.getInstance().register();
        PipelineJob.setListeners(FabManager.getInstance(), FabManager.getInstance());
        // Crash and log capture only starts when crash tracking is on, which is the default in
        // BugtagsOptions.
        if (AppState.isCrashEnabled()) {
            LogManager.getInstance().start(FabManager.getInstance());
        }
        // The service is told the invocation event, with a flag marking that this comes from
        // start.
        Intent service = new Intent(application, BugtagsService.class);
        service.putExtra(BugtagsService.START_TYPE_KEY, BugtagsService.START_TYPE_SET_INVOCATION);
        service.putExtra(BugtagsService.INVOCATION_EVENT_TYPE_KEY, invocationEvent);
        service.putExtra(BugtagsService.INVOCATION_EVENT_START_TYPE_KEY, true);
        application.startService(service);
        // A stored token means a user signed in during an earlier run, so their project is fetched
        // at once. Without a token, LocationHelper's config and members stay null.
        if (!TextUtils.isEmpty(AppState.getToken())) {
            ProjectResponseListener listener = new ProjectResponseListener();
            RestClient.loadProject(listener, listener);
        }
        IssueRelay.c();
    }

    public static void onResume(Activity activity) {
        dispatcher.onActivityResumed(activity);
    }

    public static void onPause(Activity activity) {
        dispatcher.onActivityPaused(activity);
    }

    /**
     * Only ACTION_DOWN and ACTION_UP matter, so every event from the activity's dispatchTouchEvent
     * has to be passed on, or no taps are seen.
     */
    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
        ActivityLifecycle.getInstance().dispatchTouchEvent(activity, event);
    }

    /**
     * Sends a caught exception as a report without screenshot or tags.
     */
    public static void sendException(Throwable ex) {
        // An empty issue list and a CrashInfo around ex make up the whole report. start hands the
        // job on to its pipeline.
        PipelineJob job = new PipelineJob(null, new ArrayList<Issue>());
        job.setCrash(new CrashInfo(ex));
        job.start();
    }
}
