/*
 * Base screen for per-class feedback. It shows the selected class name in the title bar, a grid of
 * FeedbackItem entries, and either a summary text or an empty layout. initViews binds the views,
 * creates the items list and adapter, and calls the subclass's refreshList. Choosing another class
 * from the title popup goes through selectClass, which stores the index, retitles the screen and
 * calls refreshList again.
 */
package com.qualatec.cloudcampus.ui.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.data.bean.TempClassInfo;
import com.qualatec.cloudcampus.util.PopupHelper;
import com.qualatec.cloudcampus.view.LineGridView;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFeedbackActivity<T> extends TitleBarActivity {

    public static final String EXTRA_CLASS = "class";
    public static final String EXTRA_ID = "Id";

    @Bind(R.id.empty_view_fl_layout)
    View mEmptuLayout;
    protected List<TempClassInfo> classInfos;
    protected List<FeedbackItem> items;
    protected SingleLayoutListAdapter<FeedbackItem> adapter;
    /**
     * Index into classInfos of the class being shown. It starts at 0, which matches the first
     * class name that onTitleBarCreated puts in the title.
     */
    protected int currentIndex;
    private LineGridView gridView;
    @Bind(R.id.tv_homework_feedback_check_summary)
    protected TextView mTv;

    /**
     * One grid entry kept in items and handed to the adapter: its text and its selected flag.
     */
    public class FeedbackItem {
        public String label;
        public boolean selected;
    }

    @Override
    public void onTitleBarCreated() {
        showBackButton();

        // With no classes, the title falls back to the getDefaultTitleRes resource. The arrow, and the
        // class popup with it, only appear when there is more than one class.
        if (StringUtils.isNotEmpty(classInfos)) {
            if (classInfos.size() > 1)
                showTitleArrow();

            setTitleText(classInfos.get(0).className);
        } else
            setTitleRes(getDefaultTitleRes());
    }

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        items = new ArrayList<>();
        mTv = (TextView) findViewById(R.id.tv_homework_feedback_check_summary);
        gridView = (LineGridView) findViewById(R.id.gridView_homework_feedback);
        // The adapter is built over the items list created just above and is attached before
        // refreshList runs.
        adapter = new FeedbackAdapter(this, getApplicationContext(), R.layout.item_grid_homework_feedback, items);
        gridView.setAdapter(adapter);
        // Runs last, so a subclass can fill items and update the grid at once.
        refreshList();
    }

    @Override
    public void onTitleClick(View v) {
        super.onTitleClick(v);
        // classInfos must be non-null here. The popup opens only for two or more classes, the same
        // rule that decides the title arrow.
        if (classInfos.size() > 1)
            PopupHelper.showAdapterPopup(v, classInfos, R.layout.item_behavior_check_title_pop_item, new ClassSelectListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classnotice_feedback;
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    /**
     * position must be a valid index in classInfos. The title is updated before refreshList
     * reloads the data.
     */
    void selectClass(int position) {
        currentIndex = position;
        setTitleText(classInfos.get(position).className);
        refreshList();
    }

    public abstract void refreshList();

    public abstract void showFeedback(T data);

    /**
     * Call after items is filled. A non-empty list shows the summary text and hides the empty
     * layout, and an empty list does the reverse.
     */
    public void showSummaryOrEmptyLayout() {
        if (StringUtils.isNotEmpty(items)) {
            mTv.setVisibility(View.VISIBLE);
            mEmptuLayout.setVisibility(View.GONE);
        } else {
            mTv.setVisibility(View.GONE);
            mEmptuLayout.setVisibility(View.VISIBLE);
        }
    }

    public abstract String getTitleText();

    /**
     * String resource used as the title when classInfos is empty.
     */
    public abstract int getDefaultTitleRes();
}
