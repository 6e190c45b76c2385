/*
 * Maps each GetMyAmusementListRsp._Fields constant, by its ordinal, to the case number a switch on
 * that enum uses. The table is filled once, in the static initializer.
 */
package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetMyAmusementListRsp fields to case numbers.
class GetMyAmusementListRspMap {
    /**
     * There is one slot per enum constant. An unlisted ordinal reads 0, which falls outside the
     * case numbers 1 to 4.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetMyAmusementListRsp$_Fields = new int[GetMyAmusementListRsp._Fields.values().length];

    static {
        try {
            // A NoSuchFieldError is swallowed per entry, so a missing constant only blanks its own
            // slot.
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetMyAmusementListRsp$_Fields[GetMyAmusementListRsp._Fields.AMUSEMENT_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetMyAmusementListRsp$_Fields[GetMyAmusementListRsp._Fields.CONTEXT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetMyAmusementListRsp$_Fields[GetMyAmusementListRsp._Fields.HAS_MORE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetMyAmusementListRsp$_Fields[GetMyAmusementListRsp._Fields.AMUSEMENT_COUNT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
