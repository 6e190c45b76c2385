/*
 * A lazily created singleton that owns one OSS client for the whole process. getInstance uses
 * double-checked locking. getOssClient builds the client once, on first call, from the address in
 * the cache, or from DEFAULT_ENDPOINT when none is stored. getEndpoint reports that same address.
 * Both methods lock the same instance, so the client and the endpoint are always set together.
 */
package com.qualatec.cloudcampus.feed.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.appframework.util.StringUtils;

/**
 * Holds the one client of the image and patch storage (Aliyun OSS). The storage address is kept
 * in the cache under "ossEndpoint"; until one is set it is the region the app's image URLs name.
 */
public class OssManager {
    static final String OSS_ENDPOINT = "ossEndpoint";
    static final String DEFAULT_ENDPOINT = "http://oss-cn-hangzhou.aliyuncs.com";
    /** The app's key pair at the storage; the local stand-in storage accepts any. */
    static final String ACCESS_KEY_ID = "com.qualatec.szyxy";
    static final String ACCESS_KEY_SECRET = "com.qualatec.szyxy";

    /**
     * volatile lets the unlocked first check in getInstance see a fully built object.
     */
    private static volatile OssManager instance;

    private OSS ossClient;
    private String endpoint;

    private OssManager() {
    }

    public static OssManager getInstance() {
        if (instance == null) {
            synchronized (OssManager.class) {
                if (instance == null) {
                    instance = new OssManager();
                }
            }
        }
        return instance;
    }

    /**
     * The client is made on first use, with the storage address set at that time.
     */
    public synchronized OSS getOssClient() {
        if (ossClient == null) {
            Context context = BaseApplication.getContext();
            // The cache is read only here, on first use; an address stored later never reaches
            // this client because ossClient is never replaced.
            endpoint = CacheUtil.get(context, OSS_ENDPOINT);
            // Both null and an empty stored value fall back to the default address.
            if (StringUtils.isEmpty(endpoint)) {
                endpoint = DEFAULT_ENDPOINT;
            }
            ossClient = new OSSClient(context, endpoint,
                    new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET));
        }
        return ossClient;
    }

    /**
     * The storage address the client puts objects to.
     */
    public synchronized String getEndpoint() {
        // getOssClient fills endpoint as a side effect; without this call endpoint would still be
        // null before the first upload. The lock is reentrant, so calling the synchronized method
        // from here is allowed.
        getOssClient();
        return endpoint;
    }
}
