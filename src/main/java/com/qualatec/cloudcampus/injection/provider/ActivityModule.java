/*
 * Dagger module that holds the activity it was made with; provideActivity returns that same object
 * on every call, with no null check.
 */
package com.qualatec.cloudcampus.injection.provider;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity an activity component is built for.
 */
@Module
public class ActivityModule {
    final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }
}
