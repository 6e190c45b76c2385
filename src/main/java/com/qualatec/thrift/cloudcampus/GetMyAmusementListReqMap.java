/*
 * Gives a switch over GetMyAmusementListReq._Fields a fixed int per constant, so the switch can
 * branch on an array lookup by ordinal. The static block fills the table once, when the class is
 * initialized, and the array is only read afterwards.
 */
package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetMyAmusementListReq fields to case numbers.
class GetMyAmusementListReqMap {
    /**
     * The array is sized by values().length, so any ordinal is a valid index. Slots that are never
     * assigned keep the int default 0, and 0 matches none of the case numbers 1 to 5.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetMyAmusementListReq$_Fields = new int[GetMyAmusementListReq._Fields.values().length];

    static {
        try {
            // Each store has its own try block. If one constant is absent from the enum at run
            // time, the NoSuchFieldError leaves only that slot at 0, and class initialization
            // still completes.
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetMyAmusementListReq$_Fields[GetMyAmusementListReq._Fields.CONTEXT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetMyAmusementListReq$_Fields[GetMyAmusementListReq._Fields.PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetMyAmusementListReq$_Fields[GetMyAmusementListReq._Fields.NUMBER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetMyAmusementListReq$_Fields[GetMyAmusementListReq._Fields.QUERY_BANNER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetMyAmusementListReq$_Fields[GetMyAmusementListReq._Fields.USER_ID.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
    }
}
