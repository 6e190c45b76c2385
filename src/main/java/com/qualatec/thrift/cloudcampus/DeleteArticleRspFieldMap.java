package com.qualatec.thrift.cloudcampus;

// Maps each field of DeleteArticleRsp to its switch case number.
class DeleteArticleRspFieldMap {
    /**
     * Only STATE is mapped; other slots keep the default 0.
     */
    static final int[] SWITCH_MAP = new int[DeleteArticleRsp._Fields.values().length];

    static {
        try {
            SWITCH_MAP[DeleteArticleRsp._Fields.STATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
