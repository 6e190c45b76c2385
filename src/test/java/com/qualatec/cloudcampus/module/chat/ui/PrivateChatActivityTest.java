package com.qualatec.cloudcampus.module.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
 * the next visit shows the conversation again.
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
}
