/*
 * Turns Chinese text into plain lower-case Latin letters with one shared ICU Transliterator, which
 * is built on first use.
 */
package com.qualatec.appframework.util;

import android.icu.text.Transliterator;

/**
 * Spells Chinese names in pinyin, for sorting and index letters.
 */
public class PinyinUtils {

    private static Transliterator transliterator;

    /**
     * The pinyin of text in lower case without tones or spaces: "张三" gives "zhangsan". Other
     * characters pass through; null gives "".
     */
    public static synchronized String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        if (transliterator == null) {
            // Han-Latin gives toned pinyin with spaces between syllables, Latin-ASCII strips the
            // tone marks and Lower lower-cases. So 张三 becomes zhāng sān, then zhang san, then
            // zhangsan once the replace removes the spaces; spaces already in the input vanish
            // too.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator.transliterate(text).replace(" ", "");
    }

    public static String toPinYin(String text) {
        return toPinyin(text);
    }

    public static String toSpell(String text) {
        return toPinyin(text);
    }
}
