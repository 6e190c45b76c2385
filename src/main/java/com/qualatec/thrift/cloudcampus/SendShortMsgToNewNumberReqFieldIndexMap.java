/*
 * Maps the ordinal of SendShortMsgToNewNumberReq._Fields.PHONE_NUMBER to 1 at class
 * initialization. All other slots read 0.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class SendShortMsgToNewNumberReqFieldIndexMap{
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$SendShortMsgToNewNumberReq$_Fields = new int[SendShortMsgToNewNumberReq._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SendShortMsgToNewNumberReq$_Fields[SendShortMsgToNewNumberReq._Fields.PHONE_NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
