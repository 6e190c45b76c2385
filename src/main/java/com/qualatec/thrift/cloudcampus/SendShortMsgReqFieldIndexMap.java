/*
 * Records the numbers 1 and 2 for the SendShortMsgReq._Fields constants PHONE_NUMBER and TYPE.
 * Each number is stored at the constant's ordinal, once, during class initialization.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class SendShortMsgReqFieldIndexMap{
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$SendShortMsgReq$_Fields = new int[SendShortMsgReq._Fields.values().length];

    static {
        try {
            // A NoSuchFieldError here skips just this slot.
            $SwitchMap$com$qualatec$thrift$cloudcampus$SendShortMsgReq$_Fields[SendShortMsgReq._Fields.PHONE_NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SendShortMsgReq$_Fields[SendShortMsgReq._Fields.TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
