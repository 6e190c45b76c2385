package com.qualatec.thrift.cloudcampus;

/**
 * Maps each GetSchoolInfoRspField ordinal to a switch case number from 1 to 7. Any constant not
 * listed keeps 0. Indexing by ordinal() at load time stays correct if the enum is reordered.
 */
class GetSchoolInfoRspSwitchMap {
    static final int[] ordinalMap = new int[GetSchoolInfoRsp.GetSchoolInfoRspField.values().length];

    static {
        try {
            ordinalMap[GetSchoolInfoRsp.GetSchoolInfoRspField.ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolInfoRsp.GetSchoolInfoRspField.NAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolInfoRsp.GetSchoolInfoRspField.AREA_CODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolInfoRsp.GetSchoolInfoRspField.ADDRESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolInfoRsp.GetSchoolInfoRspField.PHONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolInfoRsp.GetSchoolInfoRspField.SCHOOL_TYPE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[GetSchoolInfoRsp.GetSchoolInfoRspField.STAGE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }

    }
}
