/*
 * Collects the version, build, channel, device ids and network state that requests send, as public
 * static fields anyone can read. The fields start with defaults ("" or 0, and -1 for no network),
 * and only init overwrites them. Values read before init, or after a step that failed, are those
 * defaults or the last values read. getInstance hands out one eagerly made object that holds no
 * state of its own, and getQua joins the static fields into one string.
 */
package com.qualatec.cloudcampus;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.qualatec.thrift.common.DeviceType;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The client, device and network values every request header carries. init reads them; it runs
 * at start and again once READ_PHONE_STATE is granted, since the IMEI needs it.
 */
public class DeviceConstants {
    public static String VERSION_NAME = "";
    public static int VERSION_CODE = 0;
    public static int BUILD_NUM = 0;
    public static String CHANNEL = "";
    public static String IMEI = "";
    public static String MAC = "";
    public static String SDK_NAME = "Android";
    public static String SDK_VERSION = Build.VERSION.RELEASE;
    public static String BRAND = Build.BRAND;
    public static String MODEL = Build.MODEL;
    public static DeviceType DEVICE_TYPE = DeviceType.DeviceType_Android;
    /**
     * The ConnectivityManager type of the active network (TYPE_MOBILE 0, TYPE_WIFI 1), -1 offline.
     */
    public static int NET_TYPE = -1;
    /**
     * The IP version of REQUEST_IP.
     */
    public static int IP_TYPE = 4;
    public static String REQUEST_IP = "";

    private static final DeviceConstants instance = new DeviceConstants();

    public static DeviceConstants getInstance() {
        return instance;
    }

    public void init(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            VERSION_NAME = info.versionName;
            VERSION_CODE = info.versionCode;
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            // The build number and channel come from the manifest's meta-data, when it has them.
            BUILD_NUM = metaData != null ? metaData.getInt("BUILD_NUM", VERSION_CODE) : VERSION_CODE;
            CHANNEL = metaData != null ? metaData.getString("UMENG_CHANNEL", "") : "";
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version, build and channel keep their earlier
            // values, and the device and network steps below still run.
            e.printStackTrace();
        }
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            IMEI = telephony.getDeviceId();
        } catch (RuntimeException e) {
            // Without READ_PHONE_STATE (or on Android 10 and later) there is no IMEI.
            IMEI = "";
        }
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            MAC = wifi.getConnectionInfo().getMacAddress();
        } catch (RuntimeException e) {
            MAC = "";
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service or no active network, NET_TYPE becomes -1, the offline
        // value.
        NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
        NET_TYPE = network != null ? network.getType() : -1;
        // REQUEST_IP is refreshed only by init, so it holds the address from the last call rather
        // than the address at each request.
        REQUEST_IP = findLocalIp();
    }

    /**
     * The first IPv4 address of this device that is not the loopback one, or "" when offline.
     */
    private static String findLocalIp() {
        try {
            // Interfaces and addresses are walked in the order the system lists them, and the
            // first match wins. IPv6 addresses are skipped, which keeps REQUEST_IP in line with
            // IP_TYPE 4. A null interface list or any other error ends in the catch and gives "".
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The client description web pages ask for: platform, version, build, channel and device.
     */
    public String getQua() {
        // The parts are joined with underscores in a fixed order, so an empty part leaves a double
        // underscore: version 1.2, build 34, no channel, brand B, model M and release 9 give
        // "Android_1.2_34__B_M_9".
        return SDK_NAME + "_" + VERSION_NAME + "_" + BUILD_NUM + "_" + CHANNEL + "_" + BRAND + "_"
                + MODEL + "_" + SDK_VERSION;
    }
}
