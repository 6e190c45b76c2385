/*
 * Base class for one notice list page inside NoticeActivity. It builds a pull-to-refresh XListView
 * and gives it, with an in-memory item list, to a PagingController. It then acts as that
 * controller's data source by reading and writing pages of a local BaseDao table ordered by the
 * "time" column. A header bar above the list shows either the activity's tip, until a per-account
 * cache key marks the tip as dismissed, or the number of unchecked notices. Subclasses supply the
 * adapter, the entity class and the loading. The page only receives ListRefreshEvent while it is
 * registered on the default EventBus.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.event.ListRefreshEvent;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.module.behavior.pages.BasePage;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.cloudcampus.ClassInfo;
import com.qualatec.thrift.cloudcampus.Tip;
import com.qualatec.thrift.common.CommonPageContext;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public abstract class NoticeListPager<T> extends BasePage<NoticeActivity>
		implements PagingController.DataSource<T> {

	private static final String TAG = NoticeListPager.class.getSimpleName();

	protected XListView listView;

	/**
	 * Read from AccountManager in initData. It prefixes the cache keys used by saveCount and
	 * loadCount.
	 */
	protected long accountId;

	/**
	 * Restored in initData from the saved "notify" page context for the current user id. It stays
	 * null when nothing was saved.
	 */
	protected CommonPageContext pageContext;

	protected String pageKey;
	
	protected Long pageAnchor;

	/**
	 * Local table for the subclass's entity class. It backs getTotalCount, getPage, replaceData
	 * and appendData.
	 */
	protected BaseDao<T, Object> dataStore;

	/**
	 * The same list instance is handed to the PagingController, so addItem changes what the
	 * controller holds.
	 */
	protected List<T> items;

	protected PagingController<T> listController;

	private SingleLayoutListAdapter<T> adapter;

	private static final int LIST_TYPE = 2;

	RelativeLayout privilegeLayout;
	
	protected RelativeLayout emptyLayout;

	private TextView uncheckCountText;
	
	private LinearLayout uncheckCountLayout;

	protected Button publishButton;

	Button privilegeButton;

	/**
	 * Built as the account id, this class's simple name and "privilegeNotice". Any non-empty
	 * cached value under this key counts as a dismissed tip.
	 */
	private String tipPrefKey;

	/**
	 * Shown by the header when no tip applies. A value of 0 or below hides the bar, and loadCount
	 * returns -1 when nothing is stored.
	 */
	protected int uncheckCount;

	public NoticeListPager(Context context, int type) {
		super(context, type);
	}

	public abstract SingleLayoutListAdapter<T> createAdapter();

	@Override
	public View createView() {
		return View.inflate(activity,
				R.layout.pager_notification, null);
	}

	/**
	 * The order matters. initData must create items before the PagingController is given them, and
	 * listView must be found before initHeader adds the header to it. initEmptyViews must run
	 * before any call to showEmptyState.
	 */
	@Override
	public void init() {
		initData();
		listView = (XListView) view.findViewById(R.id.base_listview);
		adapter = createAdapter();
		listView.setAdapter(adapter);

		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listController = new PagingController<T>(this, listView, adapter, items);
		initHeader();
		initEmptyViews();
	}

	private void initData() {
		accountId = AccountManager.getInstance().getAccountId();
		items = new ArrayList<T>();
		dataStore = new BaseDao<T, Object>(getEntityClass());
		// The saved context is looked up by user id, while accountId comes from getAccountId.
		CommonPageContextBean contextBean = CommonPageContextBean
				.restorePageContext("notify", AccountManager.getInstance().getUserId());
		if (contextBean != null) {
			pageContext = contextBean.context;
		}
		tipPrefKey = AccountManager.getInstance().getAccountId()
				+ NoticeListPager.class.getSimpleName() + "privilegeNotice";
	}

	private void initHeader() {
		View headerView = View.inflate(activity, R.layout.uncheck_notice_bar,
				null);
		uncheckCountLayout = (LinearLayout) headerView
				.findViewById(R.id.uncheck_count_number_layout);
		uncheckCountText = (TextView) headerView
				.findViewById(R.id.uncheck_count_number_notice_bar);
		// The bar starts hidden until updateUncheckBar decides what to show.
		uncheckCountLayout.setVisibility(View.GONE);
		uncheckCountText.setVisibility(View.GONE);
		uncheckCountLayout.setOnClickListener(new UncheckedNoticeClickListener(
				this));
		listView.addHeaderView(headerView);
	}

	public abstract Class getEntityClass();

	/**
	 * An undismissed tip takes priority over the count. For example, with no tip and uncheckCount
	 * 3, the bar shows the uncheck_notice_number string formatted with 3. A count of 0 or -1 hides
	 * the bar.
	 */
	protected void updateUncheckBar() {
		if (activity.getTip() != null && !isTipDismissed()) {
			showUncheckTip(activity.getTip());
		} else if (uncheckCount > 0){
			uncheckCountLayout.setVisibility(View.VISIBLE);
			uncheckCountText.setVisibility(View.VISIBLE);
			String msg = String.format(BaseApplication.getContext()
					.getString(R.string.uncheck_notice_number), uncheckCount);
			uncheckCountText.setText(msg);
		}else{
			uncheckCountLayout.setVisibility(View.GONE);
			uncheckCountText.setVisibility(View.GONE);
		}
	}

	private void showUncheckTip(Tip tip) {
		uncheckCountLayout.setVisibility(View.VISIBLE);
		uncheckCountText.setVisibility(View.VISIBLE);
		uncheckCountText.setText(tip.getContent());
		// This replaces the UncheckedNoticeClickListener that initHeader installed on the same
		// layout.
		uncheckCountLayout.setOnClickListener(new TipClickListener(this, tip));
	}

	private boolean isTipDismissed() {
		return StringUtils.isNotEmpty(CacheUtil.getCache(activity,
				tipPrefKey));
	}

	/**
	 * The value stored is the class's simple name, and only its non-emptiness is ever checked. The
	 * 24*60*60 argument gives 86400 as the cache lifetime.
	 */
	final void markTipShown() {
		CacheUtil.putCache(activity, tipPrefKey, NoticeListPager.class.getSimpleName(), 24 * 60 * 60);
	}

	public abstract void loadData();

	public void registerEventBus() {
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	public void unregisterEventBus() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * Any non-null refresh event only stops load-more on the controller.
	 */
	public void onEventMainThread(ListRefreshEvent event) {
		if (event != null) {
			listController.stopLoadMore();
		}
	}

	public abstract void loadMore();

	/**
	 * The key is the account id plus the runtime subclass's simple name, so each subclass keeps
	 * its own count.
	 */
	protected void saveCount() {
		CacheUtil.putValue(activity, accountId
				+ getClass().getSimpleName(), uncheckCount);
	}

	protected int loadCount() {
		// The Object from the cache is cast to Integer. The default -1 is returned when no value
		// exists.
		return (Integer) CacheUtil.getValue(
				activity, accountId + getClass().getSimpleName(), -1);
	}
	
	private void initEmptyViews() {
		emptyLayout = (RelativeLayout) view.findViewById(R.id.empty_view_fl);
		emptyLayout.setVisibility(View.GONE);
		
		publishButton = (Button) view.findViewById(R.id.publish_notice_btn);
		publishButton.setOnClickListener(new PublishClickListener(this));
		
		privilegeLayout = (RelativeLayout) view
				.findViewById(R.id.empty_view_privilege);
		privilegeLayout.setVisibility(View.GONE);
		privilegeButton = (Button) view
				.findViewById(R.id.empty_view_privilege_btn);
	}
	
	/**
	 * For any errorType other than 1, buttonUrl is ignored. In that case the choice between the
	 * empty view and the list depends on the in-memory items, not on the database count.
	 */
	protected void showEmptyState(int errorType, String buttonUrl) {
		// errorType 1 shows the privilege hint instead of the list
		if (errorType == 1) {
			privilegeLayout.setVisibility(View.VISIBLE);
			privilegeButton
					.setOnClickListener(new UrlClickListener(this, buttonUrl));
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
		} else {
			privilegeLayout.setVisibility(View.GONE);
			if (StringUtils.isEmpty(items)) {
				emptyLayout.setVisibility(View.VISIBLE);
				// The list is made INVISIBLE rather than GONE while the empty view covers it.
				listView.setVisibility(View.INVISIBLE);
			} else {
				emptyLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
		}
		
	}

	public void refreshList() {
		listController.stopLoadMore();
	}

	@Override
	public int getTotalCount() {
		return dataStore.count();
	}

	/**
	 * start and limit are narrowed to int for queryPage. Rows come back ordered by "time".
	 */
	@Override
	public List<T> getPage(long start, long limit) {
		return dataStore.queryPage("time", (int) start, (int) limit);
	}

	@Override
	public void replaceData(List<T> datas) {
		// Clearing the table first means a replaced page leaves none of the old rows behind.
		// appendData only upserts, so existing rows are kept.
		dataStore.deleteAll();
		dataStore.createOrUpdateAll(datas);
	}

	@Override
	public void appendData(List<T> datas) {
		dataStore.createOrUpdateAll(datas);
	}

	public String getPageKey() {
		return pageKey;
	}

	/**
	 * The file name is chosen by runtime type: "notify" for NoticeListFragment and "schoolNotify"
	 * for SchoolNoticeListPage. The local accountId actually holds the user id and hides the
	 * field. The method returns null when no context was saved.
	 */
	protected CommonPageContext getPageContext() {
		long accountId = AccountManager.getInstance().getUserId();
		String filename = "";
		if (this instanceof NoticeListFragment) {
			filename = "notify";
		}else if(this instanceof SchoolNoticeListPage){
			filename = "schoolNotify";
		}
		CommonPageContextBean contextBean = CommonPageContextBean
				.restorePageContext(filename, accountId);
		if (contextBean != null) {
			return contextBean.context;
		}
		return null;
	}

	public PagingController getListController() {
		return listController;
	}

	public XListView getListView() {
		return listView;
	}

	/**
	 * The whole items list is upserted, not just the new entry. The controller is then reset so it
	 * reloads from the store.
	 */
	public void addItem(T data) {
		items.add(data);
		appendData(items);
		getListController().reset();
	}

	/**
	 * Pairs a timestamp with the list of classes that belong to it.
	 */
	protected class ClassInfoGroup {

		long timestamp;

		List<ClassInfo> classes;

		public ClassInfoGroup(long timestamp, List<ClassInfo> classes) {
			this.timestamp = timestamp;
			this.classes = classes;
		}
	}
}
