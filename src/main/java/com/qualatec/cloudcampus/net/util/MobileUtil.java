/*
 * Static pass-throughs to BaseRequest's builders, so code outside the request classes gets
 * ClientInfo and Device values built exactly as requests build them.
 */
package com.qualatec.cloudcampus.net.util;

import com.qualatec.cloudcampus.net.callback.BaseRequest;
import com.qualatec.thrift.common.ClientInfo;
import com.qualatec.thrift.common.Device;

/**
 * The client and device descriptions that every request header carries, for other uses (the
 * feedback text).
 */
public class MobileUtil {

    /**
     * Each call asks BaseRequest again; nothing is cached here.
     */
    public static ClientInfo buildClientInfo() {
        return BaseRequest.buildClientInfo();
    }

    public static Device buildDevice() {
        return BaseRequest.buildDevice();
    }
}
