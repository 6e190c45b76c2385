/*
 * Holds one mapping, the ordinal of GetHomeworkMaxPageRsp._Fields.MAX_PAGE to label 1, set once
 * when the class initializes; all other slots read 0.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class GetHomeworkMaxPageRspFieldMap {
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkMaxPageRsp$_Fields = new int[GetHomeworkMaxPageRsp._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$GetHomeworkMaxPageRsp$_Fields[GetHomeworkMaxPageRsp._Fields.MAX_PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
