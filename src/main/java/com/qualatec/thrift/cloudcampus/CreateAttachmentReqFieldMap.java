/*
 * Builds, once at class initialization, a table from CreateAttachmentReq._Fields ordinals to case
 * numbers 1 through 7, so code can switch on an int rather than on the enum itself. Slots for
 * constants not set here keep Java's default of 0.
 */
package com.qualatec.thrift.cloudcampus;

// Maps each field of CreateAttachmentReq to its switch case number.
class CreateAttachmentReqFieldMap {
    /**
     * Sized by values().length, so every ordinal of the loaded enum is a valid index.
     */
    static final int[] SWITCH_MAP = new int[CreateAttachmentReq._Fields.values().length];

    static {
        // Each entry has its own try: if the loaded enum has no such constant, the
        // NoSuchFieldError is swallowed and the remaining entries are still filled.
        try {
            SWITCH_MAP[CreateAttachmentReq._Fields.TITLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreateAttachmentReq._Fields.URL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreateAttachmentReq._Fields.TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreateAttachmentReq._Fields.URL_VIEW.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreateAttachmentReq._Fields.CONTENT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreateAttachmentReq._Fields.PATH.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            SWITCH_MAP[CreateAttachmentReq._Fields.AUTHOR.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
    }
}
