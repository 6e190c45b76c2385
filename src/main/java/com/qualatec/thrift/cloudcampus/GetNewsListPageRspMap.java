/*
 * Maps GetNewsListPageRsp._Fields ordinals to switch case numbers 1 to 3. The values are written
 * once, in the static block.
 */
package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetNewsListPageRsp fields to case numbers.
class GetNewsListPageRspMap {
    /**
     * One slot per constant. An unassigned slot reads 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsListPageRsp$_Fields = new int[GetNewsListPageRsp._Fields.values().length];

    static {
        try {
            // Each entry is set independently: a NoSuchFieldError here skips only NEWS_LIST_PAGE.
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsListPageRsp$_Fields[GetNewsListPageRsp._Fields.NEWS_LIST_PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsListPageRsp$_Fields[GetNewsListPageRsp._Fields.CONTEXT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsListPageRsp$_Fields[GetNewsListPageRsp._Fields.HAS_MORE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
