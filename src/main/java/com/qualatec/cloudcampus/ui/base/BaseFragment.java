/*
 * Base fragment that ties EventBus registration to the view lifecycle when a subclass enables it,
 * registering in onCreateView and unregistering in onDestroyView. It also reports visibility
 * changes to analytics and hands itself to the application's RefWatcher once destroyed.
 */
package com.qualatec.cloudcampus.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.MainApplication;

/**
 * Fragment基类
 * @className: BaseFragment
 * @classDescription: Fragment基类
 */
public abstract class BaseFragment extends com.trello.rxlifecycle.components.support.RxFragment {

    private static final String TAG = BaseFragment.class.getSimpleName();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs on every view creation, guarded by isRegistered, so a fragment whose view is
        // recreated after onDestroyView unregistered it is registered again.
        registerEventBusIfNeeded();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView stops events from reaching a fragment whose
        // view is being torn down.
        if(isEventBusEnabled()&& de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            AppLogger.debug(TAG, "unregisterEventBus:" + this);
            de.greenrobot.event.EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Watched only after super.onDestroy has finished, since from then on the fragment is
        // expected to become collectable.
        MainApplication.getRefWatcher().watch(this);
    }

    public abstract View createContentView(LayoutInflater inflater);

    /**
     * Off by default; subclasses override it to receive EventBus events.
     */
    public boolean isEventBusEnabled(){
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Called with the simple class name on every visibility change: page start when visible,
        // page end when hidden.
        if (isVisibleToUser) {
            com.umeng.analytics.MobclickAgent.onPageStart(getClass().getSimpleName());
            AppLogger.debug(TAG,"setUserVisibleHint onPageStart:  " + getClass().getSimpleName());
        } else {
            com.umeng.analytics.MobclickAgent.onPageEnd(getClass().getSimpleName());
        }
    }

    private void registerEventBusIfNeeded(){
        if(isEventBusEnabled()&&!de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            AppLogger.debug(TAG, "registerEventBus:" + this);
            de.greenrobot.event.EventBus.getDefault().register(this);
        }
    }
}
