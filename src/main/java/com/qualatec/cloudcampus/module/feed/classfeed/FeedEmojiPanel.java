/*
 * Holds the constants that size the emoji pages and the backspace listener that the page grids
 * read. bindPager gives the pager a new EmojiPagerAdapter, which reaches backspaceListener through
 * this panel when a key is tapped, so the listener may be set before or after binding.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.qualatec.cloudcampus.view.RichEditText;
import com.qualatec.cloudcampus.view.emoji.Emojicon;

/**
 * The emoji panel of the feed input: pages of emoji (the emoticon block, U+1F600 to U+1F64F) in a
 * ViewPager, each page ending with a backspace key.
 */
public class FeedEmojiPanel {

    /** Emoji shown per page; the backspace key follows them. */
    static final int PAGE_SIZE = 20;
    static final int FIRST_EMOJI = 0x1F600;
    /**
     * 80 emoji at 20 per page make 4 pages; changing either constant changes the page count.
     */
    static final int EMOJI_COUNT = 80;

    final Context context;
    EmojiBackspaceListener backspaceListener;

    public interface EmojiSelectListener {
        void onEmojiSelected(Emojicon emojicon);
    }

    public interface EmojiBackspaceListener {
        void onEmojiconBackspaceClicked(View v);
    }

    public FeedEmojiPanel(Context context) {
        this.context = context;
    }

    /** Fills the pager with the emoji pages; a tapped emoji goes to the listener. */
    public void bindPager(ViewPager pager, EmojiSelectListener listener) {
        pager.setAdapter(new EmojiPagerAdapter(this, listener));
    }

    public void setOnEmojiconBackspaceClickedListener(EmojiBackspaceListener listener) {
        this.backspaceListener = listener;
    }

    /** Puts the emoji into the focused input of the panel's screen, at the cursor. */
    public void insertEmoji(Emojicon emojicon) {
        // Only an Activity context has a window, so with any other context nothing is inserted.
        if (context instanceof Activity) {
            View focused = ((Activity) context).getWindow().getDecorView().findFocus();
            // A focused view of any other type is left unchanged, and nothing happens when no view
            // has focus.
            if (focused instanceof RichEditText) {
                ((RichEditText) focused).insertEmojicon(emojicon);
            }
        }
    }
}
