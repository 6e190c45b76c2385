package com.qualatec.cloudcampus.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import backend.BackendServer;
import backend.ConfigService;

import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.manger.ShareUpdateManager;
import com.qualatec.cloudcampus.net.NetConfig2;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 87: the settings screen asks the backend for a newer version; the update service (a
 * stand-in that knows of no package) has none, so the screen shows the installed one as latest.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonSetActivityTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        NetConfig2.setServerAddress(backend.address());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void versionCheckShowsLatestWhenNoPackageIsOffered() {
        CommonSetActivity settings = Robolectric.buildActivity(CommonSetActivity.class).setup().get();
        LoginSteps.await(() -> settings.mVersionName.getText().toString().startsWith("当前为最新版本：V"),
                "the version check");
        assertEquals(Collections.singletonList("CheckVersionUpdateReq"), ConfigService.of(backend).served);
        assertFalse(ShareUpdateManager.getInstance().isUpdateAvailable());
    }
}
