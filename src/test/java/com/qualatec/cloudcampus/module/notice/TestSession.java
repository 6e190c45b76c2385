/*
 * Static helpers the notice tests share. startLoggedIn starts a BackendServer, points
 * BackendConfig at its address and only then logs in, so the login goes to that server. The caller
 * owns the returned server and must stop it. syncConfigs, pull and waitUntil all block through
 * LoginSteps.await until their condition holds.
 */
package com.qualatec.cloudcampus.module.notice;

import static org.junit.Assert.assertTrue;

import android.view.View;

import backend.BackendServer;

import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.account.config.ConfigUpdateCallback;
import com.qualatec.cloudcampus.account.config.ConfigUpdater;
import com.qualatec.cloudcampus.net.BackendConfig;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The notice and behaviour tests' start: the stand-in backend, and a user logged in as the app
 * does.
 */
public final class TestSession {
    private TestSession() {
    }

    /**
     * Starts the backend and logs in by the partner's user id (9011 teacher, 9021 parent, 9031
     * staff).
     */
    public static BackendServer startLoggedIn(long partnerId) throws Exception {
        BackendServer backend = BackendServer.start();
        BackendConfig.setServerAddress(backend.address());
        login(partnerId);
        return backend;
    }

    /** Logs in by the partner's user id, as the partner front-end does. */
    public static void login(long partnerId) {
        LoginSteps.loginAs(partnerId);
    }

    /** Syncs the given configs from the server as the app does, and waits until they are saved. */
    public static void syncConfigs(UpdateType... types) throws InterruptedException {
        // A one-element array gives the anonymous callback a flag it can set while the lambda
        // below reads it, since captured locals must be effectively final.
        boolean[] synced = new boolean[1];
        ConfigUpdater.getInstance().updateTypes(Arrays.asList(types), new ConfigUpdateCallback() {
            @Override
            public void onSuccess() {
                synced[0] = true;
            }

            @Override
            public void onFailure() {
                // A failed sync raises this error where the callback runs, so waitUntil does not
                // simply wait for its timeout.
                throw new AssertionError("configs not synced");
            }
        }, false);
        waitUntil(() -> synced[0]);
    }

    /**
     * Pulls the list down as a user does and waits until the refresh has ended (its header, the
     * list's first, hides again). Rows kept from an earlier load stay until the answer comes.
     */
    public static void pull(XListView list) throws InterruptedException {
        // The header is taken before startRefresh as adapter position 0, so the same view can be
        // checked before and after the refresh.
        View header = list.getAdapter().getView(0, null, list);
        list.startRefresh();
        // Asserting the header is visible first proves the refresh started. Without this, the wait
        // below could pass at once on a header that was never shown.
        assertTrue(header.getVisibility() == View.VISIBLE);
        waitUntil(() -> header.getVisibility() != View.VISIBLE);
    }

    /** Runs the main looper until the condition holds; fails after about 10 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        LoginSteps.await(condition, "the condition");
    }
}
