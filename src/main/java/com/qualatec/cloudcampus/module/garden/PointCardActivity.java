/*
 * Shows the user's point total and a paged history of credit operations. The activity is the
 * PagingController's data source. loadPage asks the server for a page, passing the saved page
 * context unless it is resetting. replaceData and appendData cache results in the CreditBean
 * table, and getTotalCount and getPage read that table back in id order. initData restores the
 * page context and creates the dao that these methods use. An ExchangePointCardEvent from the
 * event bus starts a new refresh.
 */
package com.qualatec.cloudcampus.module.garden;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.j256.ormlite.dao.Dao;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.event.ExchangePointCardEvent;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.cloudcampus.manger.ShareUpdateManager;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.RunTextView;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.common.CommonPageContext;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PointCardActivity extends TitleBarActivity implements PagingController.DataSource<CreditBean>{
    public static String TAG = PointCardActivity.class.getSimpleName();
    @Bind(R.id.list_point_card)
    XListView mXListView;
    /**
     * Server paging cursor; it stays null unless initData restores it, and loadPage sends null
     * instead whenever it resets.
     */
    CommonPageContext pageContext = null;
    String ruleUrl;
    private BaseDao<CreditBean, Long> dao = null;
    private PagingController<CreditBean> pager;
    private List<CreditBean> creditList = new ArrayList<>();
    private View headerView;
    private TextView countTextView;
    private RunTextView countView;
    Button pointButton;
    private TextView zfOneView;
    private TextView zfTwoView;
    /**
     * Built at field init over creditList, the same list later handed to the pager, so the pager
     * and adapter share rows; this activity is passed both as owner and as Context.
     */
    SingleLayoutListAdapter<CreditBean>  adapter = new PointCardAdapter(this, this,  R.layout.item_point_card, creditList);
    /**
     * A negative value makes the header show failText; zero or more shows the animated count.
     */
    long pointCount = -1;
    public static final String POINT_CARD_COUNT_KEY = "pointCardOfCount";
    String failText;

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setRightText(R.string.point_right);
        setTitleText(getResources().getString(R.string.point_title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_card;
    }

    @Override
    public void initViews() {
        initHeaderView();
        mXListView.addHeaderView(headerView);
        pager = new PagingController<>(this, mXListView, adapter, creditList);

        mXListView.setAdapter(adapter);
        mXListView.startRefresh();
    }

    public void initHeaderView(){
        // Inflated without a parent, so the root's layout attributes are not applied until the
        // list adds it as a header.
        headerView = getLayoutInflater().inflate(R.layout.activity_point_card_head,null);
        countView = (RunTextView) headerView.findViewById(R.id.point_card_count);
        countTextView = (TextView) headerView.findViewById(R.id.point_card_get_count);
        pointButton = (Button) headerView.findViewById(R.id.btn_point_card);
        zfOneView = (TextView) headerView.findViewById(R.id.point_card_zf_tv_one);
        zfTwoView = (TextView) headerView.findViewById(R.id.point_card_zf_tv_two);
        pointButton.setOnClickListener(new OpenUrlClickListener(this));
        // Must be loaded before showPointCountOrFailText, which shows it while pointCount is
        // negative.
        failText = getResources().getString(R.string.point_count_get_fail);
        showPointCountOrFailText();
    }

    /**
     * With pointCount 0, the count view and both side labels show and the count animates to 0;
     * with -1, they hide and failText shows. The long goes through a string into Integer.parseInt,
     * so a count above Integer.MAX_VALUE throws NumberFormatException.
     */
    final void showPointCountOrFailText() {
        if (pointCount >= 0) {
            countTextView.setVisibility(View.GONE);
            countView.setVisibility(View.VISIBLE);
            zfOneView.setVisibility(View.VISIBLE);
            zfTwoView.setVisibility(View.VISIBLE);
            countView.runTo(Integer.parseInt("" + pointCount));
        } else {
            countView.setVisibility(View.GONE);
            zfOneView.setVisibility(View.GONE);
            zfTwoView.setVisibility(View.GONE);
            countTextView.setVisibility(View.VISIBLE);
            countTextView.setText(failText);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The context is stored per user under the key pointCard; when nothing is stored,
        // pageContext stays null and a non-reset load also sends null.
        CommonPageContextBean pageContextBean = CommonPageContextBean.restorePageContext("pointCard", AccountManager.getInstance().getUserId());
        if( null != pageContextBean) {
            pageContext = pageContextBean.context;
        } else {
            AppLogger.debug(TAG, "context is null");
        }
        dao = new BaseDao(CreditBean.class);
    }

    @Override
    public void loadPage(PagingController.PageCallback pageCallback, boolean reset) {
        // A reset sends null so the server starts from the first page; otherwise paging continues
        // from the stored pageContext.
        RequestManager.getInstance().requestUserCreditOperationList(new PointCardCallback(this, pageCallback), reset ? null : pageContext);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * EventBus delivers this on the main thread by its method-name convention; any non-null
     * exchange event restarts the refresh so the history reloads.
     */
    public void onEventMainThread(ExchangePointCardEvent data) {
        AppLogger.debug(TAG, "receive event and go to check if refresh");
        if (null != data) {
            mXListView.startRefresh();
        }
    }

    @Override
    public int getTotalCount() {
        // Counts cached rows, not the server's total.
        return dao.count();
    }

    @Override
    public List getPage(long pageIndex, long pageSize) {
        List<CreditBean> creditList;
        try {
            Dao<CreditBean, Long> dao2 = dao.getDao();
            creditList = dao2.queryBuilder()
                    .orderBy("id", true)
                    .limit(pageSize)
                    .offset(pageIndex)
                    .query();
        } catch (SQLException e) {
            AppLogger.error(TAG, "queryForPage失败", e);
            creditList = new ArrayList<>();
        }
        return creditList;
    }

    @Override
    public void replaceData(List<CreditBean> data) {
        // Clears the table before inserting, so a refresh drops every earlier cached page.
        dao.deleteAll();
        dao.createOrUpdateAll(data);
    }

    @Override
    public void appendData(List<CreditBean> data) {
        // Adds rows without clearing, after the rows already cached.
        dao.createOrUpdateAll(data);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The credit rule URL comes from the config key url_credit_rule, with the literal passed
        // as the default.
        String url = ShareUpdateManager.getInstance()
                .getConfigOrDefault(this, "url_credit_rule", "http://www.campus-app.example/points_rule.html");
        WebActivity.start(this, url);
    }
}
