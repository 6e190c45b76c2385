/*
 * Dagger component scoped per activity. It takes its singletons from AppComponent, uses
 * ActivityModule, and its only injection target is SplashScreenActivity.
 */
package com.qualatec.cloudcampus.injection.component;

import com.qualatec.cloudcampus.injection.PerActivity;
import com.qualatec.cloudcampus.injection.provider.ActivityModule;
import com.qualatec.cloudcampus.module.splash.SplashScreenActivity;

import dagger.Component;

/**
 * Injects the members of one activity; BaseActivity.getInjectionComponent builds it.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(SplashScreenActivity activity);
}
