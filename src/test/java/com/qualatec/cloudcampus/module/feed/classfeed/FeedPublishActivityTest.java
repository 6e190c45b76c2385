/*
 * Covers the two publishing paths of FeedPublishActivity. In the text path, text is typed, the
 * first emoji from the panel is inserted at the cursor, and send is tapped. The test then waits
 * until the feed table holds a non-fake FeedBean with that text and checks its author and that the
 * FeedTask queue is empty. The photo path starts a local object storage server and stores its
 * endpoint under "ossEndpoint", writes a PNG and returns it through a faked picker result. After
 * send it checks that the stored photo address is the endpoint plus the object's key and serves
 * the same bytes. storedFeed matches on fakeFeed.linkText for fake rows and on the feed content
 * otherwise, and sentFeed keeps only non-fake rows.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.cloudcampus.module.feed.FeedTestSession;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.feed.task.FeedTask;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import backend.ObjectStorageServer;

import com.qualatec.appframework.util.CacheUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 22: a post written in the editor is queued, sent, and its local copy becomes the server's. */
@RunWith(RobolectricTestRunner.class)
public class FeedPublishActivityTest {
    @Rule
    public FeedTestSession session = new FeedTestSession(FeedTestSession.PARENT);

    @Test
    public void textWithEmojiReachesServerAndReplacesLocalCopy() throws Exception {
        FeedPublishActivity publish = Robolectric.buildActivity(FeedPublishActivity.class,
                new Intent().putExtra("type", 30)).setup().get();
        EditText input = publish.findViewById(R.id.webView_publish_work);
        input.setText("春游");
        // The cursor is placed after both characters so the emoji is inserted at the end, giving
        // text plus emoji below.
        input.setSelection(2);
        // The emoji panel's first emoji, tapped after the text.
        publish.findViewById(R.id.activity_publish_emoji_img).performClick();
        // Idling lets the emoji panel's pager create its pages before child 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Child 0 of the pager is the first page's grid; its first adapter item is the emoji
        // string that will be inserted.
        GridView emojis = (GridView) ((ViewGroup) publish.findViewById(R.id.input_face_viewPager)).getChildAt(0);
        String emoji = (String) emojis.getAdapter().getItem(0);
        emojis.performItemClick(null, 0, 0);
        assertEquals("春游" + emoji, input.getText().toString());
        // The title bar's right text is the send action.
        publish.findViewById(R.id.titleBar_right_text).performClick();

        String text = "春游" + emoji;
        // The fake local row exists from the start, so waiting for a non-fake row waits for the
        // server's copy.
        FeedTestSession.waitUntil(() -> sentFeed(text) != null);
        // The server holds the post; the local copy written on finish is now the server's feed.
        FeedBean stored = sentFeed(text);
        assertNotNull(stored);
        // The matched row is the server's feed, not the fake copy, and its author is user 21, the
        // logged-in parent.
        assertFalse(stored.isFake);
        assertEquals(21, stored.feed.getUser().getUserId());
        assertTrue(publish.isFinishing());
        // An empty FeedTask table means the queued send was removed after it finished.
        assertEquals(0, DatabaseHelper.getHelper().getDao(FeedTask.class).countOf());
    }

    /** Photos go to the storage first; the post carries their addresses, which load from it. */
    @Test
    public void photoPostUploadsThePhotoFirst() throws Exception {
        // The storage client keeps the first address it is given: the one the avatar test uses.
        ObjectStorageServer storage = ObjectStorageServer.start(8082);
        // The finally block stops the storage server even when an assertion fails.
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The cached endpoint is where the upload goes and the base of the photo address
            // checked below.
            CacheUtil.put(app, "ossEndpoint", storage.endpoint());
            File picture = new File(app.getCacheDir(), "sports.png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // Any valid image will do; a blank 64 by 64 bitmap is written as PNG so the upload
                // has real bytes.
                Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            FeedPublishActivity publish = Robolectric.buildActivity(FeedPublishActivity.class,
                    new Intent().putExtra("type", 30)).setup().get();
            ((EditText) publish.findViewById(R.id.webView_publish_work)).setText("运动会照片");
            GridView photos = publish.findViewById(R.id.gridView_publish_photo);
            // The last cell of the photo grid is the add tile; clicking its image starts the
            // picker.
            photos.getAdapter().getView(photos.getAdapter().getCount() - 1, null, photos)
                    .findViewById(R.id.imgView_publish_photo).performClick();
            Intent picker = shadowOf(publish).getNextStartedActivity();
            // The picker is answered by hand with the file path under "selected_pic", as if the
            // user had chosen it.
            shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent()
                    .putStringArrayListExtra("selected_pic", new ArrayList<>(List.of(picture.getPath()))));
            publish.findViewById(R.id.titleBar_right_text).performClick();

            FeedTestSession.waitUntil(() -> sentFeed("运动会照片") != null);
            // The photo list is read from the server's copy of the post.
            List<String> sent = sentFeed("运动会照片").feed.getPhotoList();
            assertEquals(1, sent.size());
            assertEquals(1, storage.objects.size());
            String key = storage.objects.keySet().iterator().next();
            // The address is the endpoint with the object key appended, so exactly one upload must
            // have happened.
            assertEquals(storage.endpoint() + key, sent.get(0));
            try (InputStream in = new URL(sent.get(0)).openStream()) {
                // The address is downloaded and compared byte for byte with what the storage
                // received.
                assertArrayEquals(storage.objects.get(key), in.readAllBytes());
            }
        } finally {
            storage.stop();
        }
    }

    /** The stored post with this text once it is the server's copy, else null. */
    private static FeedBean sentFeed(String text) {
        FeedBean stored = storedFeed(text);
        // A fake row yields null, so waits on sentFeed keep going until the server's copy replaces
        // it.
        return stored != null && !stored.isFake ? stored : null;
    }

    private static FeedBean storedFeed(String text) {
        try {
            List<FeedBean> rows = DatabaseHelper.getHelper().getFeedDao().queryForAll();
            for (FeedBean row : rows) {
                // Fake rows keep their text in fakeFeed.linkText, and server rows keep it in the
                // feed content.
                String t = row.isFake ? row.fakeFeed.linkText.getText() : row.feed.getContent().getText();
                if (text.equals(t)) return row;
            }
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
        return null;
    }
}
