/*
 * Dagger factory that builds a new GreetingService on each get, passing the SharedPrefs the
 * provider supplies; the constructor's assert rejects a null provider only when the JVM runs with
 * assertions enabled.
 */
package com.qualatec.cloudcampus.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GreetingService_Factory implements Factory<GreetingService> {

    private final Provider<SharedPrefs> prefsProvider;

    public GreetingService_Factory(Provider<SharedPrefs> prefsProvider) {
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public GreetingService get() {
        return new GreetingService(prefsProvider.get());
    }

    public static Factory<GreetingService> create(Provider<SharedPrefs> prefsProvider) {
        return new GreetingService_Factory(prefsProvider);
    }
}
