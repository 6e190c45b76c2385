/*
 * Implements ActivityComponent the way Dagger's generated code does. Builder collects an
 * ActivityModule and an AppComponent, and build refuses to go on without both. initialize then
 * wires a SharedPrefs provider backed by the app component into the splash screen's members
 * injector. Calls go builder(), activityModule(...), appComponent(...), build(), and then inject
 * for each activity.
 */
package com.qualatec.cloudcampus.injection.component;

import com.qualatec.cloudcampus.data.SharedPrefs;
import com.qualatec.cloudcampus.injection.provider.ActivityModule;
import com.qualatec.cloudcampus.module.splash.SplashScreenActivity;
import com.qualatec.cloudcampus.module.splash.SplashScreenActivityMembersInjector;
import com.qualatec.cloudcampus.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * ActivityComponent in the form Dagger generates it. The singletons come from the AppComponent
 * it depends on; BaseActivity has no injected members of its own.
 */
public final class ActivityComponentBuilder implements ActivityComponent {
    private Provider<SharedPrefs> sharedPrefsProvider;
    private MembersInjector<SplashScreenActivity> splashScreenActivityMembersInjector;

    private ActivityComponentBuilder(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Not wrapped in a ScopedProvider: each get asks the app component again, and that
        // component returns its one scoped SharedPrefs, so the activity sees the app-wide
        // instance.
        this.sharedPrefsProvider = new SharedPrefsProvisionFactory(builder.appComponent);
        // The no-op injector covers the BaseActivity supertype; the splash injector sets the
        // splash screen's own fields using sharedPrefsProvider.
        this.splashScreenActivityMembersInjector = SplashScreenActivityMembersInjector.create(
                MembersInjectors.<BaseActivity>noOp(), sharedPrefsProvider);
    }

    @Override
    public void inject(SplashScreenActivity activity) {
        // Fields are set on the given activity in place, so this must run before the activity
        // reads them.
        splashScreenActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A missing part fails here with IllegalStateException instead of failing later during
         * injection.
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new ActivityComponentBuilder(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
            // Null is refused at once, so build only sees a field that is either set or never
            // given.
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            this.activityModule = activityModule;
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }
    }
}
