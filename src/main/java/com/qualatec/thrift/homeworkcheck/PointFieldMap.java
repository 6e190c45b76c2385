/*
 * Holds a two-entry label table for Point._Fields, set once at class initialization: X's ordinal
 * slot gets 1 and Y's gets 2.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps Point field ordinals to switch case labels.
class PointFieldMap {
    /**
     * Sized to the number of constants; an unmapped slot is 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$Point$_Fields = new int[Point._Fields.values().length];

    static {
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Point$_Fields[Point._Fields.X.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Point$_Fields[Point._Fields.Y.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
