/*
 * Gives the four Share._Fields constants the numbers 1 to 4, stored by ordinal during class
 * initialization. The numbers follow COVER_URL, TITLE, SUMMARY and JUMP_URL in that order,
 * whatever their declared positions are.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class ShareFieldIndexMap{
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$Share$_Fields = new int[Share._Fields.values().length];

    static {
        // Each store is guarded on its own, so an absent constant leaves its slot at 0.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$Share$_Fields[Share._Fields.COVER_URL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$Share$_Fields[Share._Fields.TITLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$Share$_Fields[Share._Fields.SUMMARY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$Share$_Fields[Share._Fields.JUMP_URL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
