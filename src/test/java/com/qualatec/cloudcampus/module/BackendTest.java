package com.qualatec.cloudcampus.module;

import backend.BackendServer;

import com.qualatec.cloudcampus.module.notice.TestSession;
import com.qualatec.cloudcampus.net.NetConfig2;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the job tests that run against the stand-in backend: starts it on loopback for each
 * test; logging in and waiting are TestSession's.
 */
public abstract class BackendTest {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        NetConfig2.setServerAddress(backend.address());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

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
