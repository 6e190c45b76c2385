/*
 * Exercises the settings screen with a BackendRule backend and no login. One test waits for the
 * version label to settle. It then checks that the version request was the only call the backend
 * served and that no update is marked available. The other writes a file into the image loader's
 * disk cache and checks that the size label is not zero. It then clears the cache through the
 * screen's option dialog and expects the file gone and the label at zero.
 */
package com.qualatec.cloudcampus.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.format.Formatter;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.manger.ShareUpdateManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 80 and 87: the settings screen shows the image cache's size and clears it on request; it
 * asks the backend for a newer version, and the update service (a stand-in that knows of no
 * package) has none, so the screen shows the installed one (the manifest's) as latest.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonSetActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void versionCheckShowsLatestWhenNoPackageIsOffered() {
        CommonSetActivity settings = Robolectric.buildActivity(CommonSetActivity.class).setup().get();
        // Waiting on the prefix alone ends the poll once the check has finished, whatever version
        // follows; the exact text is asserted next.
        LoginSteps.await(() -> settings.mVersionName.getText().toString().startsWith("当前为最新版本：V"),
                "the version check");
        assertEquals("当前为最新版本：V1.0.0", settings.mVersionName.getText().toString());
        // served records the request types the backend handled; a list of exactly one entry means
        // the screen made no other call.
        assertEquals(Collections.singletonList("CheckVersionUpdateReq"), backend.config().served);
        assertFalse(ShareUpdateManager.getInstance().isUpdateAvailable());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // The file goes into the directory the image loader's disk cache uses, and its 2048 bytes
        // make the size label differ from the formatted zero.
        File cached = new File(ImageLoader.getInstance().getDiskCache().getDirectory(), "img1");
        Files.write(cached.toPath(), new byte[2048]);
        CommonSetActivity screen = Robolectric.buildActivity(CommonSetActivity.class).setup().get();
        TextView size = screen.findViewById(R.id.common_set_cache_size);
        assertNotEquals(Formatter.formatFileSize(screen, 0), size.getText().toString());

        screen.findViewById(R.id.common_set_cache).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ends the debounce of taps
        ListView options = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicking position 0 picks the dialog's first option, which must be the clear action; the
        // row view is taken from the adapter directly.
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);

        // Nothing is awaited here, so the clearing and the label update must both be done by the
        // time the click returns.
        assertFalse(cached.exists());
        assertEquals(Formatter.formatFileSize(screen, 0), size.getText().toString());
    }
}
