/*
 * Source for the cached step of the profile plugin load. Each subscription reads the saved answer
 * synchronously through CacheUtil, emits it if present, and then completes. This lets the cached
 * list be shown before the server's answer arrives.
 */
package com.qualatec.cloudcampus.ui.me;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.thrift.plugin.GetUserProfilePluginListRsp;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the profile plugin list cached for the user under cacheKey, if there is one, then
 * completes.
 */
class ProfilePluginCacheOnSubscribe implements Observable.OnSubscribe<GetUserProfilePluginListRsp> {
    final UserMainFragment fragment;
    final String cacheKey;

    ProfilePluginCacheOnSubscribe(UserMainFragment fragment, String cacheKey) {
        this.fragment = fragment;
        this.cacheKey = cacheKey;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void call(Subscriber<? super GetUserProfilePluginListRsp> subscriber) {
        GetUserProfilePluginListRsp cached = CacheUtil.get(MainApplication.getContext(), cacheKey,
                GetUserProfilePluginListRsp.class);
        // With nothing cached, only onCompleted is sent, so subscribers get no item and no error.
        if (cached != null) {
            subscriber.onNext(cached);
        }
        // Completion always follows, whether or not a value was emitted.
        subscriber.onCompleted();
    }
}
