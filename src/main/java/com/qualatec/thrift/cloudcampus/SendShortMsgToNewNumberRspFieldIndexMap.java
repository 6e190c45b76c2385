/*
 * Maps the ordinal of SendShortMsgToNewNumberRsp._Fields.ACTION_ID to 1 when the class
 * initializes. Slots for any other constants stay 0.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class SendShortMsgToNewNumberRspFieldIndexMap{
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$SendShortMsgToNewNumberRsp$_Fields = new int[SendShortMsgToNewNumberRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SendShortMsgToNewNumberRsp$_Fields[SendShortMsgToNewNumberRsp._Fields.ACTION_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
