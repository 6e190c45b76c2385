/*
 * Uploads a batch of report records. getBodyReq expects params[0] to be a Vector of ReportBean. It
 * turns each bean, in order, into an object {"record": bean.toString()}, so two beans give a
 * two-element valueList. start hands the request to TWLoginService.report, and an empty reply body
 * is accepted.
 */
package com.qualatec.twlogin.net.model.business;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualatec.twlogin.net.http.TWLoginService;
import com.qualatec.twlogin.net.model.base.TWLoginReqBase;
import com.qualatec.twlogin.net.model.base.TWLoginRspBase;
import com.qualatec.twlogin.report.ReportBean;

import java.util.Vector;

public class ReportRsp extends TWLoginRspBase{

    public ReportRsp() {
        // references the Nuwa hotfix hack class
        Class<Hack> c = Hack.class;
    }

    @Override
    public void start(TWLoginService service, Object... params) {
        service.report(makeReq(params), rspCallback);
    }

    @Override
    public TWLoginReqBase getBodyReq(Object... params) {
        ReportReq req = new ReportReq();
        JsonArray valueArray = new JsonArray();
        // The unchecked cast succeeds for any Vector; an element that is not a ReportBean throws
        // ClassCastException only when the loop reaches it.
        Vector<ReportBean> reportBeanVector= (Vector<ReportBean>)params[0];
        // An empty vector produces an empty valueList array.
        for(ReportBean reportBean: reportBeanVector) {
            JsonObject recordObject = new JsonObject();
            recordObject.addProperty("record", reportBean.toString());
            valueArray.add(recordObject);
        }
        req.valueList = valueArray;

        return req;
    }

    @Override
    public boolean mayEmptyRspBody() {
        return true;
    }

}
