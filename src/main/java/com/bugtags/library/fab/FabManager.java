/*
 * Singleton that connects the host app's activity lifecycle, broadcasts, crash capture and
 * pipeline job events to BugtagsService and to the FAB dialogs. register installs an
 * ActionReceiver for the three AppState actions and, on API 14 and above, application-level
 * lifecycle callbacks. Each resume records the activity in a weak reference, and the dialogs,
 * screenshots and service intents all read that reference. Events reach BugtagsService as intents
 * carrying a start_type code, and dialogs use the BtgAlertDialog theme. Most methods do nothing
 * while no live activity is recorded.
 */
package com.bugtags.library.fab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.bugtags.library.BugtagsActivity;
import com.bugtags.library.BugtagsService;
import com.bugtags.library.R;
import com.bugtags.library.biz.AppState;
import com.bugtags.library.biz.Hook;
import com.bugtags.library.hock.ActivityLifecycleAdapter;
import com.bugtags.library.hock.LifecycleListener;
import com.bugtags.library.issue.log.LogManager;
import com.bugtags.library.issue.pipeline.PipelineJob;
import com.bugtags.library.utils.DebugLog;

import java.lang.ref.WeakReference;

public class FabManager implements LifecycleListener, LogManager.CrashListener,
        PipelineJob.Listener, PipelineJob.ResultListener {
    /**
     * The last resumed activity, held weakly so a finished activity is not kept alive. Readers
     * check that get() is non-null and then cast the result to Activity.
     */
    WeakReference activityRef;
    private BroadcastReceiver receiver;
    /**
     * Set only by registerLifecycle on API 14 and above. While it is non-null, the
     * LifecycleListener callbacks below do not forward.
     */
    private ActivityLifecycleAdapter lifecycleCallbacks;
    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization guarantees a single instance even with concurrent callers.
     */
    private static class InstanceHolder {
        private static final FabManager INSTANCE = new FabManager();
    }

    public static FabManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Sends start_type 2 to BugtagsService. activityRef is left unchanged, so the paused activity
     * stays reachable for dialogs until it is replaced or collected.
     */
    void pauseFab(Activity activity) {
        DebugLog.debug("pauseFab", activity, lifecycleCallbacks);
        if (activity != null) {
            Intent service = new Intent(activity, BugtagsService.class);
            service.putExtra("start_type", 2);
            activity.startService(service);
        }
    }

    void resumeFab(Activity activity) {
        DebugLog.debug("resumeFab", activity, lifecycleCallbacks);
        if (activity != null) {
            // The reference is replaced on every resume, so it always tracks the most recently
            // resumed activity.
            activityRef = new WeakReference(activity);
            Intent service = new Intent(activity, BugtagsService.class);
            service.putExtra("start_type", 1);
            activity.startService(service);
        }
    }

    /**
     * Called as a LifecycleListener, and forwards only when registerLifecycle did not install
     * application callbacks, so each resume is reported once.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        DebugLog.debug("onActivityResumed", activity, lifecycleCallbacks);
        if (lifecycleCallbacks == null) {
            resumeFab(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        DebugLog.verbose("onActivityPaused", activity, lifecycleCallbacks);
        if (lifecycleCallbacks == null) {
            pauseFab(activity);
        }
    }

    /**
     * registerActivityLifecycleCallbacks exists only from API 14, so older devices depend on the
     * LifecycleListener methods instead.
     */
    private void registerLifecycle() {
        if (Build.VERSION.SDK_INT >= 14) {
            lifecycleCallbacks = new FabLifecycleCallbacks(this);
            AppState.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * Needs AppState's application to be set. A second call registers a second receiver and a
     * second set of callbacks, so every event is then handled twice.
     */
    public void register() {
        receiver = new ActionReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppState.feedbackAction());
        filter.addAction(AppState.accountAction());
        filter.addAction(AppState.restartLogAction());
        AppState.getApplication().registerReceiver(receiver, filter);
        registerLifecycle();
    }

    final void showFeedback() {
        if (activityRef != null && activityRef.get() != null) {
            final Activity activity = (Activity) activityRef.get();
            // Captures the remembered activity's screen. ScreenshotCallback then opens
            // BugtagsActivity with the resulting file path.
            Hook.capture(activity, new ScreenshotCallback(this, activity));
        }
    }

    /**
     * Confirm runs RestartLogConfirmListener, and the cancel button cancels the dialog. Any
     * cancel, whether by button, back key or outside tap, sends start_type 5 and then 1 through
     * CancelStartListener.
     */
    final void showRestartDialog() {
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = (Activity) activityRef.get();
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(
                    activity, R.style.BtgAlertDialog));
            builder.setMessage(R.string.btg_restart_log_title);
            builder.setPositiveButton(R.string.btg_global_confirm,
                    new RestartLogConfirmListener(this))
                    .setOnCancelListener(
                            new CancelStartListener(this))
                    .setNegativeButton(R.string.btg_global_cancel,
                            new DismissDialogListener(this))
                    .show().setCanceledOnTouchOutside(true);
            // start_type 4 is sent right after the dialog is shown; both logout dialogs send the
            // same code.
            Intent service = new Intent(activity, BugtagsService.class);
            service.putExtra("start_type", 4);
            activity.startService(service);
        }
    }

    final void showLogoutDialog() {
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = (Activity) activityRef.get();
            // An empty or null token, such as the one LogoutClickListener leaves, skips the dialog
            // and opens BugtagsActivity with type 300.
            if (TextUtils.isEmpty(AppState.getToken())) {
                Intent intent = new Intent(activity, BugtagsActivity.class);
                intent.putExtra("type", 300);
                activity.startActivity(intent);
            } else {
                // Positive opens the "my" URL, neutral runs LogoutActionListener, and negative
                // cancels the dialog, which then triggers CancelStartListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(
                        activity, R.style.BtgAlertDialog));
                builder.setMessage(R.string.btg_logout_title);
                builder.setPositiveButton(R.string.btg_logout_my_issue,
                        new OpenMyIssueClickListener(this))
                        .setNeutralButton(R.string.btg_logout_do,
                                new LogoutActionListener(this))
                        .setOnCancelListener(
                                new CancelStartListener(this))
                        .setNegativeButton(R.string.btg_global_cancel,
                                new DismissDialogListener(this))
                        .show().setCanceledOnTouchOutside(true);
                Intent service = new Intent(activity, BugtagsService.class);
                service.putExtra("start_type", 4);
                activity.startService(service);
            }
        }
    }

    /**
     * Confirming runs LogoutClickListener, which clears the token, the REST client and the stored
     * account.
     */
    final void showLogoutConfirm() {
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = (Activity) activityRef.get();
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(
                    activity, R.style.BtgAlertDialog));
            builder.setMessage(R.string.btg_logout_confirm);
            builder.setPositiveButton(R.string.btg_global_confirm,
                    new LogoutClickListener(this))
                    .setOnCancelListener(
                            new CancelStartListener(this))
                    .setNegativeButton(R.string.btg_global_cancel,
                            new DismissDialogListener(this))
                    .show().setCanceledOnTouchOutside(true);
            Intent service = new Intent(activity, BugtagsService.class);
            service.putExtra("start_type", 4);
            activity.startService(service);
        }
    }

    /**
     * Crash screenshots reuse Hook.capture with the caller's callback; with no live activity the
     * callback is never invoked.
     */
    @Override
    public void onCrash(Hook.Callback callback) {
        if (activityRef != null && activityRef.get() != null) {
            Hook.capture((Activity) activityRef.get(), callback);
        }
    }

    /**
     * Falls back to the application context, so job start (start_type 6) is still reported when no
     * activity is alive.
     */
    @Override
    public void onJobStart(PipelineJob job) {
        DebugLog.debug("onJobStart ", activityRef);
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = (Activity) activityRef.get();
            Intent service = new Intent(activity, BugtagsService.class);
            service.putExtra("start_type", 6);
            activity.startService(service);
        } else if (AppState.getApplication() != null) {
            Intent service = new Intent(AppState.getApplication(), BugtagsService.class);
            service.putExtra("start_type", 6);
            AppState.getApplication().startService(service);
        }
    }

    /**
     * onJobDone and onJobFailed both send start_type 7, so the service receives the same code for
     * success and failure.
     */
    @Override
    public void onJobDone(PipelineJob job) {
        DebugLog.debug("onJobDone ", activityRef);
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = (Activity) activityRef.get();
            Intent service = new Intent(activity, BugtagsService.class);
            service.putExtra("start_type", 7);
            activity.startService(service);
        } else if (AppState.getApplication() != null) {
            Intent service = new Intent(AppState.getApplication(), BugtagsService.class);
            service.putExtra("start_type", 7);
            AppState.getApplication().startService(service);
        }
    }

    @Override
    public void onJobFailed(PipelineJob job) {
        DebugLog.debug("onJobFailed ", activityRef);
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = (Activity) activityRef.get();
            Intent service = new Intent(activity, BugtagsService.class);
            service.putExtra("start_type", 7);
            activity.startService(service);
        } else if (AppState.getApplication() != null) {
            Intent service = new Intent(AppState.getApplication(), BugtagsService.class);
            service.putExtra("start_type", 7);
            AppState.getApplication().startService(service);
        }
    }
}
