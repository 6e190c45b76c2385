package com.qualatec.thrift.homeworkcheck;

// Switch table for GetSubjectListReq fields; the request has no fields to map.
class GetSubjectListReqFieldMap {
    /**
     * This table holds no labels, so every slot, if there is one, stays 0.
     */
    static final int[] $SwitchMap$com$qualatec$thrift$homeworkcheck$GetSubjectListReq$_Fields = new int[GetSubjectListReq._Fields.values().length];
}
