/*
 * Injected singleton that holds a SharedPrefs reference and whose greet returns the fixed text hi.
 */
package com.qualatec.cloudcampus.data;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GreetingService {
    SharedPrefs prefs;

    @Inject
    public GreetingService(SharedPrefs prefs) {
        this.prefs = prefs;
    }

    public String greet(){
        return "hi";
    }
}
