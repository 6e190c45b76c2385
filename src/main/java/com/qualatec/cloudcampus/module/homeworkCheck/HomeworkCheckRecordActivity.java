/*
 * Shows the paged list of checked homework. initViews builds the adapter over the shared homeworks
 * list and starts a refresh. loadHomeworkPage sends the request and sends its answer to
 * showHomeworkList, or a failure to onLoadError; both end the list's refresh and load-more
 * indicators. showHomeworkList reads mIsRefresh to decide whether to replace or extend the rows,
 * and setHasMore switches load-more on or off. The remaining helpers build the text shown in a
 * record row.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import butterknife.Bind;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.homeworkcheck.GetHomeworkListRsp;
import com.qualatec.thrift.homeworkcheck.Homework;
import com.qualatec.thrift.homeworkcheck.PageData;

import java.util.ArrayList;
import java.util.List;

/**
 * The homework check records, newest first: pulling down reloads from the first page, loading
 * more continues from the page of the last answer.
 */
public class HomeworkCheckRecordActivity extends TitleBarActivity {

    @Bind(R.id.homework_check_record_list)
    XListView mListView;

    /**
     * The adapter holds this same list object, so it is only cleared and refilled in place and
     * never replaced.
     */
    final List<Homework> homeworks = new ArrayList<>();
    HomeworkCheckAdapter mAdapter;
    /** The page of the last answer; null asks for the first page. */
    PageData mPage;
    /** Whether the load under way replaces the list rather than extending it. */
    boolean mIsRefresh;

    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.huoyan_homework_check);
        showBackButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_homework_check_record;
    }

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new HomeworkCheckAdapter(this, this, R.layout.item_homework_check, homeworks);
        mListView.setAdapter(mAdapter);
        mListView.setPullRefreshEnable(true);
        // Load-more stays off until setHasMore enables it, so the first load can only be a
        // refresh.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(new RecordPullListener(this));
        mListView.setOnItemClickListener(new RecordItemClickListener(this));
        mListView.startRefresh();
    }

    final void loadHomeworkPage(PageData page) {
        // One request serves both refresh and load-more; page chooses which, and the answer comes
        // back through the two actions below.
        RequestManager.getInstance().getHomeworkCheckList(page)
                .subscribe(new HomeworkListLoadAction(this), new HomeworkListErrorAction(this));
    }

    final void setHasMore(boolean hasMore) {
        mListView.setPullLoadEnable(hasMore);
    }

    final void showHomeworkList(GetHomeworkListRsp rsp) {
        // With mIsRefresh false the new page is appended after the rows already shown.
        if (mIsRefresh) {
            homeworks.clear();
        }
        // A null homeworkList adds nothing, but the indicators below are still stopped; on a
        // refresh the list is left empty.
        if (rsp.homeworkList != null) {
            homeworks.addAll(rsp.homeworkList);
        }
        mAdapter.notifyDataSetChanged();
        // Both indicators are stopped because the answer may belong to either kind of load.
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }

    final void onLoadError() {
        // A failure ends whichever load was running and keeps the rows already shown.
        mListView.stopRefresh();
        mListView.stopLoadMore();
        ToastUtil.show(R.string.feed_refresh_error);
    }

    /**
     * The state line of a record: states from 3 on carry the teacher's feedback; earlier states
     * show nothing.
     */
    final String getStateText(int state) {
        // Example: state 3 or 4 gives the feedback text, and state 2 gives an empty string.
        return state >= 3 ? getString(R.string.homework_check_feedback) : "";
    }

    final SpannableStringBuilder getColoredText(String text, int colorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The span runs from 0 to the full length, so the whole text takes the colour.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(colorRes)), 0,
                builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * "teacher  progress  consumption", the teacher's name in the primary colour; empty parts are
     * left out.
     */
    final SpannableStringBuilder getProgressText(String progress, String consume,
            String teacherName) {
        // Example: teacher "T", progress "" and consumption "20 min" give "T  20 min", with only T
        // coloured. An empty consumption leaves two trailing spaces after the last part shown.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (StringUtils.isNotEmpty(teacherName)) {
            builder.append(getColoredText(teacherName, R.color.primary)).append("  ");
        }
        if (StringUtils.isNotEmpty(progress)) {
            builder.append(progress).append("  ");
        }
        if (StringUtils.isNotEmpty(consume)) {
            builder.append(consume);
        }
        return builder;
    }
}
