/*
 * Fills a SplashScreenActivity's injected fields: first everything BaseActivity needs, through the
 * super injector, then prefs from the provider. create is the factory that wires both sources
 * together.
 */
package com.qualatec.cloudcampus.module.splash;

import com.qualatec.cloudcampus.data.SharedPrefs;
import com.qualatec.cloudcampus.ui.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivityMembersInjector implements MembersInjector<SplashScreenActivity> {
  private final MembersInjector<BaseActivity> superInjector;
  private final Provider<SharedPrefs> dataProvider;

  public SplashScreenActivityMembersInjector(
      MembersInjector<BaseActivity> superInjector, Provider<SharedPrefs> dataProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null source passes here and
    // fails later at injection.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {  
    // A null activity is rejected up front, before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.prefs = dataProvider.get();
  }

  public static MembersInjector<SplashScreenActivity> create(
      MembersInjector<BaseActivity> superInjector, Provider<SharedPrefs> dataProvider) {  
    return new SplashScreenActivityMembersInjector(superInjector, dataProvider);
  }
}
