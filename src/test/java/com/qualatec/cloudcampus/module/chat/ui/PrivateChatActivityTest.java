/*
 * Checks one-to-one chat end to end. Tests log in through the app, sign in to the IM through
 * ChatManager, and send through the chat screen's input bar or through the sendTo helper. The
 * first test covers persistence and navigation on leaving. The second covers notifications when no
 * app screen is in front, and their absence when a chat screen is open. The third covers a failed
 * send and its retry after the IM connection comes back.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.BackendTest;
import com.qualatec.cloudcampus.module.chat.ChatCallback;
import com.qualatec.cloudcampus.module.chat.ChatManager;
import com.qualatec.cloudcampus.module.splash.SplashScreenActivity;
import com.qualatec.cloudcampus.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 68: a parent writes to a teacher from the profile card; leaving goes to the main screen and
 * the next visit shows the conversation again. A message that could not be sent is sent again
 * from its retry button. A message for the user while no screen of the app is in front posts a
 * notification.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatActivityTest extends BackendTest {

    @Test
    public void privateMessageStaysInConversation() {
        login(9021);
        ChatManager.getInstance().login();
        Intent intent = new Intent().putExtra("conversationId", "11");
        PrivateChatActivity chat =
                Robolectric.buildActivity(PrivateChatActivity.class, intent).setup().get();
        // Counts are taken relative to the messages the conversation already holds, so stored
        // history does not affect the checks.
        int before = chat.adapter.getCount();

        ViewGroup bar = chat.inputBar;
        ((EditText) ((ViewGroup) bar.getChildAt(0)).getChildAt(1)).setText("王老师您好");
        bar.findViewWithTag("send").performClick();
        waitFor(() -> chat.adapter.getCount() == before + 1);
        assertEquals(EMMessage.Status.SUCCESS, chat.adapter.getMessage(before).status);
        // The recipient comes from the "conversationId" extra, so a message sent from conversation
        // "11" is addressed to "11".
        assertEquals("11", chat.adapter.getMessage(before).getTo());

        // Finishing this chat starts MainActivity, as the assertion below checks.
        chat.finish();
        assertEquals(MainActivity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        // A second activity built with the same intent must reload the stored history, including
        // the new message at index before.
        PrivateChatActivity again =
                Robolectric.buildActivity(PrivateChatActivity.class, intent).setup().get();
        assertEquals(before + 1, again.adapter.getCount());
        TextView last = (TextView) again.adapter.getView(before, null, again.listView)
                .findViewById(R.id.chat_content_me);
        assertEquals("王老师您好", last.getText().toString());
    }

    @Test
    public void messageWhileAwayPostsANotificationThatOpensTheApp() {
        // Robolectric gives each test a new application; the app starts the IM once a process.
        EMChat.getInstance().init(RuntimeEnvironment.getApplication());
        login(9021);
        ChatManager.getInstance().login();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // No screen of the app is in front; the in-process IM hands the logged-in user a
        // message written to them.
        sendTo("21", "明天家长会");
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // The notification text is the sender's name followed by ": " and the message body.
        assertEquals("21: 明天家长会", shadowOf(notification).getContentText().toString());
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(notification.contentIntent)
                .getSavedIntent().getComponent().getClassName());

        // cancelAll empties the manager so the size check below only counts notifications posted
        // while a chat screen is open.
        notifications.cancelAll();
        Robolectric.buildActivity(PrivateChatActivity.class,
                new Intent().putExtra("conversationId", "11")).setup();
        sendTo("21", "收到");
        assertEquals(0, shadowOf(notifications).size());
    }

    /**
     * Sends a plain text through ChatManager and turns any error callback into an AssertionError.
     * ChatListActivityTest also uses it to seed conversations.
     */
    static void sendTo(String userName, String text) {
        ChatManager.getInstance().sendText(text, userName, false, new ChatCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(message);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    @Test
    public void failedMessageIsSentAgainOnRetry() {
        login(9021);
        // The IM connection is lost.
        EMChatManager.getInstance().logout(null);
        Intent intent = new Intent().putExtra("conversationId", "13")
                .putExtra("fromChatListActivity", true);
        PrivateChatActivity chat =
                Robolectric.buildActivity(PrivateChatActivity.class, intent).setup().get();
        ViewGroup bar = chat.inputBar;
        ((EditText) ((ViewGroup) bar.getChildAt(0)).getChildAt(1)).setText("在吗");
        bar.findViewWithTag("send").performClick();
        // Conversation "13" starts empty here, so the failed message is the only item in the
        // adapter.
        waitFor(() -> chat.adapter.getCount() == 1);
        int last = chat.adapter.getCount() - 1;
        // With the IM logged out, the send must end in FAIL rather than staying pending, which is
        // why the retry button shows.
        assertEquals(EMMessage.Status.FAIL, chat.adapter.getMessage(last).status);
        View retry = chat.adapter.getView(last, null, chat.listView)
                .findViewById(R.id.chat_content_retry_right);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // The IM sign-in comes before the click so that the resend can succeed.
        ChatManager.getInstance().login();
        retry.performClick();
        // The same index is polled because a retry is expected to update the existing message's
        // status in place rather than add a new row.
        waitFor(() -> chat.adapter.getMessage(last).status == EMMessage.Status.SUCCESS);
        assertEquals(View.GONE, chat.adapter.getView(last, null, chat.listView)
                .findViewById(R.id.chat_content_retry_right).getVisibility());
    }
}
