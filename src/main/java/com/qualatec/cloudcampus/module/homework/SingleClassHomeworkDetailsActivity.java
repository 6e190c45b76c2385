/*
 * Shows the homework list of one class, paged through XListView. initViews creates an empty list
 * and a HomeworkAdapter, starts a load and hooks up ListRefreshListener. Each load goes through
 * loadHomeworkList; its Rx result arrives in HomeworkListSuccessAction or HomeworkListErrorAction,
 * which call back into addHomeworks, stopRefreshing, stopLoadingMore and updateEmptyLayout. The
 * refresh flag and pageContext are shared with those classes: refresh decides whether the request
 * sends pageContext and whether addHomeworks clears the list first. HomeworkAdapter draws each
 * homework's text, attachments, photos, author line and feedback link.
 */
package com.qualatec.cloudcampus.module.homework;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.util.AppUtils;
import com.qualatec.cloudcampus.util.SpanUtils;
import com.qualatec.cloudcampus.util.UserNicknameUtils;
import com.qualatec.cloudcampus.view.ExpandableTextView;
import com.qualatec.cloudcampus.view.ImageGridViewLinearLayout;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.cloudcampus.GetHomeworkListRsp;
import com.qualatec.thrift.cloudcampus.Homework;
import com.qualatec.thrift.cloudcampus.HomeworkConfirmState;
import com.qualatec.thrift.cloudcampus.UserRole;
import com.qualatec.thrift.common.CommonPageContext;

import java.util.ArrayList;
import java.util.List;

public class SingleClassHomeworkDetailsActivity extends TitleBarActivity{

	/**
	 * Intent extra keys read in initData: the class id as a long and the class name as a String.
	 */
	public static final String EXTRA_CLASS_ID = "classId";
	public static final String EXTRA_CLASS_NAME = "className";
	/**
	 * Log tag, also used by HomeworkListErrorAction.
	 */
	static final String TAG = SingleClassHomeworkDetailsActivity.class.getSimpleName();

	long classId;
	String className;
	/**
	 * Text saved by CopyLongClickListener for the copy dialog.
	 */
	String copiedText;

	@Bind(R.id.homework_btn)
	Button mHomeworkBtn;
	@Bind(R.id.base_listview)  XListView mXListView;
	@Bind(R.id.empty_view_fl) RelativeLayout emptyLayout;

	private Object pendingObject;
	private String requestId;
	private SingleLayoutListAdapter adapter;
	private List<Homework> homeworkList;
	/**
	 * Paging cursor from the last response; null asks for the first page.
	 */
	CommonPageContext pageContext = null;
	/**
	 * Used in this class only by updatePullLoadEnable, as the size limit for offering load-more.
	 */
	private final int pageSize = 6;
	/**
	 * True for a full reload and false for appending the next page; ListRefreshListener sets it
	 * before each load.
	 */
	boolean refresh = true;

	@Override
	public void onTitleBarCreated() {
		showBackButton();
		// setTitleText is skipped when no class name was passed.
		if (StringUtils.isNotEmpty(className))
			setTitleText(className);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// If the extra is missing, the class id is 0.
		classId = getIntent().getLongExtra(EXTRA_CLASS_ID, 0);
		// The numbers are added before being turned into text: class 12 and user 30 give "42", not
		// "1230".
		requestId = String.valueOf(classId + AppUserConfig.getUserId());
		className = getIntent().getStringExtra(EXTRA_CLASS_NAME);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_homework;
	}

	@Override
	public void initViews() {
		homeworkList = new ArrayList<Homework>();
		adapter = new HomeworkAdapter(this, R.layout.item_homework, homeworkList);
		mXListView.setAdapter(adapter);
		dismissProgressDialog();
		// The first load runs with refresh true and pageContext null, so it fetches the first page
		// and replaces the list.
		loadHomeworkList();
		mXListView.setXListViewListener(new ListRefreshListener(this));
		// The list was just created empty, so this always turns load-more off until a response
		// sets it from hasMore.
		updatePullLoadEnable();
		mXListView.startRefresh();
	}

	/**使用rxjava请求作业列表	 */
	final void loadHomeworkList() {
		// When refresh is true, null is sent as the context and the first page comes back;
		// otherwise the stored pageContext continues after the last page. Each call subscribes a
		// new pair of actions.
		RequestManager.getInstance().getHomeworkList(refresh ? null : pageContext, false, classId).subscribe(new HomeworkListSuccessAction(this), new HomeworkListErrorAction(this));
	}

	final void stopLoadingMore() {
		mXListView.stopLoadMore();
	}

	final void updateEmptyLayout() {
		// For an empty list the placeholder shows, and the homework button appears only for
		// teachers; for a non-empty list the button's visibility is left as it was.
		if (StringUtils.isEmpty(homeworkList)) {
			emptyLayout.setVisibility(View.VISIBLE);
			if (UserRole.Teacher.equals(AccountManager.getInstance().getUserRole())) {
				mHomeworkBtn.setVisibility(View.VISIBLE);
			} else {
				mHomeworkBtn.setVisibility(View.GONE);
			}
			mXListView.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			mXListView.setVisibility(View.VISIBLE);
		}
	}

