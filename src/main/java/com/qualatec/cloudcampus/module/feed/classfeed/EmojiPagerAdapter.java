/*
 * PagerAdapter that builds each page on demand from the range constants of FeedEmojiPanel and
 * removes the page when the pager releases it. Each page is a GridView over a plain ArrayAdapter
 * of strings, and its taps go through EmojiItemClickListener back to this adapter's panel and
 * listener.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.qualatec.cloudcampus.view.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * One grid of seven columns per page of the emoji panel: the page's emoji, then a backspace key.
 */
class EmojiPagerAdapter extends PagerAdapter {

    /** The text of the backspace key (U+232B, erase to the left). */
    static final String BACKSPACE = "\u232b";

    final FeedEmojiPanel panel;
    final FeedEmojiPanel.EmojiSelectListener listener;

    EmojiPagerAdapter(FeedEmojiPanel panel, FeedEmojiPanel.EmojiSelectListener listener) {
        this.panel = panel;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Rounds up: 80 emoji at 20 per page give (80 + 19) / 20 = 4 pages, and 81 would give 5.
        return (FeedEmojiPanel.EMOJI_COUNT + FeedEmojiPanel.PAGE_SIZE - 1)
                / FeedEmojiPanel.PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the grid view itself, since instantiateItem returns it.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        List<String> keys = new ArrayList<>();
        int first = position * FeedEmojiPanel.PAGE_SIZE;
        // The last page stops at EMOJI_COUNT, so a partial page holds fewer emoji but still ends
        // with its backspace key.
        int end = Math.min(first + FeedEmojiPanel.PAGE_SIZE, FeedEmojiPanel.EMOJI_COUNT);
        for (int i = first; i < end; i++) {
            // Page 1 covers i from 20 to 39, which are code points 0x1F614 to 0x1F627.
            keys.add(Emojicon.fromCodePoint(FeedEmojiPanel.FIRST_EMOJI + i).getEmoji());
        }
        keys.add(BACKSPACE);
        GridView grid = new GridView(container.getContext());
        grid.setNumColumns(7);
        grid.setAdapter(new ArrayAdapter<>(container.getContext(),
                android.R.layout.simple_list_item_1, keys));
        grid.setOnItemClickListener(new EmojiItemClickListener(this));
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
