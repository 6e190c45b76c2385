package com.qualatec.thrift.cloudcampus;

import cn.jiajixin.nuwa.Hack;

import org.apache.thrift.TEnum;

/**
 * Value 8 is unassigned, so ordinal() differs from the Thrift value from MsgType_Config on
 * (ordinal 8, value 9); never use ordinal() in its place.
 */
public enum MessageType implements TEnum {
    MsgType_All(0),

    MsgType_Homework(1),

    MsgType_BehaveReport(2),

    MsgType_ScoreReport(3),

    MsgType_Notice(4),

    MsgType_NewFeed(5),

    MsgType_MyFeed(6),

    MsgType_GroupChat(7),

    MsgType_Config(9),

    MsgType_SchoolNotice(10),

    MsgType_HomeworkCount(11),

    MsgType_BehaveReportCount(12),

    MsgType_General(13),

    MsgType_Curriculum(14),

    MsgType_Num(15);

    /**
     * The number Thrift reads and writes for this constant, fixed at construction.
     */
    private final int value;

    private MessageType(int value) {
        this.value = value;
        // References the Nuwa Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Get the integer value of this enum value, as defined in the Thrift IDL.
     */
    @Override
    public int getValue() {
        return value;
    }

    /**
     * Find a the enum type by its integer value, as defined in the Thrift IDL.
     * @return null if the value is not found.
     */
    public static MessageType findByValue(int value) { 
        // Each constant needs a matching case here, or it decodes to null. Value 8, negative
        // numbers and anything above 15 also return null, so callers must check for null.
        switch (value) {
            case 0:
                return MsgType_All;
            case 1:
                return MsgType_Homework;
            case 2:
                return MsgType_BehaveReport;
            case 3:
                return MsgType_ScoreReport;
            case 4:
                return MsgType_Notice;
            case 5:
                return MsgType_NewFeed;
            case 6:
                return MsgType_MyFeed;
            case 7:
                return MsgType_GroupChat;
            case 9:
                return MsgType_Config;
            case 10:
                return MsgType_SchoolNotice;
            case 11:
                return MsgType_HomeworkCount;
            case 12:
                return MsgType_BehaveReportCount;
            case 13:
                return MsgType_General;
            case 14:
                return MsgType_Curriculum;
            case 15:
                return MsgType_Num;
            default:
                return null;
        }
    }
}
