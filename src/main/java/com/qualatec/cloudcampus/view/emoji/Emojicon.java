/*
 * Holds the text of one emoji. fromCodePoint turns a code point into its one- or two-char string,
 * and getEmoji and toString both return that text unchanged.
 */
package com.qualatec.cloudcampus.view.emoji;

/**
 * One emoji as the text it is written with (a Unicode emoji), which text views draw as the emoji.
 */
public class Emojicon {
    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    /** The emoji of one Unicode code point. */
    public static Emojicon fromCodePoint(int codePoint) {
        // Character.toChars gives a surrogate pair of two chars for code points above 0xFFFF and
        // one char for the rest.
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    public String getEmoji() {
        return emoji;
    }

    @Override
    public String toString() {
        return emoji;
    }
}
