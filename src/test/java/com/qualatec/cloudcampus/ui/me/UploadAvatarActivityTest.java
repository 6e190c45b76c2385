/*
 * Starts an object storage server on port 8082 and saves its endpoint in the app cache under
 * "ossEndpoint", logs in, and writes a PNG into the cache directory. It then drives
 * UploadAvatarActivity: the choose button must start PhotoSelectedGridActivity, and handing that
 * file path back as the picker's result must end with MainActivity being started. Last, it checks
 * that the account's avatar URL equals the one the server stored for user 11, names an object held
 * by the storage, and downloads back exactly that object's bytes.
 */
package com.qualatec.cloudcampus.ui.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import backend.ObjectStorageServer;

import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.ui.LoginServersRule;
import com.qualatec.cloudcampus.ui.MainActivity;
import com.qualatec.cloudcampus.ui.common.photo.PhotoSelectedGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 13: after the first login the picked picture goes to the storage and becomes the avatar,
 * which loads from the storage.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadAvatarActivityTest {
    @Rule
    public LoginServersRule servers = new LoginServersRule();
    /**
     * The storage is started inside the test and stopped by stopStorage() after it, so port 8082
     * is free again for the next run.
     */
    private ObjectStorageServer storage;

    @After
    public void stopStorage() {
        storage.stop();
    }

    @Test
    public void pickedPictureBecomesTheAvatar() throws Exception {
        storage = ObjectStorageServer.start(8082);
        CacheUtil.put(RuntimeEnvironment.getApplication(), "ossEndpoint", storage.endpoint());
        LoginSteps.loginAs(9011);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 64x64 bitmap is compressed into a real PNG file to upload. PNG is lossless,
            // so the quality value of 100 has no effect.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        UploadAvatarActivity upload = Robolectric.buildActivity(UploadAvatarActivity.class).setup().get();
        upload.findViewById(R.id.btn_choose_avator).performClick();
        Intent picker = shadowOf(upload).getNextStartedActivity();
        assertEquals(PhotoSelectedGridActivity.class.getName(), picker.getComponent().getClassName());
        // receiveResult delivers the result to the activity's onActivityResult as if the picker
        // had returned, with the picture's path under "selected_pic".
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("selected_pic", picture.getPath()));

        Intent next = LoginServersRule.nextStarted(upload);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String avatar = AccountManager.getInstance().getAvatarUrl();
        assertEquals(avatar, servers.server.state.users.get(11L).getAvatarURL());
        // The object key is whatever follows the last slash. For example, an avatar ending in
        // "/a.png" gives the key "a.png", which the storage map holds under "/a.png".
        String key = avatar.substring(avatar.lastIndexOf('/') + 1);
        assertNotNull(storage.objects.get("/" + key));
        // This makes the URL exactly the endpoint, a slash and the key, with no other path or
        // query.
        assertEquals(storage.endpoint() + "/" + key, avatar);
        // Fetching the URL over HTTP checks that the storage serves the stored bytes back, not
        // only that it holds them.
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(storage.objects.get("/" + key), in.readAllBytes());
        }
    }
}
