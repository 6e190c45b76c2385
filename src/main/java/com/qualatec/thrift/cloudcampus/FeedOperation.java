package com.qualatec.thrift.cloudcampus;

import cn.jiajixin.nuwa.Hack;

import org.apache.thrift.TEnum;

public enum FeedOperation implements org.apache.thrift.TEnum {
    /**
     * These numbers are the codes sent over the wire, so existing ones must never be renumbered or
     * reused.
     */
    Like(0),
    Unlike(1),
    DeleteFeed(2),
    Collect(3),
    UnCollect(4),
    DeleteComment(5),
    CleanMessages(6);

    private final int value;

    private FeedOperation(int value) {
        this.value = value;
        Class<Hack> c = Hack.class;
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
    public static FeedOperation findByValue(int value) { 
        // Every constant added above also needs a case here, or incoming data with its code
        // decodes as null.
        switch (value) {
            case 0:
                return Like;
            case 1:
                return Unlike;
            case 2:
                return DeleteFeed;
            case 3:
                return Collect;
            case 4:
                return UnCollect;
            case 5:
                return DeleteComment;
            case 6:
                return CleanMessages;
            default:
                return null;
        }
    }
}