	final void stopRefreshing() {
		mXListView.stopRefresh();
		mXListView.updateRefreshTime();
	}

	private void updatePullLoadEnable() {
		// With pageSize 6, a list of 5 items turns load-more off, and 6 or more turn it on.
		if (homeworkList.size() < pageSize) {
			mXListView.setPullLoadEnable(false);
		} else {
			mXListView.setPullLoadEnable(true);
		}
	}

	void addHomeworks(GetHomeworkListRsp resp) {
		// A refresh replaces the list; a load-more appends the new page to the end.
		if (refresh) {
			homeworkList.clear();
		}
		homeworkList.addAll(resp.getHomeworkList());
		// Notifies only after the list has changed, so the ListView redraws from the updated data.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Row adapter for homework; its activity field gives CopyLongClickListener,
	 * FeedbackClickListener and AttachmentClickListener a way back to this screen.
	 */
	class HomeworkAdapter extends SingleLayoutListAdapter<Homework> {
		/**
		 * Keeps the expanded or collapsed state of each row's content, keyed by holder position,
		 * so reused rows don't take on another row's state.
		 */
		private final SparseBooleanArray expandStates = new SparseBooleanArray();
		final SingleClassHomeworkDetailsActivity activity = SingleClassHomeworkDetailsActivity.this;

		public HomeworkAdapter(Context context, int layoutResourceId, List<Homework> data) {
			super(context, layoutResourceId, data);
		}

		@Override
		protected void convert(ViewHolder holder, final Homework homework) {
			/**通知作业内容*/
			TextView mContentTextView = (TextView) holder.getView(R.id.expandable_text);
			ListView mListView = (ListView)  holder.getView(R.id.lv_homework_attach);
			if (homework.attachmentList!=null&&homework.attachmentList.size()>0) {
				mListView.setVisibility(View.VISIBLE);
				// A new AttachmentAdapter is built on every bind, for this homework's attachments.
				AttachmentAdapter mAdapter = new AttachmentAdapter(this,SingleClassHomeworkDetailsActivity.this,R.layout.item_attach, homework.attachmentList);
				mListView.setAdapter(mAdapter);
				/**按附件条数计算列表高度*/
				int totalHeight = (mListView.getCount()-1)* mListView.getDividerHeight()+mListView.getCount()*AppUtils.dpToPx(getApplicationContext(),34);
				ViewGroup.LayoutParams params = mListView.getLayoutParams();
				params.height = totalHeight ;
				mListView.setLayoutParams(params);
			} else {
				mListView.setVisibility(View.GONE);
			}

			ExpandableTextView mExpandableTextView = (ExpandableTextView) holder.getView(R.id.expand_text_view);
			// TextUtils.isEmpty treats null and "" alike, and either one hides the whole text
			// block.
			if (TextUtils.isEmpty(homework.content)) {
				mExpandableTextView.setVisibility(View.GONE);
			} else {
				mExpandableTextView.setVisibility(View.VISIBLE);
				// Passes the shared state array and the row position, so the row reopens expanded
				// or collapsed as the user left it.
				mExpandableTextView.setText(homework.content, expandStates, holder.getPosition());
				// Links are applied to the inner text view after the text is set, and a long press
				// on it opens the copy dialog.
				SpanUtils.linkify(mContentTextView);
				mContentTextView.setOnLongClickListener(new CopyLongClickListener(this));
			}

			/**照片*/
			ImageGridViewLinearLayout layout   = (ImageGridViewLinearLayout) holder.getView(R.id.lv_homework_photos_stub);
			if (homework.photoURLs!=null&&homework.photoURLs.size()>0) {
				layout.setVisibility(View.VISIBLE);
				// photoURLs must be an ArrayList at run time for these casts; the same list
				// supplies both the thumbnail and the original URLs.
				layout.setImageUrls((ArrayList<String>) homework.photoURLs);
				layout.setOriginalImageUrls((ArrayList<String>) homework.photoURLs);
			} else {
				layout.setVisibility(View.GONE);
			}

			// Joins the creator's display name and the formatted create time with a fixed Chinese
			// phrase.
			holder.setText(R.id.tv_homework_information, UserNicknameUtils.getDisplayName(homework.creator)+" 发布于 " + AppUserConfig.formatTime(homework.createTime));
			// The delete control and the divider are always hidden on this screen.
			holder.setVisible(R.id.tv_homework_operate_delete, false);
			holder.setVisible(R.id.line_divider, false);
			// Only homework in the Check state gets the feedback link, wired to
			// FeedbackClickListener for that homework; every other state hides it.
			if (HomeworkConfirmState.Check == homework.state) {
				holder.setVisible(R.id.tv_homework_state, true);
				holder.setText(R.id.tv_homework_state, "查看反馈");
				holder.setOnClickListener(R.id.tv_homework_state, new FeedbackClickListener(this, homework));
			} else {
				holder.setVisible(R.id.tv_homework_state, false);
			}
		}
	}
}
