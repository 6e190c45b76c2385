/*
 * Shows the user's homework feed, backed by a local HomeworkBean table and paged by a
 * PagingController that calls back into loadPage, replaceData, appendData and getPage. initData
 * must run before initViews: it sets up the DAO, the page context restored under "homework" and
 * the per-user cache keys. initViews then builds the adapter and paging controller over
 * homeworkList, adds the header bar and starts a refresh. The header bar shows a tip, an
 * unconfirmed count for parents or a publish notice for teachers, and CacheUtil entries limit how
 * often the tip and the notice appear. Deletion runs through FeedPostPresenter, with this activity
 * as the DeleteHomeworkView and deleteId as the target.
 */
package com.qualatec.cloudcampus.module.homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.type.ClassInfoManager;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.data.bean.TempClassInfo;
import com.qualatec.cloudcampus.event.ClearCountEvent;
import com.qualatec.cloudcampus.event.ListRefreshEvent;
import com.qualatec.cloudcampus.feed.FeedPostPresenter;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.cloudcampus.ClassInfo;
import com.qualatec.thrift.cloudcampus.GetHomeworkListRsp;
import com.qualatec.thrift.cloudcampus.HomeworkConfirmState;
import com.qualatec.thrift.cloudcampus.LinkText;
import com.qualatec.thrift.cloudcampus.PublishHomeworkRsp;
import com.qualatec.thrift.cloudcampus.Tip;
import com.qualatec.thrift.cloudcampus.UserRole;
import com.qualatec.thrift.common.CommonPageContext;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class HomeworkActivity extends TitleBarActivity implements PagingController.DataSource<HomeworkBean>, FeedPostPresenter.DeleteHomeworkView {


    private static final String TAG = HomeworkActivity.class.getSimpleName();

    public class ClassFilter {
        long id;
        List<ClassInfo> classList;

        public ClassFilter(long id, List<ClassInfo> classList) {
            this.id = id;
            this.classList = classList;
        }
    }

    @Bind(R.id.base_listview)
    XListView mListView;
    @Bind(R.id.empty_view_privilege)
    RelativeLayout privilegeLayout;
    @Bind(R.id.empty_view_privilege_btn)
    Button privilegeBtn;
    @Bind(R.id.homework_btn)
    Button mHomeworkBtn;
    @Bind(R.id.empty_view_fl)
    RelativeLayout emptyLayout;

    private PagingController<HomeworkBean> pageLoader;
    /**
     * The same list is handed to the adapter and to pageLoader; showPrivilegeOrEmpty and
     * markHomeworkFinished also read it.
     */
    private ArrayList<HomeworkBean> homeworkList = new ArrayList<>();

    /**
     * Set only for parents, from the first class in the class list; it stays false otherwise.
     */
    private boolean isGraduate;

    int requestType = 0;

    private View uncheckCountLayout;
    private TextView uncheckCountText;
    private long accountId;

    private String cacheKey, privilegeCacheKey;

    private static final int PAGE_MODE_UNUSED_CONSTANT = 1;
    private BaseDao<HomeworkBean, Long> dataStore;
    /**
     * Holds the paging position for load-more; a refresh ignores it and sends null.
     */
    CommonPageContext pageContext = null;
    /**
     * While this is null, showUncheckCount may write the count text; nothing in this class assigns
     * it.
     */
    Tip tip = null;
    String noticeText;

    View.OnClickListener itemClickListener = new HomeworkItemClickListener(this);
    View.OnClickListener deleteClickListener = new DeleteClickListener(this);
    View.OnClickListener confirmClickListener = new ConfirmClickListener(this);


    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleRes(R.string.homework);
        UserRole role = AccountManager.getInstance().getRole();
        // Roles are compared by their numeric value; a null role shows no publish button.
        if (role != null && UserRole.Teacher.getValue() == role.getValue()) {
            setRightText("布置");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        accountId = AccountManager.getInstance().getUserId();
        dataStore = new BaseDao<>(HomeworkBean.class);
        if (UserRole.Parent.equals(AccountManager.getInstance().getRole())) {
            List<ClassInfo> list = ClassInfoManager.getInstance().getClassList();
            if (StringUtils.isNotEmpty(list)) {
                isGraduate = list.get(0).isGraduate;
            }
        }

        // The saved context is looked up by the current user id.
        CommonPageContextBean pageContextBean = CommonPageContextBean.restorePageContext("homework", AccountManager.getInstance().getUserId());
        if (pageContextBean != null) {
            pageContext = pageContextBean.context;
        }
        // For user id 42 the keys are "42HomeworkActivity" and
        // "42HomeworkActivityprivilegeNotice".
        cacheKey = AccountManager.getInstance().getUserId() + this.getClass().getSimpleName();
        privilegeCacheKey = AccountManager.getInstance().getUserId() + this.getClass().getSimpleName() + "privilegeNotice";
    }

    @Override
    public void initViews() {
        super.initViews();
        HomeworkAdapter adapter = new HomeworkAdapter(this, this, R.layout.item_homework, homeworkList);
        mListView.setAdapter(adapter);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        // Both the controller and the adapter work on homeworkList. The header views are created
        // before startRefresh, because the header methods dereference them.
        pageLoader = new PagingController<>(this, mListView, adapter, homeworkList);
        initHeaderView();
        mListView.startRefresh();
    }


    private void initHeaderView() {
        View view = View.inflate(this, R.layout.uncheck_notice_bar, null);
        uncheckCountLayout = view.findViewById(R.id.uncheck_count_number_layout);
        uncheckCountText = (TextView) view.findViewById(R.id.uncheck_count_number_notice_bar);
        // The header stays hidden until a response decides what to show.
        setHeaderVisible(false);
        mListView.addHeaderView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    void handleListResponse(GetHomeworkListRsp rsp) {
        // Only one header is shown per response, in priority order. A tip is shown only while no
        // privilege-notice entry is cached. If a tip is set but the entry exists, the unconfirmed
        // count is considered next, and only then the publish notice.
        if (rsp.isSetTip() && hasPrivilegeNoticeCache()) {
            showTip(rsp.getTip());
        } else if (rsp.isSetUncheckCount()) {
            showUncheckCount(rsp.getUncheckCount());
        } else if (rsp.isSetPublishHomeworkNotice()) {
            showPublishNotice(rsp.getPublishHomeworkNotice());
        }
    }

    private void showTip(Tip tip) {
        setHeaderVisible(true);
        uncheckCountText.setText(tip.getContent());
        uncheckCountLayout.setOnClickListener(new FeedDialogListener(HomeworkActivity.this, tip));
    }

    void showUncheckCount(int count) {
        if (AccountManager.getInstance().isParent()) {
            // A count of 0 or less hides the header.
            boolean showHeader = count > 0;
            setHeaderVisible(showHeader);
            if (showHeader && tip == null) {
                uncheckCountText.setText(String.format(getString(R.string.uncheck_homwork_number), count));
                uncheckCountLayout.setOnClickListener(new CommentReplyListener(HomeworkActivity.this));
            }
        }
    }

    private void showPublishNotice(String notice) {
        if (AccountManager.getInstance().isTeacher()) {
            // The notice appears only when no entry is cached, and showing it stores one, so it
            // reappears only after that entry's lifetime of 172800.
            boolean showNotice = hasUncheckCache();
            setHeaderVisible(showNotice);
            if (showNotice) {
                uncheckCountText.setText(notice);
                saveUncheckCache();
            }
        }
    }


    // true when nothing is cached under the key
    private boolean hasUncheckCache() {
        return StringUtils.isEmpty(CacheUtil.get(this, cacheKey));
    }

    private void saveUncheckCache() {
        // The stored value is only the class name; only whether an entry exists is ever checked.
        CacheUtil.put(this, cacheKey, this.getClass().getSimpleName(), 172800);
    }

    // true when nothing is cached under the key
    private boolean hasPrivilegeNoticeCache() {
        return StringUtils.isEmpty(CacheUtil.get(this, privilegeCacheKey));
    }

    final void savePrivilegeNotice() {
        // Once this entry exists, handleListResponse skips the tip until the entry's lifetime of
        // 86400 ends.
        CacheUtil.put(this, privilegeCacheKey, this.getClass().getSimpleName(), 86400);
    }

    private void setHeaderVisible(boolean visible) {
        if (visible) {
            uncheckCountLayout.setVisibility(View.VISIBLE);
            uncheckCountText.setVisibility(View.VISIBLE);
        } else {
            uncheckCountLayout.setVisibility(View.GONE);
            uncheckCountText.setVisibility(View.GONE);
        }
    }

    void showPrivilegeOrEmpty(GetHomeworkListRsp rsp) {
        // A privilegeStatus of 1 shows the privilege layout over both the list and the empty view.
        // Any other value shows either the list or the empty view, depending on homeworkList.
        if (rsp.getPrivilegeStatus() == 1) {
            privilegeLayout.setVisibility(View.VISIBLE);
            privilegeBtn.setOnClickListener(new PrivilegeClickListener(this, rsp));
            emptyLayout.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
        } else {
            privilegeLayout.setVisibility(View.GONE);
            if (StringUtils.isEmpty(homeworkList)) {
                mListView.setVisibility(View.INVISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
                // In the empty state only teachers get the publish button.
                if (UserRole.Teacher.equals(AccountManager.getInstance().getRole())) {
                    mHomeworkBtn.setVisibility(View.VISIBLE);
                } else {
                    mHomeworkBtn.setVisibility(View.GONE);
                }
            } else {
                mListView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * By EventBus naming this handler runs on the main thread; any non-null ListRefreshEvent
     * restarts the list refresh.
     */
    public void onEventMainThread(ListRefreshEvent e) {
        if (null != e) {
            mListView.startRefresh();
        }
    }

    @Override
    public void onRightClick(View view) {
        openPublish();
    }

    private void openPublish() {
        // The report event is sent before the publish screen opens with type 10.
        ReportEvent.PREVIEW_WORK_FOR_TEACHER_PUBLISH_HOMEWORK.sendEvent();
        Intent i = new Intent(this, HomeworkPublishActivity.class);
        i.putExtra("type", 10);
        startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_homework;
    }

    @OnClick(R.id.homework_btn)
    void publishHomework(View view) {
        openPublish();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getTotalCount() {
        // The total comes from rows in the local table, not from the server.
        return dataStore.count();
    }

    @Override
    public void loadPage(PagingController.PageCallback<HomeworkBean> listener, boolean isRefresh) {
        // A refresh passes a null page context to start from the first page, and load-more passes
        // the stored pageContext.
        RequestManager.getInstance().requestHomeworkList(new HomeworkListCallback(HomeworkActivity.this, listener), isRefresh ? null : pageContext, false, 0L);
    }

    private void postRefreshEvent() {
        EventBus.getDefault().post(new ClearCountEvent("main.homework"));
    }

    @Override
    public void replaceData(List<HomeworkBean> list) {
        // A refresh clears the table first so stale rows disappear; appendData only upserts by
        // homeworkId.
        dataStore.deleteAll();
        dataStore.createOrUpdateAll(list);
    }

    @Override
    public void appendData(List<HomeworkBean> list) {
        dataStore.createOrUpdateAll(list);
    }

    private void reloadPage() {
        pageLoader.reset();
    }

    @Override
    public List<HomeworkBean> getPage(long offset, long perPageCount) {
        // Pages are read in the order of the "time" column, which holds each homework's
        // createTime.
        return dataStore.queryPage("time", (int) offset, (int) perPageCount);
    }

    /**
     * A PublishHomeworkRsp posted on the event bus only stops the refresh indicator.
     */
    public void onEventMainThread(PublishHomeworkRsp rsp) {
        stopListRefreshing();
    }

    public void stopListRefreshing() {
        pageLoader.stopRefreshing();
    }

    void markHomeworkFinished(long id) {
        for (HomeworkBean homeworkBean : homeworkList) {
            // Each bean with a matching id is set to Finished in memory and written back to the
            // table.
            if (homeworkBean.homeworkId == id) {
                homeworkBean.homework.setState(HomeworkConfirmState.Finished);
                BaseDao<HomeworkBean, Long> homeworkDao = new BaseDao<>(HomeworkBean.class);
                homeworkDao.createOrUpdate(homeworkBean);
            }
        }

    }

    String deleteMessage;
    /**
     * The homework the delete flow acts on, which isValid, getHomeworkId and onFinish all read.
     */
    Long deleteId;
    /** The homework text a long press offers to copy. */
    String copiedText;

    /**
     * Opens who confirmed one homework, class by class.
     */
    class CheckFeedbackClickListener implements View.OnClickListener {
        final long homeworkId;
        final List<ClassInfo> classInfos;

        CheckFeedbackClickListener(long homeworkId, List<ClassInfo> classInfos) {
            this.homeworkId = homeworkId;
            this.classInfos = classInfos;
        }

        @Override
        public void onClick(View view) {
            // Each ClassInfo is copied into a TempClassInfo holding its name and id, passed under
            // the "class" extra with the homework id under "Id".
            ArrayList<TempClassInfo> classes = new ArrayList<>();
            for (ClassInfo classInfo : classInfos) {
                classes.add(new TempClassInfo(classInfo.className, classInfo.classId));
            }
            Intent intent = new Intent(HomeworkActivity.this, HomeworkFeedbackActivity.class);
            intent.putExtra("Id", homeworkId);
            intent.putExtra("class", classes);
            startActivity(intent);
            ReportEvent.PREVIEW_WORK_FOR_TEACHER_GET_FEEDBACK.sendEvent();
        }
    }


    final void confirmDelete() {
        // Deletion asks for confirmation first, and DeleteConfirmListener handles the answer.
        DialogUtils.showConfirmDialog(HomeworkActivity.this, getString(R.string.homework_delete_confirm), new DeleteConfirmListener(this));
    }

    final void showShareDialog() {
        // The presenter is given this activity, which implements the DeleteHomeworkView methods
        // below.
        new FeedPostPresenter().start(HomeworkActivity.this);
    }

    @Override
    public boolean isValid() {
        // Only a positive id counts as valid.
        return deleteId > 0;
    }

    @Override
    public List<String> getPicPaths() {
        // A delete carries no pictures and an empty link text.
        return null;
    }

    @Override
    public LinkText getContentLinkText() {
        return new LinkText("");
    }

    @Override
    public void onPublishStart() {
        showProgressDialog(R.string.homework_deleting);
    }

    @Override
    public void onFinish() {
        // The local row is removed before pageLoader is reset, so the reloaded pages no longer
        // include it. A ClearCountEvent is posted last.
        BaseDao<HomeworkBean, Long> dao = new BaseDao<>(HomeworkBean.class);
        HomeworkBean bean = dao.queryById(deleteId);
        dao.delete(bean);
        reloadPage();
        dismissProgressDialog();
        postRefreshEvent();
    }

    @Override
    public void showError(String error) {
        // A failed delete shows the error and closes the progress dialog opened by onPublishStart.
        ToastUtil.showToast(error);
        dismissProgressDialog();
    }

    @Override
    public Long getHomeworkId() {
        return deleteId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 stops load-more; other results leave paging as it is.
        if (resultCode == 2) {
            pageLoader.stopLoadMore();
        }
    }


}
