package com.qualatec.thrift.cloudcampus;

/**
 * Maps each GetSchoolInfoRsp._Fields ordinal to a switch case number from 1 to 7. Any constant not
 * listed keeps 0. Indexing by ordinal() at load time stays correct if the enum is reordered.
 */
class GetSchoolInfoRspSwitchMap {
    static final int[] ordinalMap = new int[GetSchoolInfoRsp._Fields.values().length];

    static {
        try {
            ordinalMap[GetSchoolInfoRsp._Fields.ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolInfoRsp._Fields.NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolInfoRsp._Fields.AREA_CODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolInfoRsp._Fields.ADDRESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolInfoRsp._Fields.PHONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolInfoRsp._Fields.SCHOOL_TYPE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolInfoRsp._Fields.STAGE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }

    }
}
