/*
 * Lists school notices that are not yet confirmed, stored as SchoolNoticeBean rows. It uses
 * UncheckedSchoolNoticeAdapter over the inherited dataList and fetches pages through
 * RequestManager.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;

public class SchoolNoticeUnCheckedActivity extends NotFinishedFeedActivity<SchoolNoticeBean>{

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleRes(R.string.uncheck_notice_title);
    }

    @Override
    protected SingleLayoutListAdapter createAdapter() {
        return new UncheckedSchoolNoticeAdapter(this, this, R.layout.item_notice, dataList);
    }

    @Override
    public void loadPage(final com.qualatec.cloudcampus.feed.PagingController.PageCallback<SchoolNoticeBean> callback, boolean first) {
        // The first page sends a null page context, and later pages send getPageContext.
        // NoticePageCallback passes results to callback along with the first flag.
        RequestManager.getInstance().requestSchoolNoticeByPage(new NoticePageCallback(this, callback, first), first ? null : getPageContext(), true);
    }
    
    /**
     * One listener instance is shared by every row's confirm action.
     */
    protected View.OnClickListener confirmClickListener = new ConfirmClickListener(this);

    /** The notice text a long press offers to copy. */
    String copyText;
}
