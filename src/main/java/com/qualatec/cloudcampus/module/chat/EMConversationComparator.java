/*
 * Sorts conversation pairs for the chat list: compare casts the raw elements and defers to
 * compareConversations, which ranks by the group flag first and breaks ties with the Long key.
 */
package com.qualatec.cloudcampus.module.chat;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

/**
 * Orders conversations so group conversations come before one-to-one ones, and within each kind
 * the larger Long key comes first.
 */
class EMConversationComparator implements Comparator {
	
	final ChatManager helper;
	
	EMConversationComparator(ChatManager helper) {
		this.helper = helper;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public int compare(Object first, Object next) {
		// Any element other than such a Pair fails here with ClassCastException.
		return this.compareConversations((Pair<Long, EMConversation>) first,
				(Pair<Long, EMConversation>) next);
	}

	public int compareConversations(Pair<Long, EMConversation> first,
			Pair<Long, EMConversation> next) {
		if (first.second.isGroup() && !next.second.isGroup()) {
			return -1;
		} else if (!first.second.isGroup() && next.second.isGroup()) {
			return 1;
		} else if (first.first.equals(next.first)) {
			return 0;
		} else {
			// Descending by key, e.g. keys 5 and 9 put 9 first; a null key fails on unboxing.
			return next.first > first.first ? 1 : -1;
		}
	}
}
