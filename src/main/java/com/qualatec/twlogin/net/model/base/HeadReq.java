/*
 * Plain header sent unencrypted with every request, filled by makeHead from the NetConfig app and
 * device settings plus the current login's account ID.
 */
package com.qualatec.twlogin.net.model.base;

import com.qualatec.twlogin.net.NetConfig;
import com.qualatec.twlogin.net.TWLoginModel;

public class HeadReq extends JsonString{
    public String appId;
    public String v;
    public long accountId;
    public int  deviceType;
    public String brand;
    public String model;
    public String systemVersion;
    public String uuid;


    /**
     * Reads the account ID at call time, so a request built before login carries whatever the
     * current login info holds at that moment.
     */
    public static HeadReq makeHead(){
        HeadReq rs = new HeadReq();
        rs.appId = NetConfig.appId;
        rs.v = NetConfig.version;
        rs.accountId = TWLoginModel.getInstance().getCurrentLoginInfo().accountId;
        rs.deviceType = NetConfig.deviceType;
        rs.brand = NetConfig.brand;
        rs.model = NetConfig.model;
        rs.systemVersion = NetConfig.systemVersion;
        rs.uuid = NetConfig.uuid;
        return rs;
    }
}
