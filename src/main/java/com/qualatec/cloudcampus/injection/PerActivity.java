package com.qualatec.cloudcampus.injection;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of the activity components: one instance per activity. Dagger wants a component that
 * depends on the @Singleton app component to carry a scope of its own.
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
