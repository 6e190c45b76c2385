/*
 * Shows the class feed as a list. The list header holds a banner carousel, an optional
 * topic-circle strip, a new-message hint and an empty-state panel, and the rows come from the
 * local feed store through a PagingController. The fragment is that controller's data source:
 * getTotalCount and getPage read the store, loadPage asks the server through a
 * FeedRequestCallback, and replaceData or appendData write results back, with a forced refresh
 * also re-subscribing the banner and topic repositories. Event-bus events start a refresh, update
 * the hint or reset paging, and the hint state is passed on as a red-dot event.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.google.common.base.Optional;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.CampusDataStore;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.event.AmusementFeedEvent;
import com.qualatec.cloudcampus.event.FeedTabEvent;
import com.qualatec.cloudcampus.event.RedDotEvent;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.BannerBean;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.TopicCircleBean;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.listener.BannerView;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.listener.TopicCircleView;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.repository.BannerRepository;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.repository.TopicCircleRepository;
import com.qualatec.cloudcampus.module.push.CountBean;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.BadgeHelper;
import com.qualatec.cloudcampus.ui.base.TitleFragment;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.common.CommonPageContext;
import com.qualatec.thrift.plugin.Count;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 班级圈fragment.
 */
public class ClassFeedFragment extends TitleFragment implements PagingController.DataSource<FeedBean> {

    static final String TAG = ClassFeedFragment.class.getSimpleName();
    private BaseAdapter feedAdapter;
    private PagingController feedLoader;
    private RelativeLayout emptyLayout;
    private Button emptyButton;
    private RelativeLayout newFeedLayout;
    private TextView newFeedText;
    /**
     * Holds the banners last shown; only a non-empty response replaces its contents, so an empty
     * one leaves the old entries here.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    private List<FeedBean> feedList = new ArrayList<>();
    ClassFeedAdapter.OnFeedActionListener feedActionListener;
    /**
     * Time in milliseconds of the last click not yet paired into a double click; 0 means no click
     * is waiting.
     */
    private long lastClickTime = 0;
    /**
     * Paging cursor restored for the current user; loadPage sends it only on non-forced loads and
     * sends null on a forced refresh.
     */
    CommonPageContext pageContext;

    @Bind(R.id.list)
    XListView listview;

    //<editor-fold desc="Banner区域">
    FrameLayout bannerFrame;
    BannerView bannerView;
    FrameLayout topicFrame;
    TopicCircleView topicView;
    BannerRepository bannerSource = new BannerRepository();
    TopicCircleRepository topicSource = new TopicCircleRepository();
    FeedActionPresenter itemCallback = new ClassFeedActionPresenter(this, getActivity());

