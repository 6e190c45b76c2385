/*
 * Lists homework the user has not yet confirmed, as a paged feed on top of
 * NotFinishedFeedActivity. The adapter renders dataList with the item_homework layout. Each page
 * is fetched through requestHomeworkList and answered by a HomeUnCheckedCallback bound to this
 * activity, and item clicks go to an UncheckedConfirmClickListener.
 */
package com.qualatec.cloudcampus.module.homework;

import android.view.View;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.module.notice.NotFinishedFeedActivity;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.thrift.cloudcampus.Homework;

/**
 * 未确认作业
 */

public class HomeUnCheckedActivity extends NotFinishedFeedActivity<Homework> {

    View.OnClickListener itemClickListener = new UncheckedConfirmClickListener(HomeUnCheckedActivity.this);
    /** The homework text a long press offers to copy. */
    String copiedText;

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleRes(R.string.uncheck_homework_title);
    }

    @Override
    protected SingleLayoutListAdapter createAdapter() {
        return new HomeUnCheckedAdapter(this, this, R.layout.item_homework, dataList);
    }

    @Override
    public void loadPage(PagingController.PageCallback<Homework> listener, boolean isRefresh) {
        // A refresh sends a null page context so the list restarts from the first page, while
        // load-more continues from getPageContext(); HomeworkActivity sends false where this sends
        // true.
        RequestManager.getInstance().requestHomeworkList(new HomeUnCheckedCallback(HomeUnCheckedActivity.this, listener),
                isRefresh ? null : getPageContext(), true, 0L);
    }
}
