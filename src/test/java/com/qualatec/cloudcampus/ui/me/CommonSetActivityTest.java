package com.qualatec.cloudcampus.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.manger.ShareUpdateManager;

import java.util.Collections;

import org.junit.Rule;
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
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void versionCheckShowsLatestWhenNoPackageIsOffered() {
        CommonSetActivity settings = Robolectric.buildActivity(CommonSetActivity.class).setup().get();
        LoginSteps.await(() -> settings.mVersionName.getText().toString().startsWith("当前为最新版本：V"),
                "the version check");
        assertEquals(Collections.singletonList("CheckVersionUpdateReq"), backend.config().served);
        assertFalse(ShareUpdateManager.getInstance().isUpdateAvailable());
    }
}
