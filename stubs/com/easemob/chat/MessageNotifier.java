package com.easemob.chat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Part of the stand-in for Easemob IM 2.x: posts the notification of a message received by the
 * logged-in user while none of the app's screens is in front, with the texts, icon and click
 * intent the app's listeners in {@code EMChatOptions} give. Without a click intent from the app,
 * a tap opens the app as its launcher does. One notification per conversation.
 */
final class MessageNotifier {
    private MessageNotifier() {
    }

    static void onNewMessage(EMMessage message) {
        EMChatOptions options = EMChatManager.getInstance().getChatOptions();
        Context context = EMChat.getInstance().context;
        if (context == null || !options.getNotifyBySoundAndVibrate()
                || EMChat.getInstance().isAppInFront()) {
            return;
        }
        OnMessageNotifyListener texts = options.getNotifyText();
        String text = texts == null ? null : texts.onNewMessageNotify(message);
        String title = texts == null ? null : texts.onSetNotificationTitle(message);
        int icon = texts == null ? 0 : texts.onSetSmallIcon(message);
        OnNotificationClickListener click = options.getOnNotificationClickListener();
        Intent intent = click == null ? null : click.onNotificationClick(message);
        if (intent == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        int defaults = (options.getNoticeBySound() ? Notification.DEFAULT_SOUND : 0)
                | (options.getNoticedByVibrate() ? Notification.DEFAULT_VIBRATE : 0);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title != null ? title
                        : context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(text != null ? text : message.getFrom())
                .setTicker(text)
                .setDefaults(defaults)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(message.getConversationId().hashCode(), notification);
    }
}
