/*
 * Shows one class amusement: a header with a banner, topic, description, three counts, a join
 * button and an empty-state area, above a paged list of feeds posted to it. initData loads the
 * amusement from the local AmusementBean table by the intent's id, and restores a paging context
 * stored per amusement and user. initViews builds the header and the PagingController, then either
 * asks the server for the amusement or binds the header and starts a refresh. Feed pages fetched
 * by requestFeeds are stored in the AmusementFeedBean table, tagged with this amusement's id, and
 * read back filtered by that id. An AmusementFeedEvent, a returning publish screen and each list
 * refresh all trigger reloads of the list or the amusement.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.j256.ormlite.stmt.QueryBuilder;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.CampusDataStore;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.event.AmusementFeedEvent;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.module.feed.bean.AmusementBean;
import com.qualatec.cloudcampus.module.feed.bean.AmusementFeedBean;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.feed.classfeed.ClassFeedAdapter;
import com.qualatec.cloudcampus.module.feed.classfeed.FeedActionPresenter;
import com.qualatec.cloudcampus.module.feed.classfeed.FeedPublishActivity;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.cloudcampus.Amusement;
import com.qualatec.thrift.common.CommonPageContext;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 班级活动明细Activity类
 */
public class ClassAmusementDetailActivity extends TitleBarActivity implements PagingController.DataSource<FeedBean>{

    /**
     * Read from the intent extra "amusementDetailID". A value of 0 means none was passed: no
     * database lookup is made, and fetchAmusement only logs.
     */
    long amusementId;
    /**
     * Stays null until it is loaded from the local table or by the server callback. Each
     * header-binding path checks it for null first.
     */
    Amusement amusement;

    private ImageView bannerImage;
    private TextView topicText;
    private TextView descText;
    private TextView userCountText;
    private TextView likeCountText;
    private TextView commentCountText;
    private View emptyView;

    private List<FeedBean> feedList = new ArrayList<>();
    CommonPageContext pageContext = null;
    /**
     * The feed table used by getTotalCount, getPage, replaceData, appendData and the isFake query.
     */
    private Class feedClass = AmusementFeedBean.class;
    /**
     * Holds the last banner URL that was bound. It starts empty, so the first bind with an
     * amusement always shows either its banner or the default drawable.
     */
    private String photoUrl = "";
    private View headerView;
    PagingController presenter;
    @Bind(R.id.amusement_detail_list)
    XListView detailXList;
    FeedActionPresenter feedListener;
    ClassFeedAdapter.OnFeedActionListener feedHelper;
    private static final int REQUEST_PUBLISH = 10;
    static final String LOG_TAG = ClassAmusementDetailActivity.class.getSimpleName();

