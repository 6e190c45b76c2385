/*
 * Turns a received count into local effects: getHandler admits only counts with a key, and handle
 * stores the count, posts a ClearCountEvent for its key and, when asked, builds a notification
 * that opens SplashScreenActivity with the key as pushType.
 */
package com.qualatec.cloudcampus.module.push.handler;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.common.base.Optional;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.event.ClearCountEvent;
import com.qualatec.cloudcampus.module.push.CountBean;
import com.qualatec.cloudcampus.module.push.PushCountHelper;
import com.qualatec.cloudcampus.module.splash.SplashScreenActivity;
import com.qualatec.thrift.plugin.Count;

import de.greenrobot.event.EventBus;

/**
 * What a received push does with the count it carries: the count is stored under its key, the
 * main screen refreshes the tab of that key (ClearCountEvent), and a notice that came while the
 * app was in the background goes to the notification bar, opening the app at the key.
 */
public class PushHandler {
    /** The notification id MainActivity takes for an update notice. */
    static final int UPDATE_NOTIFY_ID = 54;

    /**
     * A handler for a count with a key; none for anything else.
     */
    public static Optional<PushHandler> getHandler(Count count) {
        // A null count or an empty key yields absent, so handle never sees a count without a key.
        if (count == null || StringUtils.isEmpty(count.getKey())) {
            return Optional.absent();
        }
        return Optional.of(new PushHandler());
    }

    public void handle(Context context, String title, String content, boolean showNotice,
            Count count) {
        // The count is stored before the event is posted, so listeners such as MainPluginFragment
        // rebuild after the update.
        CountBean.updateCount(count);
        EventBus.getDefault().post(new ClearCountEvent(count.getKey()));
        if (showNotice) {
            notify(context, title, content, count.getKey());
        }
    }

    @SuppressWarnings("deprecation")
    private void notify(Context context, String title, String content, String key) {
        // Update notices share one fixed id; any other key uses its hash, so a second push for the
        // same key replaces the first notification instead of adding one.
        int notifyId = PushCountHelper.isAppUpdateKey(key) ? UPDATE_NOTIFY_ID : key.hashCode();
        Intent intent = new Intent(context, SplashScreenActivity.class)
                .putExtra("pushType", key)
                .putExtra("notify_intent_id", notifyId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The same notifyId is the request code, and FLAG_UPDATE_CURRENT puts the newest extras
        // into an existing PendingIntent for that id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.app_share_logo)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notifyId, notification);
    }
}
