/*
 * Builds HomeworkCommitActivity with no BackendRule, so nothing here waits for a server. A subject
 * is picked from a MaterialDialog, photos come back from PhotoSelectedGridActivity as a result,
 * and one photo is deleted. The photo list always ends with the ADD_PHOTO entry, and the grid's
 * first cell is clicked both to start picking and to delete.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.collect.Lists;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.common.photo.PhotoSelectedGridActivity;
import com.qualatec.thrift.cloudcampus.SubjectType;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 41: putting homework together for checking, a subject and photos (the code has no submit
 * yet).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkCommitActivityTest {

    @Test
    public void subjectAndPhotosAreChosen() {
        HomeworkCommitActivity commit =
                Robolectric.buildActivity(HomeworkCommitActivity.class).setup().get();
        commit.mSubjectView.performClick();
        // The click is debounced until the main looper runs again.
        shadowOf(Looper.getMainLooper()).idle();
        ListView subjects = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        // Passing the adapter's view at position 1, with position and id 1, picks the second
        // subject, which the activity stores as SubjectType.Math.
        subjects.performItemClick(subjects.getAdapter().getView(1, null, subjects), 1, 1);
        assertEquals(SubjectType.Math, commit.mSubject);
        // The subject view shows a single character for the chosen subject.
        assertEquals("数", commit.mSubjectView.getText().toString());

        commit.mPhotoAdapter.getView(0, null, commit.mPhotoGrid)
                .findViewById(R.id.imgView_publish_photo).performClick();
        Intent pick = shadowOf(commit).getNextStartedActivity();
        assertEquals(PhotoSelectedGridActivity.class.getName(), pick.getComponent().getClassName());
        // The count of already chosen photos is 0 because the list holds none yet; -1 would mean
        // the extra was missing.
        assertEquals(0, pick.getIntExtra("selected_pic_count", -1));
        ArrayList<String> photos = Lists.newArrayList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg");
        // receiveResult delivers the result to the activity as onActivityResult would, with the
        // two paths under the selected_pic key.
        shadowOf(commit).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selected_pic", photos));
        // The chosen paths come first in the order given, and ADD_PHOTO stays last as the add
        // cell.
        assertEquals(Lists.newArrayList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg",
                HomeworkCommitActivity.ADD_PHOTO), commit.mPhotoList);

        // After the result the first cell is the first photo, so its delete button removes that
        // path, leaving the second path and ADD_PHOTO.
        commit.mPhotoAdapter.getView(0, null, commit.mPhotoGrid)
                .findViewById(R.id.imgBtn_delete).performClick();
        assertEquals(Lists.newArrayList("/sdcard/DCIM/b.jpg", HomeworkCommitActivity.ADD_PHOTO),
                commit.mPhotoList);
    }
}
