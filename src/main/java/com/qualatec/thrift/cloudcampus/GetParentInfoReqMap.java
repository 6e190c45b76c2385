package com.qualatec.thrift.cloudcampus;

// Switch lookup table from GetParentInfoReq fields to case numbers.
class GetParentInfoReqMap {
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetParentInfoReq$_Fields = new int[GetParentInfoReq._Fields.values().length];

    static {
        // CLASS_ID is the single mapped field; unlisted ordinals read 0, the default case.
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetParentInfoReq$_Fields[GetParentInfoReq._Fields.CLASS_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
