/*
 * JUnit rule that starts a BackendServer before each test and points BackendConfig at its address.
 * After the test it runs the main looper's queued work, cancels the default requests, logs out
 * through AccountManager and stops the server, in that order. Running the queue before cancelling
 * lets queued work finish, and cancelling before logout keeps late answers out of the next test.
 */
package com.qualatec.cloudcampus.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;
import backend.ConfigService;

import com.qualatec.cloudcampus.net.BackendConfig;
import com.qualatec.cloudcampus.net.RequestManager;

import org.junit.rules.ExternalResource;

/**
 * The stand-in backend on loopback for one test, with the app pointed at it; afterwards the
 * account a test logged in is logged out, so the next test starts as the app does.
 */
public class BackendRule extends ExternalResource {
    /**
     * Public so that tests can add handlers with on and change server.state. It stays null until
     * before() has run.
     */
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start();
        // Must be set before the test's first request, so every request goes to this test's
        // server.
        BackendConfig.setServerAddress(server.address());
    }

    @Override
    protected void after() {
        // What the test left queued runs now (a click's debounce reset); answers still on their
        // way are dropped, so they do not reach the next test.
        shadowOf(Looper.getMainLooper()).idle();
        RequestManager.getInstance().cancelDefaultRequests();
        AccountManager.getInstance().logout();
        server.stop();
    }

    public ConfigService config() {
        // Valid only after before(), since it reads server; tests call it from @Before or from the
        // test body.
        return ConfigService.of(server);
    }
}