    public ClassFeedFragment() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_class_feed, null);
    }

    @Override
    public void registerEventBusIfNeeded() {
        setTitle(R.string.module_class);
        setRightIcon(R.drawable.ic_title_addfeeds);
        showTitleArrow();
        hideTitleArrow();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Restores the context saved under "feed" for the current user; if nothing is saved,
        // pageContext stays null and the first load carries no cursor.
        CommonPageContextBean contextBean = CommonPageContextBean.restorePageContext("feed", AccountManager.getInstance().getCurrentUserId());
        if (contextBean != null) {
            this.pageContext = contextBean.context;
        }
    }

    @Override
    public void initListeners() {
        // 加载头部布局
        initHeader();

        // The adapter and the PagingController are handed the same feedList instance, which
        // updateEmptyView also checks.
        feedAdapter = new ClassFeedAdapter(getActivity(), R.layout.fragment_class_feed_item, feedList, itemCallback);
        listview.setAdapter(feedAdapter);
        listview.setPullRefreshEnable(true);
        feedLoader = new PagingController<FeedBean>(this, listview, feedAdapter, feedList);
        // A pull-to-refresh starts at once only when the local store holds no feeds; otherwise no
        // refresh is started here.
        if (this.getTotalCount() == 0) {
            listview.startRefresh();
        }

        subscribeData();
        // Both of these calls use views created by initHeader, so they must come after it;
        // updateEmptyView would fail on a null emptyLayout.
        updateEmptyView();
        refreshNewMessageHint();
    }

    private void initHeader() {
        // The header is inflated without a parent and added as a list header, so it scrolls with
        // the rows; the hint and empty panel live inside it, which is why they are looked up in
        // headView.
        View headView = getActivity().getLayoutInflater().inflate(R.layout.fragment_class_feed_head, null);
        bannerFrame = (FrameLayout) headView.findViewById(R.id.banner_frame_layout);
        topicFrame = (FrameLayout) headView.findViewById(R.id.topic_frame_layout);
        bannerView = new BannerView(getActivity());
        topicView = new TopicCircleView(getActivity());
        bannerFrame.addView(bannerView);
        topicFrame.addView(topicView);
        // 话题圈默认是不显示的
        topicFrame.setVisibility(View.GONE);
        // The banner view starts with bannerList itself; showBanners later passes it the new list
        // directly.
        bannerView.setData(bannerList);
        bannerView.setBannerClickListener(new ClassFeedBannerListener(this));
        topicView.setOnItemClickListener(new TopicCircleClickListener(this));
        listview.addHeaderView(headView);
        newFeedText = (TextView) headView.findViewById(R.id.class_feed_new_my_feed_text);
        newFeedLayout = (RelativeLayout) headView.findViewById(R.id.class_feed_new_my_feed_text_layout);
        newFeedText.setOnClickListener(new NewFeedClickListener(this));

        emptyLayout = (RelativeLayout) headView.findViewById(R.id.empty);
        emptyButton = (Button) headView.findViewById(R.id.class_feed_empty_btn);
        emptyButton.setOnClickListener(new EmptyButtonClickListener(this));

    }

    @SuppressWarnings("unused")
    public void onEventMainThread(FeedTabEvent event) {
        AppLogger.debug(TAG, "EventUpdateFeed");
        // refresh true starts a full pull-to-refresh; false only re-reads the new-message
        // counters.
        if (event.refresh) {
            refreshList();
        } else {
            refreshNewMessageHint();
        }
    }

    private void refreshNewMessageHint() {
        if (newFeedText != null) {
            // The hint appears only when "feed.newMyFeed" is flagged new and a Count for it is
            // present; for example, a value of 3 gives "3条新消息". If the flag is set but no Count
            // exists, the layout keeps its current visibility.
            if (CountBean.isNewMsg("feed.newMyFeed")) {
                Optional countItem = CountBean.getCount("feed.newMyFeed");
                if (countItem.isPresent()) {
                    newFeedText.setText(((Count) countItem.get()).getValue() + "条新消息");
                    newFeedLayout.setVisibility(View.VISIBLE);
                }
            } else {
                newFeedLayout.setVisibility(View.GONE);
            }
        }
        // The red dot is posted even when newFeedText is null, and it counts both "feed.newMyFeed"
        // and "feed.newFeed", so it can be on while the hint is hidden.
        postRefreshEvent(hasNewMessages());
    }

    private void showCountPopup(Count count, View anchorView) {
        BadgeHelper.updateBadge(count, getActivity(), anchorView, new BadgeCallback(this, count));
    }

    private boolean hasNewMessages() {
        boolean hasNewMsg = (CountBean.isNewMsg("feed.newMyFeed") || CountBean.isNewMsg("feed.newFeed"));
        return hasNewMsg;
    }

    // 通知首页底部按钮是否有新消息
    private void postRefreshEvent(boolean hasNews) {
        de.greenrobot.event.EventBus.getDefault().post(new RedDotEvent(1, hasNews));
    }

    final void updateEmptyView() {
        // The empty panel sits in the list header, so it shows above the list rather than
        // replacing it.
        if (StringUtils.isEmpty(feedList)) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    private void subscribeData() {
        // Called from initListeners and again on each forced refresh in loadPage.
        bannerSource.getBanners().subscribe(new BannerLoadAction(this), new BannerErrorAction(this));
        topicSource.getMergedTopicCircles().subscribe(new TopicCircleLoadAction(this), new TopicCircleErrorAction(this));
    }

    /* package */

    void showTopicCircles(@NonNull List<TopicCircleBean> topicDatas) {
        // The topic frame starts hidden and only this line shows it; an empty list never hides it
        // again, though setItems still receives that list.
        if (StringUtils.isNotEmpty(topicDatas)) {
            topicFrame.setVisibility(View.VISIBLE);
        }
        topicView.setItems(topicDatas);
    }

    void showBanners(List<BannerBean> banners) {
        // A non-empty list replaces bannerList, hands the views the new data and restarts the
        // carousel at its first page.
        if (StringUtils.isNotEmpty(banners)) {
            bannerFrame.setVisibility(View.VISIBLE);
            bannerList.clear();
            bannerList.addAll(banners);
            bannerView.setData(banners);
            bannerView.setCurrentItem(0);
        } else {
            //无banner就不占用屏幕空间
            bannerFrame.setVisibility(View.GONE);
        }
    }
    /*</editor-fold>*/

    public void refreshList() {
        listview.startRefresh();
    }

    @Override
    public int getTotalCount() {
        // These DataSource reads use only the local store; network results reach the store through
        // replaceData and appendData.
        return CampusDataStore.getInstance().countFeeds();
    }

    @Override
    public List<FeedBean> getPage(long offset, long limit) {
        return CampusDataStore.getInstance().getFeedPage(offset, limit);
    }

    @Override
    public void loadPage(final PagingController.PageCallback callback, final boolean forceRefresh) {
        AppLogger.debug(TAG, "start getItemsFromNet refresh:" + forceRefresh);
        // A forced refresh sends a null page context, so the request carries no cursor; other
        // loads send the restored pageContext. FeedRequestCallback receives the force flag and the
        // paging callback.
        RequestManager.getInstance().requestFeeds(new FeedRequestCallback(this, forceRefresh, callback), forceRefresh ? null : pageContext, 0L);
        if (forceRefresh) {
            subscribeData();
        }
    }

    /**
     * Returns every stored FeedBean whose isFake column is true. On a SQLException it prints the
     * trace and returns an empty list instead of null.
     */
    final List<FeedBean> loadFakeFeeds() {
        List<FeedBean> fakeList = null;
        try {
            Dao<FeedBean, Long> dao = DatabaseHelper.getHelper().getFeedDao();
            QueryBuilder<FeedBean, Long> queryBuilder = dao.queryBuilder();
            Where<FeedBean, Long> where = queryBuilder.where();
            where.eq("isFake", true);
            fakeList = where.query();
        } catch (SQLException e) {
            e.printStackTrace();
            fakeList = new ArrayList<>();
        }
        return fakeList;
    }

    @Override
    public void replaceData(List<FeedBean> data) {
        // All stored feeds are cleared before saving, so a refresh result replaces earlier
        // contents; appendData adds rows without clearing.
        CampusDataStore.getInstance().clearFeeds();
        CampusDataStore.getInstance().saveFeeds(data);
    }

    @Override
    public void appendData(List<FeedBean> data) {
        CampusDataStore.getInstance().saveFeeds(data);
    }

    public void openPublish() {
        ReportEvent.INTO_PUBLISH_FEED.sendEvent();
        Intent intent = new Intent(activity, FeedPublishActivity.class);
        intent.putExtra("type", 30);
        // Request code 102 must match the check in onActivityResult.
        startActivityForResult(intent, 102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for 102 is handled whatever resultCode says (FeedPublishActivity sets 20 or
        // 10), so leaving the publish screen without posting also scrolls to the top and resets
        // paging.
        if (requestCode == 102) {
            listview.smoothScrollToPosition(0);
            refreshAfterPublish();
            updateEmptyView();
        }
    }

    final void refreshAfterPublish() {
        // Runs after returning from the publish screen and whenever an AmusementFeedEvent arrives;
        // FeedPublishActivity posts that event after saving a local post.
        feedLoader.reset();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(AmusementFeedEvent event) {
        if (event != null) {
            refreshAfterPublish();
        }
    }

    @Override
    public void onRightClick(View v) {
        openPublish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // 短时间内连续点击两次时回到列表顶部
        if (isDoubleClick(System.currentTimeMillis()) && listview != null) {
            listview.setSmoothScrollbarEnabled(true);
            listview.smoothScrollToPosition(0);
        }
    }

    /**
     * A second click 1 to 199 ms after the first is a double click, and lastClickTime is cleared
     * so a third click starts a new pair. For example, clicks at 1000 and 1150 give a duration of
     * 150, so the result is true. A click at 1300 then gives 1300 - 0, so it is only stored. A
     * duration of 0 is never a double click.
     */
    private boolean isDoubleClick(long currentTime) {
        // <editor-fold desc="判断双击">
        boolean doubleClick = false;
        long duration = currentTime - lastClickTime;
        if (duration > 0 && duration < 200) {
            doubleClick = true;
            lastClickTime = 0;
        } else {
            lastClickTime = currentTime;
        }
        //</editor-fold>
        return doubleClick;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //自动滚动需要这个
        if (getActivity() != null && bannerView != null) {
            if (isVisibleToUser) {
                bannerView.startAutoScroll();
            } else {
                bannerView.stopAutoScroll();
            }
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        // Turns on event-bus delivery for the two onEventMainThread handlers, for FeedTabEvent and
        // AmusementFeedEvent.
        return true;
    }
}
