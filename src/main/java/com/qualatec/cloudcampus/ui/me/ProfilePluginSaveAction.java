/*
 * Side-effect step for the server's profile plugin answer. It stores the whole response under the
 * given key, where ProfilePluginCacheOnSubscribe reads it back with the same key.
 */
package com.qualatec.cloudcampus.ui.me;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.thrift.plugin.GetUserProfilePluginListRsp;

import rx.functions.Action1;

/**
 * Caches the profile plugin list the server sent under the user's cacheKey, for the next start.
 */
class ProfilePluginSaveAction implements Action1<GetUserProfilePluginListRsp> {
    final UserMainFragment fragment;
    final String cacheKey;

    ProfilePluginSaveAction(UserMainFragment fragment, String cacheKey) {
        this.fragment = fragment;
        this.cacheKey = cacheKey;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void call(GetUserProfilePluginListRsp rsp) {
        // The application context is used rather than the fragment's, so the write does not depend
        // on the fragment being attached.
        CacheUtil.put(MainApplication.getContext(), cacheKey, rsp);
    }
}
