/*
 * Builds, once at class initialization, a table indexed by the ordinal of each
 * BehaviorCountListItem._Fields constant. Each slot holds a fixed number from 1 to 3. Code can
 * branch on these numbers, which stay the same even when the enum's declaration order changes.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class BehaviorCountListItemFieldIndexMap{
    static final int[] $SwitchMap$com$qualatec$thrift$cloudcampus$BehaviorCountListItem$_Fields = new int[BehaviorCountListItem._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$BehaviorCountListItem$_Fields[BehaviorCountListItem._Fields.CLASS_ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$BehaviorCountListItem$_Fields[BehaviorCountListItem._Fields.CLASS_NAME.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$cloudcampus$BehaviorCountListItem$_Fields[BehaviorCountListItem._Fields.BEHAVIOR_COUNT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
