/*
 * Checks sending to a class group chat. The test registers a local IM group, "g101", with two
 * member ids, signs in, and opens the chat by its conversationId. It types a text and sends it,
 * then feeds back a photo picker result. After each step it waits until the adapter holds one more
 * message, and checks that the message reached SUCCESS and has the right content or type.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.BackendTest;
import com.qualatec.cloudcampus.module.chat.ChatManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 67: a parent writes to the class group, first a text, then a picked photo. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatActivityTest extends BackendTest {

    @Test
    public void sendsTextAndImageToClassGroup() throws Exception {
        login(9021);
        // The IM's server knows the class group and its members.
        EMGroupManager.getInstance().createOrUpdateLocalGroup(
                new EMGroup("g101", "一年级1班", Arrays.asList("11", "21")));
        ChatManager.getInstance().login();

        Intent intent = new Intent().putExtra("conversationId", "g101");
        GroupChatActivity chat =
                Robolectric.buildActivity(GroupChatActivity.class, intent).setup().get();
        assertEquals("一年级1班", ((TextView) chat.findViewById(R.id.titleBar_title)).getText());

        ViewGroup bar = chat.inputBar;
        ((EditText) ((ViewGroup) bar.getChildAt(0)).getChildAt(1)).setText("老师好");
        bar.findViewWithTag("send").performClick();
        // waitFor runs the looper until the send's callback has added the message to the adapter,
        // so the status read next is the final one.
        waitFor(() -> chat.adapter.getCount() == 1);
        EMMessage text = chat.adapter.getMessage(0);
        assertEquals(EMMessage.Status.SUCCESS, text.status);
        // A null convertView forces a fresh row inflation, so the text shown comes from the
        // message rather than a recycled view.
        View row = chat.adapter.getView(0, null, chat.listView);
        assertEquals("老师好", ((TextView) row.findViewById(R.id.chat_content_me)).getText()
                .toString());

        // Three arbitrary bytes are enough because the test checks only the message type and
        // status, not the image's decoding.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // "more" is clicked first to open the panel that holds the "photo" button.
        bar.findViewWithTag("more").performClick();
        bar.findViewWithTag("photo").performClick();
        Intent picker = shadowOf(chat).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(photo.getPath()));
        // Hands the activity the picker's result with the chosen path under "selected_pic", as if
        // the user had confirmed one picture.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selected_pic", picked));
        waitFor(() -> chat.adapter.getCount() == 2);
        assertEquals(EMMessage.Type.IMAGE, chat.adapter.getMessage(1).getType());
        assertEquals(EMMessage.Status.SUCCESS, chat.adapter.getMessage(1).status);
    }
}
