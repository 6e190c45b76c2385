package com.umeng.socialize.bean;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the Umeng social store of per-platform share texts that the embedded share media
 * write to: one text per platform, the last one put wins.
 */
public class PlatformContentStore {
    private static final Map<SharePlatform, String> CONTENTS =
            new EnumMap<SharePlatform, String>(SharePlatform.class);

    public static synchronized void put(SharePlatform platform, String content) {
        CONTENTS.put(platform, content);
    }
}
