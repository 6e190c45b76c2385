/*
 * Shows a paged list of statistics items below a header with a school-count text, or an empty
 * layout when there are none. As the PagingController data source, it requests pages through
 * loadPage, passing a null page context on refresh. It keeps the items in a CampusDataStore table:
 * a refresh clears the table before saving, a later page is appended, and reads return a count or
 * a page ordered by the time column. The controller is built in initViews around the same list
 * view, adapter and staticsList that are shown on screen.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.data.CampusDataStore;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.module.feed.bean.AmusementStaticsBean;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.common.CommonPageContext;

import java.util.ArrayList;
import java.util.List;

/**
 * func:活动统计
 */
public class AmusementStatisticsActivity extends TitleBarActivity implements PagingController.DataSource {
    public static final String TAG = AmusementStatisticsActivity.class.getSimpleName();

    @Bind(R.id.amusement_list)
    XListView mListView;

    @Bind(R.id.empty_view_fl)
    FrameLayout emptyLayout;

    /**
     * Set from the header layout in inflateHeaderView.
     */
    TextView schoolCountView;
    
    private LayoutInflater inflater = null;

    PagingController listLoader;

    /**
     * Page position sent with load-more requests. A refresh sends null instead.
     */
    CommonPageContext pageContext = null;

    /**
     * Backing list shared by the adapter and the PagingController, which updateEmptyState checks.
     */
    private List<AmusementStaticsBean> staticsList = new ArrayList<>();
    private SingleLayoutListAdapter adapter = null;

    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.amusement_statics_title);
        showBackButton();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        inflater = LayoutInflater.from(this);
    }

    @Override
    public void initViews() {
        // The header is added before setAdapter, which older ListView versions require.
        mListView.addHeaderView(inflateHeaderView());

        adapter = new AmusementStatisticsAdapter(this, this, R.layout.item_static_layout, staticsList);
        listLoader = new PagingController<>(this, mListView, adapter, staticsList);

        mListView.setAdapter(adapter);
        mListView.setFooterDividersEnabled(false);

        listLoader.stopRefreshing();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_amusement_statistics;
    }

    private View inflateHeaderView (){
        View headView = View.inflate(this,R.layout.head_amusement_statis, null);
        schoolCountView =  (TextView) headView.findViewById(R.id.school_count);
        return  headView;
    }

    @Override
    public void loadPage(PagingController.PageCallback pageCallback, boolean refresh) {
        //刷新时传 context = null
        RequestManager.getInstance().requestUserCdContext(new AmusementStatisticsCallback(this, pageCallback), refresh ? null : pageContext);
    }

    @Override
    public void replaceData(List datas) {
        // Clearing first means that after a refresh the table holds only the new items.
        CampusDataStore.getInstance().clearTable(AmusementStaticsBean.class);
        CampusDataStore.getInstance().saveAllOfClass(datas, AmusementStaticsBean.class);
    }

    @Override
    public void appendData(List datas) {
        CampusDataStore.getInstance().saveAllOfClass(datas, AmusementStaticsBean.class);
    }

    @Override
    public int getTotalCount() {
        return CampusDataStore.getInstance().countTable(AmusementStaticsBean.class);
    }

    @Override
    public List getPage(long page, long limit) {
        // page and limit go straight to the paged query, ordered by the time column.
        return CampusDataStore.getInstance().queryTablePage(AmusementStaticsBean.class, "time", page, limit);
    }

    final void updateEmptyState() {
        // An empty staticsList shows the empty layout and hides the list. Otherwise the list is
        // shown and the empty layout is hidden.
        if (StringUtils.isEmpty(staticsList)) {
            emptyLayout.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }
}
