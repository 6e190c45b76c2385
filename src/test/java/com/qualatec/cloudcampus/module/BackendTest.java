/*
 * Base for tests against a BackendServer. It holds a BackendRule per test and gives short names
 * for LoginSteps' login and wait. The rule logs out after every test, so each test logs in again.
 */
package com.qualatec.cloudcampus.module;

import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;

import java.util.function.BooleanSupplier;

import org.junit.Rule;

/**
 * Base of the job tests that run against the stand-in backend (BackendRule's, for each test);
 * logging in and waiting are LoginSteps'.
 */
public abstract class BackendTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Logs in as the app does, by partner id: 9011 teacher, 9021 and 9022 parents. */
    protected static void login(long partnerId) {
        LoginSteps.loginAs(partnerId);
    }

    /** Runs the main looper until the condition holds; fails after about ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        // The timeout message always says "the condition", so a failure does not name which wait
        // timed out.
        LoginSteps.await(condition, "the condition");
    }
}
