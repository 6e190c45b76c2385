/*
 * Feeds the photo picker a fake MediaStore and checks that choosing a folder filters its grid.
 * PhotoIndex answers each query from a static list of paths, filtering by the pattern in the first
 * selection argument. The test writes two real PNGs into two temp folders, registers the provider
 * under MediaStore's images authority, and opens the picker. It then waits for the full grid,
 * opens the folder popup, taps the Garden row, and waits for the grid and both titles to change.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.util.BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Picking photos (job 41 and the other photo jobs open this screen): choosing a folder in the
 * folder list shows only that folder's photos.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoSelectedGridActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** The device's photo index, as MediaStore answers it: the _data path of each photo. */
    public static class PhotoIndex extends ContentProvider {
        /**
         * Static because Robolectric builds the provider instance itself; the test sets the list
         * before the provider is created.
         */
        static List<String> paths = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args,
                String order) {
            // The cursor has only the _data column, the one value each row needs here.
            MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA});
            for (String path : paths) {
                // The folder query is "_data like %<folder>%".
                if (args == null || path.contains(args[0].replace("%", ""))) {
                    rows.addRow(new Object[] {path});
                }
            }
            return rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void choosingAFolderShowsOnlyItsPhotos() throws Exception {
        String beach = photo(temp.newFolder("Beach"), "sea.png");
        String garden = photo(temp.newFolder("Garden"), "rose.png");
        PhotoIndex.paths = Arrays.asList(beach, garden);
        // Registering under the authority of MediaStore's external images URI sends the picker's
        // image queries to PhotoIndex.
        Robolectric.buildContentProvider(PhotoIndex.class)
                .create(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.getAuthority());

        // As the homework screen opens it, with no photo picked yet.
        ActivityController<PhotoSelectedGridActivity> controller = Robolectric.buildActivity(
                PhotoSelectedGridActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoSelectedGridActivity.class)
                        .putExtra("selected_pic_count", 0)).setup();
        PhotoSelectedGridActivity picker = controller.get();
        // The grid lists a Camera item first, then each path in index order.
        LoginSteps.await(() -> grid(picker).equals(Arrays.asList("Camera", beach, garden)),
                "all photos in the grid");

        // Tapping the folder switch opens the folder list in a popup, which is found below through
        // the application's latest popup window.
        picker.mFolderSwitchTv.performClick();
        LoginSteps.await(() -> shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow() != null, "the folder list");
        ListView folders = (ListView) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.lv_pop_album);
        // Rows on screen: all photos, Beach, Garden.
        folders.getChildAt(2).findViewById(R.id.rl_pop_album_item).performClick();

        // After the tap the grid holds only the Garden photo, and both the switch and the title
        // bar show the folder's name.
        LoginSteps.await(() -> grid(picker).equals(Arrays.asList(garden)), "Garden's photos");
        assertEquals("Garden", picker.mFolderSwitchTv.getText().toString());
        assertEquals("Garden",
                ((TextView) picker.findViewById(R.id.titleBar_title)).getText().toString());
        // Takes the activity through its destroy steps once the checks are done.
        controller.destroy();
    }

    private static String photo(File folder, String name) {
        // An 8 by 8 blank bitmap saved as PNG gives a real file at the path that the index
        // reports.
        return BitmapUtil.saveAsPng(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888),
                new File(folder, name)).getPath();
    }

    private static List<Object> grid(PhotoSelectedGridActivity picker) {
        List<Object> items = new ArrayList<>();
        ListAdapter adapter = picker.mPhotosGridView.getAdapter();
        // A null adapter before the photos load yields an empty list, so the waits keep polling
        // instead of failing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }
}
