package com.umeng.socialize.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Umeng social's {@code SocializeConfig}: which platforms the share board offers,
 * and in which order.
 */
public class SocializeConfig {
    private final List<SharePlatform> platforms = new ArrayList<SharePlatform>();
    private final List<SharePlatform> platformOrder = new ArrayList<SharePlatform>();

    public void setPlatforms(SharePlatform... platforms) {
        this.platforms.clear();
        this.platforms.addAll(Arrays.asList(platforms));
    }

    public void setPlatformOrder(SharePlatform... platforms) {
        platformOrder.clear();
        platformOrder.addAll(Arrays.asList(platforms));
    }

    public List<SharePlatform> getPlatforms() {
        return platforms;
    }
}
