/*
 * Built once at class load: END_TIME, LEFT_EXPERIENCE_TIMES and LEFT_DAYS get 1, 2 and 3 in the
 * slots at their ordinals. The labels follow the order of the assignments, not the ordinal values.
 */
package com.qualatec.thrift.homeworkcheck;

// Maps Coupon field ordinals to switch case labels.
class CouponFieldMap {
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$Coupon$_Fields = new int[Coupon._Fields.values().length];

    static {
        // If the constant is absent, NoSuchFieldError is thrown here; catching it leaves this slot
        // at 0.
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Coupon$_Fields[Coupon._Fields.END_TIME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Coupon$_Fields[Coupon._Fields.LEFT_EXPERIENCE_TIMES.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$qualatec$thrift$homeworkcheck$Coupon$_Fields[Coupon._Fields.LEFT_DAYS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
