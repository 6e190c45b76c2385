/*
 * Shows a student or parent the performance report list for one class, backed by a local DAO and a
 * paging controller. initData restores the saved page context, creates the DAO and reads the
 * config and class id; initViews then either sets up the header icons, adapter and
 * PagingController or shows the empty or privilege state, and onConfigLoaded repeats both steps
 * when configuration arrives. The controller calls loadPage to fetch remote data, which is stored
 * through replaceData or appendData and read back through getTotalCount and getPage.
 * buildOperationValues must run before header setup because it fills the icon URLs the header
 * loads.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.type.ClassInfoManager;
import com.qualatec.cloudcampus.account.config.type.PerformanceConfigHolder;
import com.qualatec.cloudcampus.event.ListRefreshEvent;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.module.behavior.bean.ChildPerformanceReportBean;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.UrlImageView;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.cloudcampus.ClassInfo;
import com.qualatec.thrift.cloudcampus.GetPerformanceReportRsp;
import com.qualatec.thrift.cloudcampus.PerformanceReportConfig;
import com.qualatec.thrift.cloudcampus.PerformanceReportSubject;
import com.qualatec.thrift.cloudcampus.PerformanceReportValue;
import com.qualatec.thrift.cloudcampus.Tip;
import com.qualatec.thrift.cloudcampus.UpdateType;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.cloudcampus.UserRole;
import com.qualatec.thrift.common.CommonPageContext;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 中小学生表现报表：家长端-查看孩子表现。
 * </p>
 */
public class BehaviorParentReportAcitivity extends TitleBarActivity implements  PagingController.DataSource<ChildPerformanceReportBean>  {
    private static final String LOG_TAG = BehaviorParentReportAcitivity.class.getSimpleName();

    /**
     * Stays 0 when the class list is empty, since loadConfigAndClassId only assigns it for a
     * non-empty list.
     */
    private long classId;
    /**
     * Filled by buildOperationValues and stay null when the config has no matching value type.
     */
    String goodIconUrl;
    String badIconUrl;
    String normalIconUrl;
    @Bind(R.id.parents_behavior_list)
    XListView mListview;
    @Bind(R.id.empty_view_fl)
    View empty_view;
    @Bind(R.id.behavior_headview)
    View headView;
    @Bind(R.id.empty_view_privilege_btn)
    Button privilegeBtn;
    @Bind(R.id.empty_view_privilege)
    RelativeLayout privilegeLayout;
    /**
     * The same list instance is handed to both the adapter and the PagingController, so both see
     * the same rows.
     */
    private List<ChildPerformanceReportBean> childReports;
    private SingleLayoutListAdapter adapter;
    /**
     * Cache key whose non-empty value marks the pending-review tip as already shown; it is set in
     * initData.
     */
    private String pageKey;

    private View uncheckHeaderView;// 待审核提示条
    private TextView uncheckCountText;// 待审核数量
    private View uncheckCountLayout;// 待审核按钮区域

    private List<ClassInfo> classInfos;

    private PagingController<ChildPerformanceReportBean> pullHelper;
    /**
     * Saved paging position under "report" for this user; loadPage sends it only for non-refresh
     * loads.
     */
    CommonPageContext pageContext = null;
    /**
     * Built when the activity is constructed, so it holds the user id current at that moment,
     * giving each user a separate remembered class.
     */
    private String classIdKey = "classidmemory" + AccountManager.getInstance().getUserId();
    private BaseDao<ChildPerformanceReportBean, Void> dataList;
    private PerformanceReportConfig config = null;
    /**
     * Report values keyed by their type number, or null while no config is loaded.
     */
    private SparseArray<PerformanceReportValue> operationValues;
    int currentPage = 0;
    int selectedIndex = 0;
    int displayType = 4;
    SparseArray<String> subjectNames;

