package com.qualatec.cloudcampus.account;

import backend.BackendServer;
import backend.ConfigService;

import com.qualatec.cloudcampus.net.NetConfig2;

import org.junit.rules.ExternalResource;

/**
 * The stand-in backend on loopback for one test, with the app pointed at it; afterwards the
 * account a test logged in is logged out, so the next test starts as the app does.
 */
public class BackendRule extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start();
        NetConfig2.setServerAddress(server.address());
    }

    @Override
    protected void after() {
        AccountManager.getInstance().logout();
        server.stop();
    }

    public ConfigService config() {
        return ConfigService.of(server);
    }
}
