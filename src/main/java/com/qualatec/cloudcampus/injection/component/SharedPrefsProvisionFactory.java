/*
 * Adapts AppComponent.sharedPrefs() to a Dagger Factory so activity injectors receive the app's
 * SharedPrefs; it keeps the component and asks it on every get.
 */
package com.qualatec.cloudcampus.injection.component;

import com.qualatec.cloudcampus.data.SharedPrefs;

import dagger.internal.Factory;

/**
 * Hands an activity component the SharedPrefs of the app component it depends on.
 */
class SharedPrefsProvisionFactory implements Factory<SharedPrefs> {
    final AppComponent appComponent;

    SharedPrefsProvisionFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public SharedPrefs get() {
        SharedPrefs provided = appComponent.sharedPrefs();
        // A null from the component becomes an immediate NullPointerException instead of being
        // injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
