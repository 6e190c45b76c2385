/*
 * Request body for a report upload: a JSON array of objects, each holding one record string, built
 * by ReportRsp.
 */
package com.qualatec.twlogin.net.model.business;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.JsonArray;
import com.qualatec.twlogin.net.model.base.TWLoginReqBase;

public class ReportReq extends TWLoginReqBase {
    public JsonArray valueList;

    public ReportReq() {
        // references the Nuwa hotfix hack class
        Class<Hack> c = Hack.class;
    }
}
