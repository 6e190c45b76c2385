/*
 * Builds a fourteen-entry table that turns each SpaceArticle._Fields constant's ordinal into a
 * fixed number from 1 to 14. The static block visits the fields in one fixed sequence, from
 * ARTICLE_ID to CLASS_LIST, and stores the next number for each. Because the number is keyed by
 * the constant and not its position, reordering the enum changes which slot is written but not the
 * value a field maps to.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class SpaceArticleFieldIndexMap{
    /**
     * Allocated to values().length, so indexing with any constant's ordinal stays in bounds. Slots
     * not assigned below remain 0, a value none of the fourteen fields receives.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$SpaceArticle$_Fields = new int[SpaceArticle._Fields.values().length];

    static {
        // Every store is isolated in its own try. If a constant cannot be resolved at run time,
        // its NoSuchFieldError is swallowed, that slot stays 0, and the following stores still
        // run.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SpaceArticle$_Fields[SpaceArticle._Fields.ARTICLE_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SpaceArticle$_Fields[SpaceArticle._Fields.PUBTIME.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SpaceArticle$_Fields[SpaceArticle._Fields.TAG_NAME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SpaceArticle$_Fields[SpaceArticle._Fields.TITLE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SpaceArticle$_Fields[SpaceArticle._Fields.CONTENT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SpaceArticle$_Fields[SpaceArticle._Fields.AUTHOR_ID.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SpaceArticle$_Fields[SpaceArticle._Fields.AUTHOR.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SpaceArticle$_Fields[SpaceArticle._Fields.VISITS.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SpaceArticle$_Fields[SpaceArticle._Fields.SCHOOL_ID.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SpaceArticle$_Fields[SpaceArticle._Fields.CLASS_NAME.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SpaceArticle$_Fields[SpaceArticle._Fields.ARTICLE_TYPE.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SpaceArticle$_Fields[SpaceArticle._Fields.CONTENT_PREV.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SpaceArticle$_Fields[SpaceArticle._Fields.ATTACHMENT.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            // For example, if CLASS_LIST had ordinal 13, slot 13 would hold 14. If it had ordinal
            // 0, slot 0 would hold 14 instead.
            $SwitchMap$com$qualatec$thrift$cloudcampus$SpaceArticle$_Fields[SpaceArticle._Fields.CLASS_LIST.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
    }
}
