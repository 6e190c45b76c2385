package com.qualatec.cloudcampus.module.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.BackendTest;
import com.qualatec.cloudcampus.module.chat.ChatManager;
import com.qualatec.cloudcampus.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 68: a parent writes to a teacher from the profile card; leaving goes to the main screen and
 * the next visit shows the conversation again. A message that could not be sent is sent again
 * from its retry button.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatActivityTest extends BackendTest {

    @Test
    public void privateMessageStaysInConversation() {
        login(9021);
        ChatManager.getInstance().login2();
        Intent intent = new Intent().putExtra("conversationId", "11");
        PrivateChatActivity chat =
                Robolectric.buildActivity(PrivateChatActivity.class, intent).setup().get();
        int before = chat.adapter.getCount();

        ViewGroup bar = chat.inputBar;
        ((EditText) ((ViewGroup) bar.getChildAt(0)).getChildAt(1)).setText("王老师您好");
        bar.findViewWithTag("send").performClick();
        waitFor(() -> chat.adapter.getCount() == before + 1);
        assertEquals(EMMessage.Status.SUCCESS, chat.adapter.getMessage(before).status);
        assertEquals("11", chat.adapter.getMessage(before).getTo());

        chat.finish();
        assertEquals(MainActivity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        PrivateChatActivity again =
                Robolectric.buildActivity(PrivateChatActivity.class, intent).setup().get();
        assertEquals(before + 1, again.adapter.getCount());
        TextView last = (TextView) again.adapter.getView(before, null, again.listView)
                .findViewById(R.id.chat_content_me);
        assertEquals("王老师您好", last.getText().toString());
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
        waitFor(() -> chat.adapter.getCount() == 1);
        int last = chat.adapter.getCount() - 1;
        assertEquals(EMMessage.Status.FAIL, chat.adapter.getMessage(last).status);
        View retry = chat.adapter.getView(last, null, chat.listView)
                .findViewById(R.id.chat_content_retry_right);
        assertEquals(View.VISIBLE, retry.getVisibility());

        ChatManager.getInstance().login2();
        retry.performClick();
        waitFor(() -> chat.adapter.getMessage(last).status == EMMessage.Status.SUCCESS);
        assertEquals(View.GONE, chat.adapter.getView(last, null, chat.listView)
                .findViewById(R.id.chat_content_retry_right).getVisibility());
    }
}
