/*
 * Orders conversation items for ChatManager's list: group chats before all others, then by the
 * paired time, newest first.
 */
package com.qualatec.cloudcampus.module.chat;

import android.util.Pair;

import com.qualatec.cloudcampus.module.plugin.shortcut.GroupChatItem;
import com.qualatec.cloudcampus.module.plugin.shortcut.PluginItem;

import java.util.Comparator;

class ConversationComparator implements Comparator<Pair<Long, PluginItem>> {
    final ChatManager chatManager;

    ConversationComparator(final ChatManager chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public int compare(Pair<Long, PluginItem> lhs, Pair<Long, PluginItem> rhs) {
        return compareByTime(lhs, rhs);
    }

    public int compareByTime(final Pair<Long, PluginItem> lhs, final Pair<Long, PluginItem> rhs) {
        // Group status decides first; two groups or two non-groups fall through to the time check.
        if (lhs.second instanceof GroupChatItem && !(rhs.second instanceof GroupChatItem)) {
            return -1;
        } else if (!(lhs.second instanceof GroupChatItem) && rhs.second instanceof GroupChatItem) {
            return 1;
        }

        // equals compares the boxed Long values. Example: lhs time 100 and rhs time 200 give 1, so
        // the newer rhs sorts first.
        if (lhs.first.equals(rhs.first)) {
            return 0;
        } else if (rhs.first.longValue() > lhs.first.longValue()) {
            return 1;
        } else {
            return -1;
        }
    }
}
