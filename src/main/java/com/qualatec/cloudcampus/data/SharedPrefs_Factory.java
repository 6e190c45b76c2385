/*
 * Dagger factory that produces a new SharedPrefs from the provider's Context on every get; the
 * null check on the provider is an assert, so it runs only when assertions are enabled.
 */
package com.qualatec.cloudcampus.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefs_Factory implements Factory<SharedPrefs> {

    private final Provider<Context> contextProvider;

    public SharedPrefs_Factory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPrefs get() {
        return new SharedPrefs(contextProvider.get());
    }

    public static Factory<SharedPrefs> create(Provider<Context> contextProvider) {
        return new SharedPrefs_Factory(contextProvider);
    }
}
