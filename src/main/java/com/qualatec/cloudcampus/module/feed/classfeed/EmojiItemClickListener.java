/*
 * Item click handler that EmojiPagerAdapter sets on each page grid; it reads the tapped string
 * from the grid's adapter and dispatches on it.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.view.View;
import android.widget.AdapterView;

import com.qualatec.cloudcampus.view.emoji.Emojicon;

/**
 * A tap on an emoji page: the backspace key goes to the panel's backspace listener, an emoji to
 * the pager's select listener.
 */
class EmojiItemClickListener implements AdapterView.OnItemClickListener {

    final EmojiPagerAdapter adapter;

    EmojiItemClickListener(EmojiPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid's items are the page's strings, so the cast holds.
        String key = (String) parent.getItemAtPosition(position);
        if (EmojiPagerAdapter.BACKSPACE.equals(key)) {
            // Either listener may be unset; the tap is then dropped.
            if (adapter.panel.backspaceListener != null) {
                adapter.panel.backspaceListener.onEmojiconBackspaceClicked(view);
            }
        } else if (adapter.listener != null) {
            adapter.listener.onEmojiSelected(new Emojicon(key));
        }
    }
}
