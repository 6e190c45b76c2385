package com.qualatec.thrift.cloudcampus;

// Maps each field of CreateAttachmentRsp to its switch case number.
class CreateAttachmentRspFieldMap {
    /**
     * Slots stay 0 unless mapped; ID is the only field given a case.
     */
    static final int[] SWITCH_MAP = new int[CreateAttachmentRsp._Fields.values().length];

    static {
        try {
            SWITCH_MAP[CreateAttachmentRsp._Fields.ID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
