/*
 * Dagger module that exposes the Application under the ApplicationContext qualifier, so injected
 * code gets a Context that lives as long as the application, not as long as one screen.
 */
package com.qualatec.cloudcampus.injection.provider;

import android.app.Application;
import android.content.Context;

import com.qualatec.cloudcampus.injection.ApplicationContext;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the application as the app-wide Context.
 */
@Module
public class ApplicationModule {
    final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return application;
    }
}
