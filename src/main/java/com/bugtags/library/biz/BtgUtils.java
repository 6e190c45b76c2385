/*
 * Turns a member's avatar address into one that asks for a given size, for the report screens.
 */
package com.bugtags.library.biz;

/**
 * Small helpers shared by the report screens.
 */
public class BtgUtils {
    private BtgUtils() {
    }

    /**
     * The avatar's address asking the server for a square of size pixels; "" without avatar
     * (the image loader then reports an error and the view keeps its image).
     */
    public static String getMemberIconUrl(String avatar, int size) {
        if (avatar == null || avatar.length() == 0) {
            return "";
        }
        // A "?" already in the address means a query is present, so the size is appended with "&".
        // For example, avatar.png with size 64 becomes avatar.png?size=64, and avatar.png?v=2
        // becomes avatar.png?v=2&size=64.
        return avatar + (avatar.contains("?") ? "&" : "?") + "size=" + size;
    }
}
