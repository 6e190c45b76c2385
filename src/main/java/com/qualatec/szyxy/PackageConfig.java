/*
 * Constants for launching other apps: two target package names, two role type strings, and the
 * suffix appended to a package name to form its splash activity class name.
 */
package com.qualatec.szyxy;

import cn.jiajixin.nuwa.Hack;

public class PackageConfig {
    public static final String educloudPackage = "com.linkage.educloud.sx";

    public static final String mobile72Package = "com.linkage.mobile72.sx";

    public static final String roleTypeFirst = "1";

    public static final String roleTypeSecond = "2";

    /**
     * splash后缀名
     */
    public static final String splashActivitySuffix = ".activity.SplashActivity";

    public PackageConfig() {
        Class<Hack> c = Hack.class;
    }
}
