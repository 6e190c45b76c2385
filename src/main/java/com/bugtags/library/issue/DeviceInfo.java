/*
 * Gathers device facts for a report: model, OS, SDK level, carrier, network type, locale, time
 * zone offset, root state and screen density. The Context constructor reads them from Build,
 * TelephonyManager and the display metrics; parseFrom restores them from a stored Storage.
 * Location is kept apart: setLatitude and setLongitude only store numbers, which reach the output
 * when setExtraInfo copies them into a LocationInfo. toStream writes the fields and that
 * LocationInfo's fields into one JSON object.
 */
package com.bugtags.library.issue;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.bugtags.library.utils.RootChecker;
import com.bugtags.library.utils.Storage;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo implements JsonStream.JsonSerializable {
    private String model;
    private String cpuType = "";
    private String osName = "android";
    private String osVersion;
    private int sdkLevel;
    private String carrier;
    private String carrierType;
    private String locale;
    private String timeZone;
    private boolean rooted;
    private int screenDpi;
    private String screenDensity;
    private double latitude = 0;
    private double longitude = 0;
    private LocationInfo extraInfo;
    /**
     * Set only by the Context constructor; the carrier and network helpers need it.
     */
    Context context;

    public DeviceInfo () {
    }

    public DeviceInfo (Context context) {
        this.context = context;
        // Brand, model and CPU ABI joined with colons.
        this.model = String.format ("%s:%s:%s", Build.BRAND, Build.MODEL, Build.CPU_ABI);
        this.osVersion = Build.VERSION.RELEASE;
        this.sdkLevel = Build.VERSION.SDK_INT;
        this.carrier = this.getCarrierName ();
        this.carrierType = this.getNetworkType ();
        this.locale = Locale.getDefault ().toString ();
        this.timeZone = getTimeZoneOffset ();
        this.rooted = RootChecker.isRooted ();

        DisplayMetrics displayMetrics = this.context.getResources ().getDisplayMetrics ();
        this.screenDpi = displayMetrics.densityDpi;
        // For example, a density of 2.0 is stored as "2.0".
        this.screenDensity = String.valueOf (displayMetrics.density);
    }

    /**
     * The "Z" pattern gives an offset such as "+0800", which becomes "+08:00". Any exception
     * leaves the result as an empty string.
     */
    public static String getTimeZoneOffset () {
        String tmInfo = "";
        try {
            Calendar cal = Calendar.getInstance (TimeZone.getDefault ());
            SimpleDateFormat currentTimeZone = new SimpleDateFormat ("Z", Locale.getDefault ());
            String offset = currentTimeZone.format (cal.getTime ());
            tmInfo = offset.substring (0, 3) + ":" + offset.substring (3, 5);
        } catch (Exception e) {
            e.printStackTrace ();
        }
        return tmInfo;
    }

    /**
     * Turns TelephonyManager network type codes 1 to 15 into readable names; any other code,
     * including 0, gives "UNKNOWN".
     */
    private static String networkTypeName (int pType) {
        String name = "UNKNOWN";
        switch (pType) {
            case 1:
                name = "GPRS";
                break;
            case 2:
                name = "EDGE";
                break;
            case 3:
                name = "UMTS";
                break;
            case 4:
                name = "CDMA";
                break;
            case 5:
                name = "CDMA - EvDo rev. 0";
                break;
            case 6:
                name = "CDMA - EvDo rev. A";
                break;
            case 7:
                name = "CDMA - 1xRTT";
                break;
            case 8:
                name = "HSDPA";
                break;
            case 9:
                name = "HSUPA";
                break;
            case 10:
                name = "HSPA";
                break;
            case 11:
                name = "iDEN";
                break;
            case 12:
                name = "CDMA - EvDo rev. B";
                break;
            case 13:
                name = "LTE";
                break;
            case 14:
                name = "CDMA - eHRPD";
                break;
            case 15:
                name = "HSPA+";
        }

        return name;
    }

    /**
     * Returns "" if the telephony service call throws.
     */
    private String getCarrierName () {
        String carrierName = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService (Context.TELEPHONY_SERVICE);
            carrierName = telephonyManager.getNetworkOperatorName ();
        } catch (Exception e) {
            e.printStackTrace ();
        }

        return carrierName;
    }

    /**
     * Returns "" if the call throws, which is different from the "UNKNOWN" returned for a code
     * that is not in the table.
     */
    private String getNetworkType () {
        String ret = "";
        try {
            TelephonyManager tm = (TelephonyManager) this.context.getSystemService (Context.TELEPHONY_SERVICE);
            int networkType = tm.getNetworkType ();
            ret = networkTypeName (networkType);
        } catch (Exception e) {
            e.printStackTrace ();
        }

        return ret;
    }

    public void setLatitude (double latitude) {
        this.latitude = latitude;
    }

    /**
     * The current latitude and longitude are copied in at this moment, so setLatitude and
     * setLongitude must come first; later changes do not reach extraInfo. The argument must not be
     * null.
     */
    public void setExtraInfo (LocationInfo extraInfo) {
        this.extraInfo = extraInfo;
        extraInfo.setLatitude (this.latitude);
        extraInfo.setLongitude (this.longitude);
    }

    /**
     * A null device changes nothing. Latitude and longitude are not restored here; location comes
     * back only through the LocationInfo parsed from the same storage.
     */
    public void parseFrom (Storage device) {
        if (device != null) {
            this.model = device.getString ("model");
            this.cpuType = device.getString ("cpu_type");
            this.osName = device.getString ("os_name");
            this.osVersion = device.getString ("os_version");
            this.sdkLevel = device.getInt ("sdk_level");
            this.carrier = device.getString ("carrier");
            this.carrierType = device.getString ("carrier_type");
            this.locale = device.getString ("locale");
            this.timeZone = device.getString ("time_zone");
            this.rooted = device.getBoolean ("rooted");
            this.screenDpi = device.getInt ("screen_dpi");
            this.screenDensity = device.getString ("screen_density");

            this.extraInfo = new LocationInfo ();
            this.extraInfo.parseFrom (device);
        }
    }

    public void setLongitude (double longitude) {
        this.longitude = longitude;
    }

    /**
     * Latitude and longitude have no keys of their own; they appear only through extraInfo, and
     * only when it is set.
     */
    @Override
    public void toStream (JsonStream stream) throws IOException {
        stream.beginObject ();
        stream.name ("model").value (this.model);
        stream.name ("cpu_type").value (this.cpuType);
        stream.name ("os_name").value (this.osName);
        stream.name ("os_version").value (this.osVersion);
        ((JsonBaseWriter) stream.name ("sdk_level")).value (this.sdkLevel);
        stream.name ("carrier").value (this.carrier);
        stream.name ("carrier_type").value (this.carrierType);
        stream.name ("locale").value (this.locale);
        stream.name ("time_zone").value (this.timeZone);
        ((JsonBaseWriter) stream.name ("rooted")).value (this.rooted);
        ((JsonBaseWriter) stream.name ("screen_dpi")).value (this.screenDpi);
        stream.name ("screen_density").value (this.screenDensity);

        if (this.extraInfo != null) {
            this.extraInfo.writeTo (stream);
        }

        stream.endObject ();
    }

    @Override
    public String toString () {
        StringBuilder sb = new StringBuilder ();


        sb.append (super.toString ());
        sb.append (" model: ");
        sb.append (this.model);
        sb.append (" osName: ");
        sb.append (this.osName);
        sb.append (" osVersion: ");
        sb.append (this.osVersion);
        return sb.toString ();
    }
}
