/*
 * Reports whether any of the given runtime permissions is currently denied to the context, using
 * the support library's ContextCompat check.
 */
package com.qualatec.cloudcampus.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtil{
    /**
     * 判断是否缺少权限
     */
    public static boolean lacksPermission(Context context, String... permissions) {
        // Stops at the first denied permission, and returns false when no permissions are passed.
        for(String permission : permissions){
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean lacksPermission(Context context, String permission) {
        return android.support.v4.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }
}
