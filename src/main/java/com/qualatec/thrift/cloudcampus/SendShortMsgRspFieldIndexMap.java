/*
 * Holds a one-entry mapping: the ordinal of SendShortMsgRsp._Fields.ACTION_ID maps to 1, and any
 * other constant's ordinal reads 0.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class SendShortMsgRspFieldIndexMap{
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$SendShortMsgRsp$_Fields = new int[SendShortMsgRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$SendShortMsgRsp$_Fields[SendShortMsgRsp._Fields.ACTION_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
