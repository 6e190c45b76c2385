/*
 * Adapts ApplicationModule.provideContext to a Dagger Factory. AppComponentBuilder uses it
 * unscoped, so every context() call runs get and the module method again.
 */
package com.qualatec.cloudcampus.injection.provider;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Dagger factory. It asks the module for the application Context on every get call.
 */
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        Context provided = module.provideContext();
        // A null from the module is refused with NullPointerException because the binding is not
        // marked @Nullable.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Context> create(ApplicationModule module) {
        return new ApplicationModule_ProvideContextFactory(module);
    }
}