    /**
     * Any non-null AmusementFeedEvent starts a pull-to-refresh of the list, which in turn
     * refetches the amusement through loadPage.
     */
    public void onEventMainThread(AmusementFeedEvent event) {
        AppLogger.debug(LOG_TAG, "get postfeed result:" + event);
        if(event != null){
            detailXList.startRefresh();
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    public ClassAmusementDetailActivity() {
        Class<Hack> hackClass = Hack.class;
        // Created in the constructor so that it exists before initViews hands it to the feed
        // adapter.
        feedListener = new ClassAmusementItemActions(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_amusement_detail;
    }

    @Override
    public void onTitleBarCreated() {
        setTitleText(getString(R.string.amusement_title_content));
        showBackButton();
    }

    @Override
    public void initData(Bundle state) {
        super.initData(state);
        amusementId = this.getIntent().getLongExtra("amusementDetailID", 0);
        if(amusementId != 0) {
            try {
                AmusementBean bean = (AmusementBean) DatabaseHelper.getHelper().getDao(AmusementBean.class).queryForId(amusementId);
                if (bean != null) {
                    amusement = bean.amusement;
                }
            }catch (SQLException e){
                e.printStackTrace();
            }
        }
        // The key includes the amusement id, for example "amusementFeed42", so each amusement
        // keeps its own paging position for each user.
        CommonPageContextBean contextBean = CommonPageContextBean.restorePageContext("amusementFeed"+amusementId, AccountManager.getInstance().getUserId());
        if (contextBean != null) {
            pageContext = contextBean.context;
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        inflateHeaderView();
        ClassFeedAdapter adapter = new ClassFeedAdapter(this,R.layout.fragment_class_feed_item, feedList,feedListener);
        // The controller, the adapter and updateEmptyState all share feedList, so that list must
        // not be reassigned after this point.
        presenter = new PagingController<>(this, detailXList, adapter, feedList);
        // The header is added as non-selectable with no data object. It is added before
        // setAdapter, which older Android ListView versions require.
        detailXList.addHeaderView(headerView, null, false);
        detailXList.setAdapter(adapter);
        detailXList.setPullRefreshEnable(true);
        detailXList.setPullLoadEnable(true);
        // With no cached amusement, the server is asked for it with isRefresh true. With a cached
        // one, the header is bound at once and a list refresh starts.
        if(amusement == null){
            fetchAmusement(true);
        } else {
            bindHeaderAndRefresh();
        }
        updateEmptyState();
    }


    private void inflateHeaderView() {
        headerView = View.inflate(this, R.layout.activity_amusement_detail_head, null);
        bannerImage = (ImageView)headerView.findViewById(R.id.class_amusement_img);
        topicText = (TextView)headerView.findViewById(R.id.class_amusement_topic);
        descText = (TextView)headerView.findViewById(R.id.class_amusement_des);
        userCountText = (TextView)headerView.findViewById(R.id.class_amusement_count_number);
        likeCountText = (TextView)headerView.findViewById(R.id.class_amusement_count_mark);
        commentCountText = (TextView)headerView.findViewById(R.id.class_amusement_count_comment);
        // The empty view sits inside the list header, so updateEmptyState works only after this
        // method has run.
        emptyView = headerView.findViewById(R.id.empty_view_fl);
        TextView emptyBtn = (TextView)headerView.findViewById(R.id.class_feed_empty_btn_amusement);
        Button joinBtn = (Button)headerView.findViewById(R.id.class_amusement_join);
        joinBtn.setOnClickListener(new ClassAmusementDetailShareClickListener(this));
        emptyBtn.setOnClickListener(new ClassAmusementDetailEmptyClickListener(this));
    }

    /**
     * Opens the publish screen with this amusement's id under "amusementId" and with
     * REQUEST_PUBLISH, so that onActivityResult resets the list when it returns.
     */
    final void openPublish(){
        Intent intent = new Intent(this, FeedPublishActivity.class);
        intent.putExtra("amusementId", amusementId);
        this.startActivityForResult(intent, REQUEST_PUBLISH);
    }

    final void bindHeaderAndRefresh(){
        bindHeaderData();
        if(amusement != null){
            // A list refresh starts only when there is an amusement to show.
            detailXList.startRefresh();
        }
    }

    final void updateEmptyState(){
        if(StringUtils.isEmpty(feedList)){
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    final void bindHeaderData(){
        if(amusement != null){
            // The banner is reloaded only when no URL was stored yet or the URL has changed, so
            // rebinding with the same URL does not display the image again. An empty URL falls
            // back to the class_feed_banner2 drawable.
            if(StringUtils.isEmpty(photoUrl) || !photoUrl.equals(amusement.photoURL)){
                photoUrl = amusement.photoURL;
                if(StringUtils.isNotEmpty(photoUrl)){
                    imageLoader.displayImage(photoUrl, bannerImage, ImageLoaderHelper.bannerOptions());
                } else{
                    bannerImage.setImageDrawable(getResources().getDrawable(R.drawable.class_feed_banner2));
                }
            }
            String topic = amusement.actName;
            topicText.setText(topic);
            // A missing content object gives an empty description instead of null text.
            String desc = amusement.content == null ? "" : amusement.content.getText();
            descText.setText(desc);
            long count = amusement.useCount;
            // The three counts are longs inserted with String.format, so each of the
            // class_amusement_user, _mark and _comment strings needs a placeholder that accepts a
            // long.
            userCountText.setText(String.format(this.getResources().getString(R.string.class_amusement_user),count));
            long likeCount = amusement.likeCount;
            likeCountText.setText(String.format(this.getResources().getString(R.string.class_amusement_mark),likeCount));
            long commentCount = amusement.commentCount;
            commentCountText.setText(String.format(this.getResources().getString(R.string.class_amusement_comment), commentCount));
        }
    }

    @Override
    public void finish() {
        // Each call to finish reports result code 1 to the caller, whatever happened on this
        // screen.
        setResult(1);
        super.finish();
    }

    void fetchAmusement(boolean isRefresh){
        // With no id there is nothing to request, so the method only logs. Otherwise the callback
        // receives this activity together with isRefresh.
        if(amusementId == 0){
            AppLogger.debug(LOG_TAG, "amusementid is 0 ,cant get data");
        } else {
            RequestManager.getInstance().requestAmusement(new ClassAmusementDetailCallback(this, isRefresh), amusementId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 20 refetches the amusement with isRefresh false, whatever the request code
        // was.
        if (resultCode == 20) {
            AppLogger.debug(LOG_TAG, "post feed ");
            fetchAmusement(false);
        }
        // Returning from the publish screen resets the paging controller regardless of the result
        // code. The empty state is then recomputed in every case.
        if(REQUEST_PUBLISH ==  requestCode){
            presenter.reset();
        }
        updateEmptyState();
    }

    @Override
    public void loadPage(PagingController.PageCallback callback, boolean isRefresh) {
        // A refresh sends no paging context, and a load-more sends the stored context for this
        // amusement.
        RequestManager.getInstance().requestFeeds(new ClassAmusementFeedResponseCallback(this, callback), isRefresh ? null : pageContext, amusementId);
        // A refresh also refetches the amusement, which keeps the header counts current.
        if(isRefresh){
            fetchAmusement(false);
        }
    }

    @Override
    public int getTotalCount() {
        // Counts all rows in the feed table. replaceData empties that whole table on each refresh
        // before saving this amusement's feeds.
        return CampusDataStore.getInstance().countTable(feedClass);
    }

    @Override
    public List<FeedBean> getPage(long offset, long limit) {
        List<AmusementFeedBean> everything = new ArrayList<>();
        try {
            // Selects only this amusement's feeds, newest first, skipping offset rows and taking
            // at most limit. For example, offset 10 with limit 10 gives the 11th to 20th newest. A
            // database error is printed, and an empty page is returned.
            QueryBuilder q = DatabaseHelper.getHelper().getDao(feedClass).queryBuilder();
            q.where().eq("amusementId", amusementId);
            q.orderBy("time", false).offset(offset).limit(limit);
            everything = q.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return AmusementFeedBean.toFeeds(everything);
    }

    @Override
    public void replaceData(List<FeedBean> dataList) {
        // A refresh empties the entire feed table, including rows saved for other amusements. It
        // then saves the new list converted with this amusement's id.
        CampusDataStore.getInstance().clearTable(feedClass);
        List<AmusementFeedBean> list  = AmusementFeedBean.fromFeeds(dataList, amusementId);
        CampusDataStore.getInstance().saveAllOfClass(list, feedClass);
    }

    @Override
    public void appendData(List<FeedBean> dataList) {
        // Load-more pages are added without clearing, and each is converted with this amusement's
        // id so that getPage can filter on it.
        List<AmusementFeedBean> list = AmusementFeedBean.fromFeeds(dataList, amusementId);
        CampusDataStore.getInstance().saveAllOfClass(list, feedClass);
    }

    /**
     * Returns this amusement's rows flagged isFake. Any exception, not only SQLException, yields
     * an empty list.
     */
    final List<AmusementFeedBean> queryFakeFeeds(){
        List<AmusementFeedBean> result;
        try {
            result = DatabaseHelper.getHelper().getDao(AmusementFeedBean.class).queryBuilder().where()
                    .eq("isFake", true).and()
                    .eq("amusementId", amusementId).query();
        } catch (Exception e) {
            e.printStackTrace();
            result = new ArrayList<>();
        }
        return result;
    }
}
