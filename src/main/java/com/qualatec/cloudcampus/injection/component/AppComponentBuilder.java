/*
 * Implements AppComponent the way Dagger's generated code does. Builder requires an
 * ApplicationModule. initialize chains the providers in dependency order: Context from the module,
 * SharedPrefs built from that Context, GreetingService built from SharedPrefs. The two @Singleton
 * types are cached by ScopedProvider, while context() goes to the module on every call.
 */
package com.qualatec.cloudcampus.injection.component;

import android.content.Context;

import com.qualatec.cloudcampus.data.GreetingService;
import com.qualatec.cloudcampus.data.GreetingService_Factory;
import com.qualatec.cloudcampus.data.SharedPrefs;
import com.qualatec.cloudcampus.data.SharedPrefs_Factory;
import com.qualatec.cloudcampus.injection.provider.ApplicationModule;
import com.qualatec.cloudcampus.injection.provider.ApplicationModule_ProvideContextFactory;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * AppComponent in the form Dagger generates it. The @Singleton types are wrapped in a
 * ScopedProvider, so each exists once per component.
 */
public final class AppComponentBuilder implements AppComponent {
    private Provider<Context> provideContextProvider;
    private Provider<SharedPrefs> sharedPrefsProvider;
    private Provider<GreetingService> greetingServiceProvider;

    private AppComponentBuilder(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order matters: each factory receives the provider built on the line before, so moving a
     * line would pass a null provider.
     */
    private void initialize(final Builder builder) {
        this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
        // ScopedProvider creates SharedPrefs on the first get and returns that object ever after;
        // sharedPrefs(), GreetingService and the activity components all share it.
        this.sharedPrefsProvider = ScopedProvider.create(SharedPrefs_Factory.create(provideContextProvider));
        // GreetingService is created once, on its first request, from the shared SharedPrefs.
        this.greetingServiceProvider = ScopedProvider.create(GreetingService_Factory.create(sharedPrefsProvider));
    }

    @Override
    public Context context() {
        // Unscoped: every call asks the module again, and the module returns the same Application
        // each time.
        return provideContextProvider.get();
    }

    @Override
    public SharedPrefs sharedPrefs() {
        return sharedPrefsProvider.get();
    }

    @Override
    public GreetingService greetingService() {
        return greetingServiceProvider.get();
    }

    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {
        }

        public AppComponent build() {
            // The module is the only required part; without it build throws IllegalStateException.
            if (applicationModule == null) {
                throw new IllegalStateException("applicationModule must be set");
            }
            return new AppComponentBuilder(this);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            if (applicationModule == null) {
                throw new NullPointerException("applicationModule");
            }
            this.applicationModule = applicationModule;
            return this;
        }
    }
}
