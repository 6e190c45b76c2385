package com.qualatec.cloudcampus.injection.component;

import android.content.Context;

import com.qualatec.cloudcampus.data.GreetingService;
import com.qualatec.cloudcampus.data.SharedPrefs;
import com.qualatec.cloudcampus.injection.ApplicationContext;
import com.qualatec.cloudcampus.injection.provider.ApplicationModule;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-wide component, built once by MainApplication. Activity components take their
 * singletons from it.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface AppComponent {
    @ApplicationContext
    Context context();

    SharedPrefs sharedPrefs();

    GreetingService greetingService();
}
