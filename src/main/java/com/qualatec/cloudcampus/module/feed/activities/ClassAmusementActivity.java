/*
 * Lists the user's class amusements as a paged list, with this activity acting as the data source
 * for a PagingController. Pages come from the server through requestMyAmusementList. replaceData
 * and appendData write them to the local AmusementBean table, and getTotalCount and getPage serve
 * pages from that table ordered by time. A paging context restored in initData is sent only with
 * non-refresh loads. Accounts allowed to view statistics get a title-bar icon that opens the
 * statistics screen.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.CampusDataStore;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.module.feed.bean.AmusementBean;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.common.CommonPageContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级活动列表Activity类
 */
public class ClassAmusementActivity extends TitleBarActivity implements PagingController.DataSource<AmusementBean>{

    @Bind(R.id.class_activity_list)
    XListView mXListView;
    private static final int PAGE_SIZE = 10;
    private Activity activity = this;
    SingleLayoutListAdapter<AmusementBean> adapter;
    /**
     * Stays null unless initData restores a stored context. loadPage sends it only when isRefresh
     * is false.
     */
    CommonPageContext pageContext = null;
    private FrameLayout emptyView;
    /**
     * The adapter, the PagingController and updateEmptyView all use this same list instance, so it is
     * filled in place and never reassigned.
     */
    private List<AmusementBean> amusementList = new ArrayList<>();
    static final String LOG_TAG = ClassAmusementActivity.class.getSimpleName();
    private PagingController presenter;

    public ClassAmusementActivity() {
        Class<Hack> hackClass = Hack.class;
        // The adapter is built in the constructor over amusementList. This works because field
        // initializers run before the constructor body, so the list already exists.
        adapter = new ClassAmusementAdapter(this,activity, R.layout.item_class_activity, amusementList);
    }

    @Override
    public void onTitleBarCreated() {
        setTitleText(getString(R.string.activities_title_content));
        showBackButton();
        // The icon appears only for accounts allowed to view statistics. onRightClick itself does
        // no permission check.
        if (AccountManager.getInstance().canViewStatistics()) {
            setRightIcon(R.drawable.right_statistcs);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_active;
    }

    @Override
    public void initData(Bundle state) {
        // The stored context is keyed by the fixed name "amusement" together with the current user
        // id, so each user resumes their own paging position.
        CommonPageContextBean contextBean = CommonPageContextBean.restorePageContext("amusement", AccountManager.getInstance().getUserId());
        if (contextBean != null) {
            pageContext = contextBean.context;
        }
    }

    @Override
    public void initViews() {
        emptyView = (FrameLayout)findViewById(R.id.empty_view_fl);
        emptyView.setVisibility(View.GONE);
        presenter = new PagingController<>(this, mXListView, adapter, amusementList);
        mXListView.setAdapter(adapter);
        mXListView.setFooterDividersEnabled(false);
        presenter.stopRefreshing();
    }

    @Override
    public void onRightClick(View view) {
        startActivity(new Intent(this,AmusementStatisticsActivity.class));
        ReportEvent.AMUSEMENT_LIST_COUNT_CLICKED.sendEvent();
    }

    final void updateEmptyView() {
        // The placeholder's visibility follows amusementList, so call this after the list contents
        // change.
        if(StringUtils.isEmpty(amusementList)){
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadPage(PagingController.PageCallback callback, boolean isRefresh) {
        // A refresh sends a null context, and a load-more sends the stored pageContext. The
        // callback receives both this activity and the controller's PageCallback.
        RequestManager.getInstance().requestMyAmusementList(new ClassAmusementCallback(this, callback), isRefresh ? null : pageContext, 0, 0, false);
    }

    @Override
    public void replaceData(List<AmusementBean> dataList) {
        // A refresh clears the whole AmusementBean table before saving. After a refresh the table
        // therefore holds only the newly loaded rows, while appendData adds rows without clearing.
        CampusDataStore.getInstance().clearTable(AmusementBean.class);
        CampusDataStore.getInstance().saveAllOfClass(dataList, AmusementBean.class);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void appendData(List<AmusementBean> dataList) {
        CampusDataStore.getInstance().saveAllOfClass(dataList, AmusementBean.class);
    }

    @Override
    public int getTotalCount() {
        // The total is the row count of the local table, not a total reported by the server.
        return CampusDataStore.getInstance().countTable(AmusementBean.class);
    }

    @Override
    public List<AmusementBean> getPage(long offset, long limit) {
        // Returns at most limit rows ordered by the time column, after skipping offset rows.
        return CampusDataStore.getInstance().queryTablePage(AmusementBean.class, "time", offset, limit);
    }
}
