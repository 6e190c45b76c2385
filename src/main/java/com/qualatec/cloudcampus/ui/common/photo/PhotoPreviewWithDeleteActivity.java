/*
 * Previews local image files in a swipeable pager, lets the user delete them, and returns the
 * remaining paths to the caller. initData takes the path list and the start index from the intent
 * and gives the adapter a separate list holding the same paths. Each deletion removes the current
 * index from both lists. Every finish, whether from the back button or after the last deletion,
 * writes the remaining list back into the launching intent under ORIGIN_FILES and returns it with
 * RESULT_OK.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.base.BaseActivity;
import com.qualatec.cloudcampus.view.gallery.adapter.FilePagerAdapter;
import com.qualatec.cloudcampus.view.gallery.touchview.FileTouchImageView;
import com.qualatec.cloudcampus.view.gallery.touchview.GalleryViewPager;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewWithDeleteActivity extends BaseActivity implements ViewPager.OnPageChangeListener  {
    @Bind(R.id.vPager_selected_image)
    GalleryViewPager mViewPager;
    @Bind(R.id.imgBtn_back)
    ImageButton mBackBtn;
    @Bind(R.id.tv_delete)
    TextView mDeleteBtn;
    @Bind(R.id.tv_counter)
    TextView mCounter;

    /**
     * The same key carries the incoming path list and the remaining list sent back on finish.
     */
    public static final String ORIGIN_FILES = "orign_files";
    public static final String FILE_INDEX = "file_index";
    private static final int DEFAULT_INDEX = 0;

    /**
     * Remaining paths returned to the caller; kept in step with the adapter's list by
     * deleteCurrentImage.
     */
    private ArrayList<String> fileList ;
    private int currentIndex;
    private DeletePagerAdapter adapter;
    /**
     * The launching intent, reused as the result intent; finish writes into it, so initData must
     * have run before any finish.
     */
    private Intent resultIntent;

    public PhotoPreviewWithDeleteActivity() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        resultIntent = getIntent();

        fileList = resultIntent.getStringArrayListExtra(ORIGIN_FILES);
        currentIndex = resultIntent.getIntExtra(FILE_INDEX, DEFAULT_INDEX);

        // A new list holds the same paths, so the list handed to the adapter is a different object
        // from fileList.
        ArrayList<String> imageList = new ArrayList<>();
        imageList.addAll(fileList);

        adapter = new DeletePagerAdapter(this, imageList);
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setCurrentItem(currentIndex);
        updatePageCounter();

    }


    @Override
    public void initViews()
    {

    }

    // Updates the page counter text
    private void updatePageCounter() {
        // A null or empty list returns early and leaves the counter text as it was.
        if (fileList == null || fileList.isEmpty()) {
            return;
        }
        // Passes the current position plus one and the list size as format arguments; for example,
        // index 2 of 5 paths gives 3 and 5.
        mCounter.setText(String.format("", mViewPager.getCurrentItem() + 1, fileList.size()));
    }
    ///无滑动关闭效果
    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @OnClick(R.id.tv_delete)
    public void delete(View view) {

        showDeleteConfirmDialog();
    }

    // Shows the delete confirmation dialog
    private void showDeleteConfirmDialog() {
        DialogUtils.showConfirmDialog(this, "", new DeleteCallback(this));
    }

    @OnClick(R.id.imgBtn_back)
    public void back(View view) {
        finish();
    }

    @Override
    public void finish()
    {
        // Overriding finish makes every exit path, including deleting the last image, hand back
        // the current list.
        resultIntent.putStringArrayListExtra(ORIGIN_FILES, fileList);
        setResult(Activity.RESULT_OK, resultIntent);
        super.finish();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        updatePageCounter();
    }


    class DeletePagerAdapter extends FilePagerAdapter {
        public DeletePagerAdapter(Context context, List<String> datas) {
            super(context, datas);
            Class<Hack> hack = Hack.class;
        }
        /**
         * The guard skips only a null or empty list; a position outside the list still throws from
         * remove.
         */
        public void removeItem(int position)
        {
            if (dataList != null && dataList.size() > 0)
            {
                dataList.remove(position);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            FileTouchImageView item = new FileTouchImageView(context);
            item.setUrl(dataList.get(position));
            // The path is stored as the view's tag so that getItemPosition can later find this
            // page's current index.
            item.setTag(dataList.get(position));
            item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(item, 0);
            return item;
        }

        @Override
        public int getItemPosition(Object object)
        {
            // Looks up the view's path in the current list. A deleted path is absent and yields
            // POSITION_NONE, so notifyDataSetChanged drops that page; the remaining pages report
            // their shifted index. For example, after b is removed from [a, b, c], the view tagged
            // c returns 1.
            Object tagObject = ((View) object).getTag();
            for (int i = 0; i < dataList.size(); i++)
            {
                if (tagObject.equals(dataList.get(i)))
                {
                    return i;
                }
            }
            return POSITION_NONE;
        }

    }

    /**
     * The pager's current index is read twice but cannot change in between, because the pager is
     * refreshed only afterwards. So the same index is removed from fileList and then from the
     * adapter list. Deleting the last remaining image finishes at once. Otherwise the counter is
     * updated, and notifyDataSetChanged lets getItemPosition drop the removed page.
     */
    final void deleteCurrentImage() {
        fileList.remove(mViewPager.getCurrentItem());
        adapter.removeItem(mViewPager.getCurrentItem());
        if (fileList.size() == 0) {
            finish();
        }
        else
        {
            updatePageCounter();
            adapter.notifyDataSetChanged();
        }
    }

}
