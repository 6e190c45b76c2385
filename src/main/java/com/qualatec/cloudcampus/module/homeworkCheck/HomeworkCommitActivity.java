/*
 * Builds homework to hand in: a subject picked from a dialog, a note, and a grid of picked photos.
 * The subject dialog's rows and the subjects list are filled in the same order, so onSelection can
 * map the tapped row index back to a SubjectType. mPhotoList is shared with PhotoAdapter.
 * onPhotosChanged rewrites it and appends the add tile while fewer than MAX_PHOTOS photos are
 * picked, and updatePhotoViews then redraws the grid.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.module.homework.HomeworkBean;
import com.qualatec.cloudcampus.ui.common.PhotoPickBaseActivity;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.SubjectType;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts together homework to hand in for checking: its subject, a note and up to four photos. The
 * photo grid ends with an add tile while there is room.
 */
public class HomeworkCommitActivity extends PhotoPickBaseActivity
        implements MaterialDialog.ListCallback {

    /** The add tile's entry in the photo grid. */
    static final String ADD_PHOTO = "R.drawable.selector_addphoto_camera";
    /**
     * Example: 3 picked photos give 4 grid entries, with the add tile last; 4 photos give exactly
     * 4 entries and no add tile.
     */
    static final int MAX_PHOTOS = 4;

    @Bind(R.id.homework_commit_subject)
    TextView mSubjectView;
    @Bind(R.id.homework_commit_text)
    EditText mTextEdit;
    @Bind(R.id.homework_commit_photos)
    GridView mPhotoGrid;

    /** The chosen photos, then the add tile. */
    final List<String> mPhotoList = new ArrayList<>();
    PhotoAdapter mPhotoAdapter;
    final List<SubjectType> subjects = new ArrayList<>();
    /**
     * Stays null until a subject is picked from the dialog.
     */
    SubjectType mSubject;

    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.huoyan_homework_check);
        showBackButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_homework_commit;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The grid starts with only the add tile, so an empty grid still offers a way to add a
        // photo.
        mPhotoList.add(ADD_PHOTO);
        mPhotoAdapter = new PhotoAdapter(this, R.layout.item_grid_photo, mPhotoList);
        mPhotoGrid.setAdapter(mPhotoAdapter);
    }

    @OnClick(R.id.homework_commit_subject)
    void chooseSubject(View view) {
        // The subjects that have a name.
        subjects.clear();
        // names and subjects grow together, so index i in names always belongs to subject i in
        // subjects.
        List<String> names = new ArrayList<>();
        for (SubjectType subject : SubjectType.values()) {
            // A subject whose name lookup gives null is skipped and never offered in the dialog.
            if (HomeworkBean.getSubjectName(subject) != null) {
                subjects.add(subject);
                names.add(HomeworkBean.getSubjectName(subject));
            }
        }
        // This activity is the items callback, so a tap arrives in onSelection with the row index.
        new MaterialDialog.Builder(this).items(names).itemsCallback(this).show();
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // which indexes subjects as chooseSubject last rebuilt it, matching the dialog's rows.
        mSubject = subjects.get(which);
        mSubjectView.setText(text);
    }

    @Override
    public void onPhotosChanged(ArrayList<String> paths) {
        // The old entries, add tile included, are dropped and rebuilt from paths.
        mPhotoList.clear();
        mPhotoList.addAll(paths);
        if (mPhotoList.size() < MAX_PHOTOS) {
            mPhotoList.add(ADD_PHOTO);
        }
    }

    @Override
    public void updatePhotoViews() {
        // This only redraws, so onPhotosChanged must already have updated mPhotoList.
        mPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * One tile per photo with its delete button, or the add tile.
     */
    class PhotoAdapter extends SingleLayoutListAdapter<String> {
        final HomeworkCommitActivity activity = HomeworkCommitActivity.this;

        PhotoAdapter(Context context, int layoutId, List<String> photos) {
            super(context, layoutId, photos);
        }

        @Override
        protected void convert(ViewHolder holder, String item) {
            ImageView photo = holder.getView(R.id.imgView_publish_photo);
            ImageButton delete = holder.getView(R.id.imgBtn_delete);
            // The add tile is recognised by its marker string, not by its position in the grid.
            if (ADD_PHOTO.equals(item)) {
                delete.setVisibility(View.GONE);
                // Cancels any image load still pending for this recycled view, so that load can't
                // replace the camera icon afterwards.
                ImageLoader.getInstance().cancelDisplayTask(photo);
                photo.setImageResource(R.drawable.selector_addphoto_camera);
                photo.setOnClickListener(new AddPhotoClickListener(this));
            } else {
                // Local photo paths are wrapped in the file scheme so the image loader reads them
                // from storage.
                ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(item),
                        photo, ImageLoaderHelper.grayOptions());
                // preview reads the index back from this tag as a string.
                photo.setTag(R.id.photo_index, "" + holder.getPosition());
                photo.setOnClickListener(new PreviewClickListener(this));
                delete.setVisibility(View.VISIBLE);
                // A new delete listener is made on each bind with this row's holder, so it acts on
                // the row it now shows.
                delete.setOnClickListener(new DeletePhotoClickListener(this, holder));
            }
        }
    }
}
