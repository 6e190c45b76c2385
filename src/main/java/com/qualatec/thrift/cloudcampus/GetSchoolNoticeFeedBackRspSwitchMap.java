/*
 * Builds an ordinal-indexed table for GetSchoolNoticeFeedBackRsp._Fields. CONFIRMED_USERS,
 * NO_CONFIRMED_USERS, FEED_BACK_LIST and RATE get the case numbers 1 to 4.
 */
package com.qualatec.thrift.cloudcampus;

class GetSchoolNoticeFeedBackRspSwitchMap {
    /**
     * The length equals the constant count, so every ordinal() is a valid index. Slots not
     * assigned below read 0.
     */
    static final int[] ordinalMap = new int[GetSchoolNoticeFeedBackRsp._Fields.values().length];

    static {
        try {
            ordinalMap[GetSchoolNoticeFeedBackRsp._Fields.CONFIRMED_USERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolNoticeFeedBackRsp._Fields.NO_CONFIRMED_USERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolNoticeFeedBackRsp._Fields.FEED_BACK_LIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[GetSchoolNoticeFeedBackRsp._Fields.RATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

    }
}
