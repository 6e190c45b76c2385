/*
 * Checks deleting a conversation from the chat list. The test logs in, signs in to the IM, and
 * sends texts to four teacher ids so that conversations exist. It then long-presses the row for
 * teacher "12" and picks the first menu entry. Afterwards the screen must stay open, the row must
 * be gone, and ChatManager's stored conversation count must drop by exactly one.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.afollestad.materialdialogs.MaterialDialog;
import com.qualatec.cloudcampus.module.BackendTest;
import com.qualatec.cloudcampus.module.chat.ChatManager;
import com.qualatec.cloudcampus.module.plugin.shortcut.PluginItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 69: the list of all conversations, and deleting one from its long-press menu. */
@RunWith(RobolectricTestRunner.class)
public class ChatListActivityTest extends BackendTest {

    @Test
    public void deletesConversationFromList() {
        login(9022);
        // The IM sign-in comes after the app login and before any send, because sendTo goes
        // through ChatManager.
        ChatManager.getInstance().login();
        for (String teacher : new String[]{"11", "12", "13", "14"}) {
            PrivateChatActivityTest.sendTo(teacher, "您好");
        }
        ChatListActivity list = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        // The count is taken from the screen rather than assumed to be four; the check below uses
        // at least four because other conversations may already exist.
        int count = keys(list).size();
        assertTrue(count >= 4 && keys(list).contains("12"));
        // Item positions given to the long-click listener include header views, so the header
        // count is added to the index in the keys list, for example one header plus index 1 gives
        // position 2.
        int position = list.listview.getHeaderViewsCount() + keys(list).indexOf("12");

        list.listview.getOnItemLongClickListener()
                .onItemLongClick(list.listview, null, position, position);
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Index 0 of the dialog's list is clicked, and the assertions below expect that item to
        // delete the conversation.
        shadowOf(menu.getListView()).performItemClick(0);

        assertFalse(list.isFinishing());
        assertEquals(count - 1, keys(list).size());
        assertFalse(keys(list).contains("12"));
        // Checks the IM-side store as well as the screen, so that a row hidden only in the adapter
        // would still fail the test.
        assertEquals(count - 1, ChatManager.getInstance().getConversations().size());
    }

    /**
     * Collects conversation keys in adapter order and keeps only PluginItem rows, so header or
     * other item types do not shift indexOf results.
     */
    private static List<String> keys(ChatListActivity list) {
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < list.listview.getAdapter().getCount(); i++) {
            Object item = list.listview.getAdapter().getItem(i);
            if (item instanceof PluginItem) {
                keys.add(((PluginItem) item).key);
            }
        }
        return keys;
    }
}
