/*
 * Builds, once at class initialization, a lookup array that turns an AmusementClassInfo._Fields
 * constant's ordinal into a fixed label from 1 to 4, so a switch over those labels picks the same
 * case whatever the enum's declaration order.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case indices.
class AmusementClassInfoFieldMap {
    /**
     * One slot per _Fields constant; a slot not set below keeps 0, which no label uses.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$AmusementClassInfo$_Fields = new int[AmusementClassInfo._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$AmusementClassInfo$_Fields[AmusementClassInfo._Fields.CLASS_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$AmusementClassInfo$_Fields[AmusementClassInfo._Fields.CLASS_NAME.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$AmusementClassInfo$_Fields[AmusementClassInfo._Fields.GRADE_LEVEL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$AmusementClassInfo$_Fields[AmusementClassInfo._Fields.FEED_COUNT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