    public BehaviorParentReportAcitivity() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onTitleBarCreated() {
        showBackButton();

        UserRole role = AccountManager.getInstance().getUserRole();
        UserInfo info = AccountManager.getInstance().getUserInfo();
        // A student sees their own nickname in the title and a parent sees familyName; any other
        // role keeps the default title.
        if (UserRole.Student.equals(role)) {
            this.setTitleText(info.nickName + "的" + this.getResources().getString(R.string.homepage_usualperform));
        } else if (role.equals(UserRole.Parent)) {
            this.setTitleText(info.familyName + "的" + this.getResources().getString(R.string.homepage_usualperform));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.behavior_parent_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        CommonPageContextBean pageContextBean = CommonPageContextBean.restorePageContext("report", AccountManager.getInstance().getUserId());
        if (pageContextBean != null) {
            pageContext = pageContextBean.context;
        }
        childReports = new ArrayList<ChildPerformanceReportBean>();
        dataList = new BaseDao<ChildPerformanceReportBean, Void>(ChildPerformanceReportBean.class);

        loadConfigAndClassId();

        pageKey = BehaviorParentReportAcitivity.class.getSimpleName();
    }

    /**
     * Re-reads the config holder and class list each call, so a later call replaces config,
     * operationValues and the icon URLs.
     */
    private void loadConfigAndClassId() {
        config = PerformanceConfigHolder.getInstance().getCurrentConfig();
        operationValues = buildOperationValues();

        classInfos = ClassInfoManager.getInstance().getClassList();

        if (StringUtils.isNotEmpty(classInfos)) {
            // Takes the cached class id for this user, falling back to the first class in the list
            // when nothing is cached.
            classId = (Long) CacheUtil.get(this, classIdKey, Long.valueOf(classInfos.get(0).getClassId()));
        }
    }

    /**
     * Both parts are null together when config is null, since buildOperationValues returns null in
     * that case.
     */
    private boolean isConfigReady() {
        return config != null && operationValues != null;
    }

    @Override
    public void initViews() {
        super.initViews();
        setUpHeaderAndListOrShowEmpty();
    }

    /**
     * 重新加载数据
     */
    @Override
    public void onConfigLoaded() {
        AppLogger.verbose(LOG_TAG, "onConfigFinished");
        // Run this before setUpHeaderAndListOrShowEmpty, so the readiness check and icon URLs reflect
        // the newly loaded config.
        loadConfigAndClassId();
        setUpHeaderAndListOrShowEmpty();
    }

    /**
     * 配置就绪时加载表头图标并初始化列表，否则显示空状态
     */
    private void setUpHeaderAndListOrShowEmpty() {

        if (isConfigReady()) {
            AppLogger.verbose(LOG_TAG, "config=" + (config != null) + ",opreateConfig=" + (operationValues != null));
            // Each header icon loads the URL set by buildOperationValues, with a bundled drawable
            // passed as the third argument.
            UrlImageView goodImg = (UrlImageView) headView.findViewById(R.id.behavior_good);
            goodImg.loadImage(goodIconUrl, ImageLoaderHelper.defaultOptions(), R.drawable.smaile);

            UrlImageView normalImg = (UrlImageView) headView.findViewById(R.id.behavior_normal);
            normalImg.loadImage(normalIconUrl, ImageLoaderHelper.defaultOptions(), R.drawable.neutral);

            UrlImageView badImg = (UrlImageView) headView.findViewById(R.id.behavior_bad);
            badImg.loadImage(badIconUrl, ImageLoaderHelper.defaultOptions(), R.drawable.sad);
            // 数据加载
            if (config != null && operationValues != null) {
                subjectNames = buildSubjectNames(config);
                // A new adapter and controller are built on every call, which includes each
                // onConfigLoaded.
                adapter = new ParentReportAdapter(this, this, R.layout.item_behavior_parents, childReports);
                pullHelper = new PagingController<ChildPerformanceReportBean>(this, mListview, adapter, this.childReports);
                mListview.setAdapter(adapter);
                mListview.setPullRefreshEnable(true);

                addUncheckHeader();
                // Ends any load-more indicator left over from setup.
                pullHelper.stopLoadMore();
            }
        } else {
            // Passing null always takes the non-privilege branch, so this shows the empty view
            // when no reports are held and the list otherwise.
            showPrivilegeState(null);
        }
    }

    /**
     * 待审核提示条
     */
    private void addUncheckHeader() {
        // The count area starts hidden and only becomes visible through showUncheckTip.
        uncheckHeaderView = View.inflate(this, R.layout.uncheck_notice_bar, null);
        uncheckCountLayout = uncheckHeaderView.findViewById(R.id.uncheck_count_number_layout);
        uncheckCountText = (TextView) uncheckHeaderView.findViewById(R.id.uncheck_count_number_notice_bar);
        uncheckCountLayout.setVisibility(View.GONE);
        uncheckCountText.setVisibility(View.GONE);
        mListview.addHeaderView(uncheckHeaderView);
    }

    void showUncheckTip(Tip tip) {
        // Example: a non-null tip with the day marker still cached removes the header entirely
        // instead of showing it.
        if (tip != null && !isUncheckTipShown()) {
            uncheckCountLayout.setVisibility(View.VISIBLE);
            uncheckCountText.setVisibility(View.VISIBLE);
            uncheckCountText.setText(tip.getContent());
            uncheckCountLayout.setOnClickListener(new TipClickListener(this, tip));
        } else {
            mListview.removeHeaderView(uncheckHeaderView);
        }
    }

    /**
     * 一天内是否显示过待审核提示
     */
    private boolean isUncheckTipShown() {
        // Only whether a value exists matters; its content is never read.
        return StringUtils.isNotEmpty(CacheUtil.getString(this, pageKey));
    }

    /**
     * 标记已显示过待审核提示，保留一天
     */
    final void markUncheckTipShown() {
        // The stored value is just a non-empty marker, and the 86400 expiry keeps it for one day
        // as the comment above says.
        CacheUtil.putString(this, pageKey, getClass().getSimpleName(), 86400);
    }

    public void onEventMainThread(ListRefreshEvent event) {
        if (event != null) {
            pullHelper.stopLoadMore();
        }
    }

    /**
     * 显示权限提示状态
     */
    void showPrivilegeState(GetPerformanceReportRsp rsp) {
        // A privilege status of 1 hides the list, header and empty view and wires the button to
        // the purchase listener built from this response.
        if (rsp != null && rsp.getPrivilegeStatus() == 1) {
            privilegeLayout.setVisibility(View.VISIBLE);
            privilegeBtn.setOnClickListener(new BuyUrlClickListener(this, rsp));
            empty_view.setVisibility(View.GONE);
            mListview.setVisibility(View.GONE);
            headView.setVisibility(View.GONE);
        } else {
            // With no privilege block, visibility follows whether any reports are held.
            if (StringUtils.isEmpty(childReports)) {
                empty_view.setVisibility(View.VISIBLE);
                headView.setVisibility(View.GONE);
                mListview.setVisibility(View.GONE);
            } else {
                empty_view.setVisibility(View.GONE);
                headView.setVisibility(View.VISIBLE);
                mListview.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads the supported values of the first subject only. Type 1 supplies the good icon URL,
     * type 2 the bad icon URL, and the config's default operation type supplies the neutral one.
     * Example: values of types 1, 2 and 3 give a map with three entries and set goodIconUrl and
     * badIconUrl; type 3 sets no icon.
     */
    public SparseArray<PerformanceReportValue> buildOperationValues() {
        SparseArray<PerformanceReportValue> operationValues = null;
        if (config != null) {
            operationValues = new SparseArray<PerformanceReportValue>();
            List<PerformanceReportValue> values = config.subjectList.get(0).supportValues;
            if (config.defaultOperationType != null) {
                normalIconUrl = config.defaultOperationType.iconPresentationURL;
            }
            for (PerformanceReportValue value : values) {
                operationValues.put(value.type, value);
                if (value.type == 1) {
                    goodIconUrl = value.iconPresentationURL;
                } else if (value.type == 2) {
                    badIconUrl = value.getIconPresentationURL();
                }
            }
        }
        return operationValues;
    }

    public SparseArray<String> buildSubjectNames(PerformanceReportConfig config) {
        SparseArray<String> subjectNames = new SparseArray<String>();
        if (config != null) {
            // Maps each subject id to its name; a repeated subjectId keeps the later subject's
            // name.
            for (int i = 0; i < config.getSubjectList().size(); i++) {
                PerformanceReportSubject subject = config.getSubjectList().get(i);
                subjectNames.put(subject.subjectId, subject.getSubjectName());
            }
        }
        return subjectNames;
    }

    @Override
    public List<UpdateType> getRequiredConfigs() {
        // Report data and class information both have to be loaded before this screen can be
        // shown.
        List<UpdateType> requiredConfigs = new ArrayList<UpdateType>();
        requiredConfigs.add(UpdateType.UpdateBehavior);
        requiredConfigs.add(UpdateType.UpdateClasInfo);

        return requiredConfigs;
    }

    @Override
    public int getTotalCount() {
        return dataList.count();
    }

    /**
     * Offset and size are ignored, so every stored report is returned as one page.
     */
    @Override
    public List<ChildPerformanceReportBean> getPage(long offset, long size) {
        return dataList.queryAll();
    }

    @Override
    public void loadPage(PagingController.PageCallback<ChildPerformanceReportBean> pageCallback, boolean isRefresh) {
        // A refresh sends a null context so the request starts over instead of continuing from the
        // saved position.
        CommonPageContext context = isRefresh ? null : pageContext;
        RequestManager.getInstance().requestClassOperation(new ParentReportCallback(this, isRefresh, pageCallback), Long.valueOf(classId), Byte.valueOf((byte) 0), context);
    }

    @Override
    public void replaceData(List<ChildPerformanceReportBean> data) {
        // Deleting first means stored rows from an earlier load that are absent from the new data
        // do not survive a refresh.
        dataList.deleteAll();
        dataList.createOrUpdateAll(data);
    }

    @Override
    public void appendData(List<ChildPerformanceReportBean> data) {
        // Adds to or updates the stored rows without removing any, so later pages build on what is
        // already stored.
        dataList.createOrUpdateAll(data);
    }
}
