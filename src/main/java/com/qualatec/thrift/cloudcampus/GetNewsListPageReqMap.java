/*
 * Lets a switch on GetNewsListPageReq._Fields branch through an array read by ordinal. The static
 * initializer sets four case numbers, from CONTEXT as 1 through CATEGORY_ID as 4.
 */
package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetNewsListPageReq fields to case numbers.
class GetNewsListPageReqMap {
    /**
     * The length comes from values(), so every constant has a slot. Ordinals not assigned below
     * stay 0, which no case uses.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsListPageReq$_Fields = new int[GetNewsListPageReq._Fields.values().length];

    static {
        try {
            // The NoSuchFieldError catch keeps class initialization from failing when one constant
            // is absent. Only that constant's slot remains 0.
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsListPageReq$_Fields[GetNewsListPageReq._Fields.CONTEXT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsListPageReq$_Fields[GetNewsListPageReq._Fields.ACTION_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsListPageReq$_Fields[GetNewsListPageReq._Fields.PAGE_SIZE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetNewsListPageReq$_Fields[GetNewsListPageReq._Fields.CATEGORY_ID.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
