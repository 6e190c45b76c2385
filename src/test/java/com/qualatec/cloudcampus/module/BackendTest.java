package com.qualatec.cloudcampus.module;

import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.module.notice.TestSession;

import java.util.function.BooleanSupplier;

import org.junit.Rule;

/**
 * Base of the job tests that run against the stand-in backend (BackendRule's, for each test);
 * logging in and waiting are TestSession's.
 */
public abstract class BackendTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Logs in as the app does, by partner id: 9011 teacher, 9021 and 9022 parents. */
    protected static void login(long partnerId) {
        try {
            TestSession.login(partnerId);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds; fails after about ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        try {
            TestSession.waitUntil(condition);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
