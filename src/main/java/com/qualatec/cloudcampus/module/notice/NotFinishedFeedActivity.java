/*
 * Base screen for paged lists of items the user has not finished yet, shown in one pull-to-refresh
 * list. initData must run before initViews, because it creates dataList and looks up the empty
 * view. initViews then passes dataList to a PagingController together with the subclass adapter
 * and starts the first refresh. The cache key for the stored paging context is chosen by the
 * concrete subclass type. finish returns the unchecked count to the caller, under a key and result
 * code that are also chosen by subclass type.
 */
package com.qualatec.cloudcampus.module.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.module.homework.HomeUnCheckedActivity;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.common.CommonPageContext;

import java.util.ArrayList;
import java.util.List;

public abstract class NotFinishedFeedActivity<T> extends TitleBarActivity implements PagingController.DataSource<T> {
	@Bind(R.id.base_listview)
	public
	XListView mListView;
	public SingleLayoutListAdapter<T> adapter;

	/**
	 * These result codes and extra keys are used in pairs by finish: TYPE_HOME with
	 * HOME_COUNT_KEY, TYPE_NOTICE with NOTICE_COUNT_KEY and TYPE_CLASS_NOTICE with
	 * CLASS_NOTICE_COUNT_KEY. UNCHECK_COUNT_KEY names the incoming extra that initData reads.
	 */
	public static final int TYPE_HOME = 2;
	public static final String HOME_COUNT_KEY = "homecount";
	public static final int TYPE_NOTICE = 3;
	public static final String NOTICE_COUNT_KEY = "noticecount";
	public static final int TYPE_CLASS_NOTICE = 4;
	public static final String CLASS_NOTICE_COUNT_KEY = "classnoticecount";
	public static final String UNCHECK_COUNT_KEY = "uncheckcount";
	protected static final String TAG = NotFinishedFeedActivity.class.getSimpleName();

	protected PagingController<T> pageHelper;
	protected List<T> dataList;
	protected RelativeLayout emptyView;
	public CommonPageContext pageContext = null;

	public NotFinishedFeedActivity() {
		Class<Hack> c = Hack.class;
	}

	protected abstract SingleLayoutListAdapter createAdapter();

	/**
	 * Read from the launching intent with a default of 0, and handed back by finish. Because the
	 * field is public, other code can change it before finish runs.
	 */
	public int uncheckCount;

	@Override
	public int getLayoutId() {
		return R.layout.activity_homework;
	}


	@Override
	public void initData(Bundle savedInstanceState) {
		dataList = new ArrayList<>();
		emptyView = (RelativeLayout) findViewById(R.id.empty_view_fl);
		emptyView.setVisibility(View.GONE);
		uncheckCount = getIntent().getIntExtra(UNCHECK_COUNT_KEY, 0);
	}

	@Override
	public void initViews() {
		// Looks the list up directly instead of relying only on the view binder.
		mListView = (XListView) findViewById(R.id.base_listview);
		adapter = createAdapter();
		mListView.setAdapter(adapter);
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(true);

		// The controller receives the same dataList instance that subclasses give their adapters,
		// so both work on one list.
		pageHelper = new PagingController<T>(this, mListView, adapter, dataList);
		mListView.startRefresh();
	}

	public String pageTitle;

	@Override
	public void replaceData(List<T> newData) {
	}

	@Override
	public void appendData(List<T> newData) {
	}

	public void updateEmptyView() {
		if (StringUtils.isEmpty(dataList)) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	public int getTotalCount() {
		return 0;
	}

	@Override
	public List<T> getPage(long start, long offset) {
		return null;
	}

	protected CommonPageContext getPageContext() {
		// Each concrete list stores its paging context under its own cache key, scoped by the
		// current user id. A subclass that matches none of the branches keeps the empty key.
		String cacheKey = "";
		long accountId = AccountManager.getInstance().getUserId();
		if (this instanceof HomeUnCheckedActivity) {
			cacheKey = "unCheckHomework";
		} else if (this instanceof SchoolNoticeUnCheckedActivity) {
			cacheKey = "unCheckSchoolNotify";
		} else if (this instanceof NoticeUnCheckedActivity) {
			cacheKey = "unCheckNotify";
		}

		// Returns null when nothing is stored for this key and user.
		CommonPageContext commonPageContext = CommonPageContextBean.restorePageContext(cacheKey, accountId)!=null?CommonPageContextBean.restorePageContext(cacheKey, accountId).context:null;
		return commonPageContext;
	}


	@Override
	public void finish() {
		String countKey = "";
		// An unmatched subclass returns -1, which equals Activity.RESULT_OK, and stores the count
		// under an empty key.
		int resultCode = -1;
		if (this instanceof HomeUnCheckedActivity) {
			countKey = HOME_COUNT_KEY;
			resultCode = TYPE_HOME;
		} else if (this instanceof NoticeUnCheckedActivity) {
			countKey = NOTICE_COUNT_KEY;
			resultCode = TYPE_NOTICE;
		} else if (this instanceof SchoolNoticeUnCheckedActivity) {
			countKey = CLASS_NOTICE_COUNT_KEY;
			resultCode = TYPE_CLASS_NOTICE;
		}
		// The count is put on this activity's own launching intent, and that intent is returned as
		// the result data.
		setResult(resultCode, getIntent().putExtra(countKey, uncheckCount));
		super.finish();

	}
}
