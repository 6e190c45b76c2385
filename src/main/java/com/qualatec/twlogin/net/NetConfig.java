/*
 * Holds process-wide settings as public static fields that any class may read or write: server
 * endpoints, app credentials, device description, the last seen network type and the clock offset
 * from the server. NetManager's constructor reads API_URL once, so the endpoint must be chosen
 * before the first NetManager.getInstance() call.
 */
package com.qualatec.twlogin.net;

import com.qualatec.twlogin.utils.NetworkUtils;

import java.util.UUID;

public class NetConfig {
    public static final String TAG = "twlogin";
    /**
     * Evaluates to 604800, the number of seconds in seven days.
     */
    public static final long EXPIRE_TOKEN_TIME = 60 * 60 * 24 * 7;//一周有效期

    public static String API_URL_PUBLIC = "https://login.yunxiaoyuan.com";
    public static String API_URL_TEST = "https://dev.login.yunxiaoyuan.com";
    /**
     * Changing this after the NetManager singleton exists has no effect, because its RestAdapter
     * keeps the endpoint it was built with.
     */
    public static String API_URL = API_URL_PUBLIC;//默认为线上服务地址


    public static String version = "1.0";

    public static String appId = "";
    public static String appKey = "";
    public static long accountId = 0;

    //设备信息
    public static int deviceType = 1;
    public static String brand = ""; //品牌
    public static String model = "";//型号
    public static String systemVersion = "";//系统版本
    public static String uuid = "";//该设备的唯一id
    public static NetworkUtils.NetType netType;// the type NetworkReceiver last saw

    public static long serverTimestamp = 0;//服务端的当前时间戳
    public static long timeOffset = 0;//时间差

    public static long currentTimeMillisWithOffset() {
        // Yields whole seconds, not milliseconds: 1,700,000,000,123 ms becomes 1,700,000,000,
        // minus timeOffset.
        return System.currentTimeMillis() / 1000 - timeOffset;
    }

    public static String getNonceString() {
        // A new random UUID string on each call.
        return UUID.randomUUID().toString();
    }
}
