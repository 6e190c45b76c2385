/*
 * Shows one amusement: a header with its details and class tabs, a paged list of feeds and a
 * floating publish button. The amusement comes from a cached source and from the network together.
 * Each network result is passed to AmusementDbSaveAction on the io scheduler before subscribers
 * get it, and bindAmusement fills the header, the publish button and the class title. Feeds come
 * from the cached and draft source first and the network second. showFeeds keeps the last
 * refreshed page in cachedFeeds and puts local drafts at the top of the adapter. Post and
 * feed-operation events reload the page. The title bar supports a double tap to scroll to the top,
 * a class list popup and sharing.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.event.AmusementFeedEvent;
import com.qualatec.cloudcampus.manger.ShareDialogHelper;
import com.qualatec.cloudcampus.module.feed.activities.view.AmusementDetailHeaderView;
import com.qualatec.cloudcampus.module.feed.activities.view.AmusementFeedView;
import com.qualatec.cloudcampus.module.feed.bean.AmusementFeedBean;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.feed.classfeed.FeedPublishActivity;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.util.PopupHelper;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.cloudcampus.view.floationbutton.FloatingActionButton;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.cloudcampus.Amusement;
import com.qualatec.thrift.cloudcampus.AmusementClassInfo;
import com.qualatec.thrift.cloudcampus.UserRole;
import com.qualatec.thrift.common.CommonPageContext;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * func:活动详情
 */
public class AmusementDetailActivity extends TitleBarActivity {
    /**
     * Intent extra with the class id that filters the amusement and its feeds. A missing extra
     * reads as 0, and the code treats 0 as all classes.
     */
    public static final String AMUSEMENT_CLASS_ID_EXTRA = "amusement_detail_class_id";
    static final String TAG = AmusementDetailActivity.class.getSimpleName();
    /**
     * Set to true by a double tap on the title and to false by a single tap.
     */
    boolean scrollToTop;
    @Bind(R.id.all_error_empty_view)
    RelativeLayout deletedEmptyView;
    /**
     * Index into classNames once refreshTitle has put the all-classes entry at position 0, so a
     * real class sits at its list index plus one.
     */
    int selectedIndex;
    @Bind(R.id.publish_feed)
    FloatingActionButton mPublishBtn;
    @Bind(R.id.amusement_feed_list)
    XListView mListView;
    long amusementId;
    long amusementClassId;
    List<String> classNames;
    List<Long> classIds;
    AmusementDetailHeaderView headerView;
    /**
     * Server paging position. It is restored in initData and sent with load-more requests, while
     * refreshes send null instead.
     */
    CommonPageContext pageContext = null;
    /**
     * Sent with each feed request and reset to 0 when a post event arrives.
     */
    int pageIndex = 0;
    SingleLayoutListAdapter feedAdapter;
    /**
     * Read by showFeeds through setLoadEnabled to decide whether load-more stays on after a
     * network page.
     */
    boolean hasMore;
    /**
     * Local draft feeds, always inserted ahead of the fetched feeds in the adapter.
     */
    List<FeedBean> fakeFeeds;
    /**
     * Copy of the last refreshed network page. It is shown again with the drafts when showFeeds
     * receives a null list.
     */
    private List<FeedBean> cachedFeeds = new ArrayList<>();
    private long lastTitleClickTime;
    private Amusement amusement;
    /**
     * onLeftClick sets RESULT_CANCELED (0), and every finish sets RESULT_FINISHED (1).
     */
    private static final int RESULT_CANCELED = 0;
    private static final int RESULT_FINISHED = 1;

    private static final int REQUEST_PUBLISH = 10;

    /**
     * Two title taps no more than 200 ms apart count as a double tap.
     */
    private static final long DOUBLE_TAP_INTERVAL = 200l;
    boolean loadingMore = false;
    /**
     * When true, the publish button stays hidden, the class title with its arrow is not shown, and
     * every feed row is set read-only.
     */
    boolean readOnly;

    @Override
    public int getLayoutId() {
        return R.layout.activity_amusement_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing extra reads as 0.
        amusementId = getIntent().getLongExtra("amusementDetailID", 0);
        amusementClassId = getIntent().getLongExtra(AMUSEMENT_CLASS_ID_EXTRA, 0);
        AppLogger.debug(TAG, "amusementId:" + amusementId);
        // The adapter starts empty and showFeeds fills it later.
        feedAdapter = new FeedAdapter(this, R.layout.amusement_detail_feed_view_item, new ArrayList<FeedBean>());
        mListView.setAdapter(feedAdapter);
        headerView = new AmusementDetailHeaderView(this);
        mListView.addHeaderView(headerView);
        mListView.setXListViewListener(new AmusementListRefreshListener(this));

        // The saved context is keyed by this amusement id and the current user, so the next
        // load-more continues from it. If nothing is saved, pageContext stays null.
        CommonPageContextBean commonPageContextBean = CommonPageContextBean.restorePageContext("amusementFeed" + amusementId,
                AccountManager.getInstance().getUserId());
        if (commonPageContextBean != null) {
            pageContext = commonPageContextBean.context;
        }

        String navFrom = getIntent().getStringExtra("enter_amusement_detail");
        // Entry from a scope link loads only the amusement from the network. Any other entry loads
        // the header from cache and network, then refreshes the feeds with the loading indicator
        // shown.
        if ("scope_link".equals(navFrom)) {
            loadFromScopeLink();
        } else {
            loadData();
            loadFeeds(true, true);
        }
    }

    private void loadFromScopeLink() {
        // subscribeOn the main thread makes AmusementLoadAction run there when the subscription
        // starts. Success and error are also delivered on the main thread.
        requestAmusement().doOnSubscribe(new AmusementLoadAction(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AmusementLoadSuccessAction(this), new AmusementLoadErrorAction(this));
    }


    @Override
    public void initViews() {

        headerView.getAmusementTabView().setTabChangedListener(new AmusementTabListener(this));

        mPublishBtn.setOnClickListener(new AmusementClickListener(this));
    }

    /**
     * 跳转至发表页面
     */
    final void startPublish() {
        // For an ended amusement the method only shows a toast. Otherwise it starts
        // FeedPublishActivity for REQUEST_PUBLISH, passing the amusement id.
        if (headerView.isEnded()) {
            ToastUtil.show((CharSequence) "当前活动已结束，不能参与了");
        } else {
            Intent intent = new Intent(this, FeedPublishActivity.class);
            intent.putExtra("amusementId", amusementId);
            startActivityForResult(intent, REQUEST_PUBLISH);
        }
    }

    final void loadData() {
        // mergeDelayError passes both the cached and the network amusement to the header action,
        // each as it arrives. It holds back an error from one source until the other source
        // finishes.
        Observable.mergeDelayError(loadCachedAmusement(), requestAmusement())
                .compose(bindToLifecycle())
                .subscribe(new AmusementHeaderUpdateAction(this), new AmusementDetailLogErrorAction(this));
    }

    void bindAmusement(Amusement amusements) {
        // isEnded is read from the header only after the header has received the new data.
        headerView.setAmusementData(amusements);

        amusement = amusements;

        if (headerView.isEnded() || readOnly) {
            mPublishBtn.setVisibility(View.GONE);
        } else {
            mPublishBtn.setVisibility(View.VISIBLE);
        }
        // Example: class ids [11, 22] with amusementClassId 22 give idx 1 and selectedIndex 2.
        // After refreshTitle prepends the all entry, index 2 points at class 22. An id that is not
        // in the list leaves selectedIndex unchanged.
        classIds = extractClassIds(amusement.amusementClassInfoList);
        int idx = classIds.indexOf(amusementClassId);
        if (idx >= 0) {
            selectedIndex = idx + 1;
        }
        // Both lists are built fresh from the same info list, so a name and its id share a
        // position.
        classNames = extractClassNames(amusement.amusementClassInfoList);

        refreshTitle();
    }

    private void refreshTitle() {
        // Only when both lists are non-empty and the page is not read-only does this insert the
        // all-classes entry (id 0) at index 0 of both lists, keeping them aligned. The title then
        // shows the selected class with an arrow. In every other case the title is the all-classes
        // text.
        if (StringUtils.isNotEmpty(classNames) && StringUtils.isNotEmpty(classIds) && !readOnly) {
            classNames.add(0, getString(R.string.all_amusement_detail));
            classIds.add(0, 0l);
            //设置title
            showTitleArrow();
            setTitleText(classNames.get(selectedIndex));
        } else {
            setTitleText(getString(R.string.all_amusement_detail));
        }
    }

    private List<Long> extractClassIds(List<AmusementClassInfo> info) {
        List<Long> ids = new ArrayList<>();
        // A null class list yields an empty list, which makes refreshTitle fall back to the
        // all-classes title.
        if (info != null) {
            for (AmusementClassInfo x : info) {
                ids.add(x.getClassId());
            }
        }
        return ids;
    }

    private List<String> extractClassNames(List<AmusementClassInfo> info) {
        List<String> names = new ArrayList<>();
        if (info != null) {
            for (AmusementClassInfo x : info) {
                names.add(x.getClassName());
            }
        }
        return names;
    }

    /**
     * 从本地缓存中加载
     */
    public Observable<Amusement> loadCachedAmusement() {
        // The cache read runs on the io scheduler and its result is delivered on the main thread.
        return Observable.create(new AmusementDbSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 网络请求
     */
    public Observable<Amusement> requestAmusement() {
        // The request uses the current amusementClassId. The response is mapped to an Amusement,
        // handed to AmusementDbSaveAction on the io scheduler, then passed on to the main thread.
        return RequestManager.getInstance()
                .getAmusement(amusementId, amusementClassId, TAG)
                .map(new AmusementResponseMapper(this))
                .observeOn(Schedulers.io())
                .doOnNext(new AmusementDbSaveAction(this))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void reloadAmusement() {
        // Network only: unlike loadData, this skips the cached source.
        requestAmusement().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AmusementUpdateAction(this), new AmusementLoadErrorLogAction(this));
    }

    /**
     * 加载评论列表
     *
     * @param refresh     是否为刷新
     * @param showLoading 是否显示刷新状态
     */
    void loadFeeds(boolean refresh, boolean showLoading) {
        // LoadingStartAction runs when the subscription starts and receives showLoading. The
        // results of both sources reach FeedListAppendAction on the main thread with the same
        // refresh flag.
        combineFeeds(refresh)
                .doOnSubscribe(new LoadingStartAction(this, showLoading))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new FeedListAppendAction(this, refresh), new FeedLoadErrorAction(this, refresh));
    }

    /**
     * concat subscribes to requestFeeds only after loadCachedFeeds completes, so anything from the
     * cached source arrives before the network list.
     */
    private Observable<List<FeedBean>> combineFeeds(boolean refresh) {
        //先取出缓存的和fake的，然后发起请求
        return Observable.concat(loadCachedFeeds(refresh), requestFeeds(refresh));
    }

    /**
     * @param newFeeds 请求回来的feed
     * @param refresh  是否为刷新
     */
    void showFeeds(List<FeedBean> newFeeds, boolean refresh) {
        // The progress dialog and the header's error and empty views are cleared before the method
        // decides what to show.
        dismissProgressDialog();
        headerView.setErrorViewVisible(false, null);
        headerView.setEmptyViewVisible(false);
        // A non-null list is a network page. A null list means the cached page and the drafts are
        // shown again.
        if (newFeeds != null) {
            AppLogger.debug(TAG, "show feeds get from net and add fake feeds if exist");
            if (refresh) {
                // A refresh replaces cachedFeeds with the new page, shows the empty view for a
                // page of zero items, and puts the drafts in front.
                cachedFeeds.clear();
                //刷新
                cachedFeeds.addAll(newFeeds);
                //检查空
                if (newFeeds.size() == 0) {
                    headerView.setEmptyViewVisible(true);
                }

                //加入fake feeds
                feedAdapter.setData(newFeeds);
                if (fakeFeeds.size() > 0) {
                    feedAdapter.addAll(0, fakeFeeds);
                }
            } else {
                //拼接
                feedAdapter.addAll(newFeeds);
            }
            // Only the network branch stops the matching list indicator and sets load-more from
            // hasMore.
            finishLoading(refresh);
            setLoadEnabled(hasMore);
        } else {
            AppLogger.debug(TAG, "show cached feeds and fake feeds");
            //没有新数据时，用缓存的值和fake的值重置为当前内容
            feedAdapter.setData(cachedFeeds);
            // Example: two cached feeds and one draft give the draft at position 0, followed by
            // the two cached feeds.
            feedAdapter.addAll(0, fakeFeeds);
        }
    }


    void showErrorState(boolean error, String errorMsg) {
        // true hides the list, the publish button and the title bar's right button, shows errorMsg
        // in the error view, and resets the title. false shows those views again and hides the
        // error view.
        if (error) {
            mListView.setVisibility(View.GONE);
            mPublishBtn.setVisibility(View.GONE);
            findViewById(R.id.titleBar_right_btn).setVisibility(View.GONE);
            // The right button also stops taking clicks while the error view is shown.
            findViewById(R.id.titleBar_right_btn).setClickable(false);
            deletedEmptyView.setVisibility(View.VISIBLE);
            TextView textView = (TextView) deletedEmptyView.findViewById(R.id.all_error_tip);
            textView.setText(errorMsg);
            setTitleText(getString(R.string.all_amusement_detail));
        } else {
            mListView.setVisibility(View.VISIBLE);
            mPublishBtn.setVisibility(View.VISIBLE);
            findViewById(R.id.titleBar_right_btn).setVisibility(View.VISIBLE);
            findViewById(R.id.titleBar_right_btn).setClickable(true);
            deletedEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 重置加载状态
     */
    void finishLoading(boolean refresh) {
        // A refresh stops the pull-down indicator. A load-more stops the footer indicator and
        // clears loadingMore.
        if (refresh) {
            mListView.stopRefresh();
        } else {
            mListView.stopLoadMore();
            if (loadingMore) {
                loadingMore = false;
            }
        }
    }

    /**
     * 加载缓存的评论
     */
    public Observable<List<FeedBean>> loadCachedFeeds(boolean refresh) {
        // The work runs on the io scheduler. There is no observeOn here, so loadFeeds moves
        // delivery to the main thread.
        return Observable.create(new FakeFeedFromDbSubscribe(this, refresh))
                .subscribeOn(Schedulers.io());
    }

    /**
     * 从数据库中查询出本地草稿
     */
    final List<AmusementFeedBean> queryFakeFeeds() {
        List<AmusementFeedBean> list;
        try {
            // Selects rows whose isFake is true for this amusement id. Any exception is printed
            // and an empty list is returned, so the result is never null.
            list = DatabaseHelper.getHelper().getDao(AmusementFeedBean.class).queryBuilder()
                    .where().eq("isFake", true).and().eq("amusementId", amusementId)
                    .query();
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }


    /**
     * 网络请求列表
     */
    public Observable<List<FeedBean>> requestFeeds(boolean refresh) {
        // A refresh sends null instead of the saved pageContext. The call is subscribed on a new
        // thread, and the mapped list is observed on the io scheduler.
        return RequestManager.getInstance()
                .getFeeds(refresh ? null : pageContext, amusementId, amusementClassId, pageIndex, TAG)
                .map(new FeedListResponseMapper(this))
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io());
    }

    /**
     * 设置是否出现加载更多
     */
    public void setLoadEnabled(boolean enabled) {
        // Pull-up loading and automatic loading are always switched together.
        mListView.setPullLoadEnable(enabled);
        mListView.setAutoLoadEnable(enabled);
    }

    final void showClassListPopup() {
        // The popup is anchored to the title bar, starts on selectedIndex, and reports the chosen
        // entry to AmusementTabSelectListener.
        PopupHelper.showStringListPopup(findViewById(R.id.titleBar), classNames, selectedIndex, new AmusementTabSelectListener(this));
    }


    /**
     * 双击标题栏时列表回到顶部
     */
    @Override
    public void onTitleClick(View view) {
        long now = System.currentTimeMillis();
        // Example: taps at 1000 ms and 1150 ms are 150 ms apart, which is within 200, so the
        // second tap scrolls to the top. A single tap instead sends an empty message to a new
        // AmusementDetailHandler 200 ms later.
        if (now - lastTitleClickTime <= DOUBLE_TAP_INTERVAL) {
            // double click
            scrollToTop = true;

            mListView.setSmoothScrollbarEnabled(true);
            mListView.smoothScrollToPosition(0);

        } else {
            scrollToTop = false;
            AmusementDetailHandler mResultReminderHandler = new AmusementDetailHandler(this);
            Message message = new Message();
            mResultReminderHandler.sendMessageDelayed(message, DOUBLE_TAP_INTERVAL);
        }
        // The time of every tap is stored so that the next tap can measure the gap.
        lastTitleClickTime = now;
        ReportEvent.AMUSEMENT_DETAIL_PAGE_RANGEBTN_CLICKED.sendEvent();
    }

    /**
     * 分享按钮
     */
    @Override
    public void onRightClick(View view) {
        // Nothing happens until an amusement has been bound. A null content is shared as empty
        // text.
        if (amusement != null) {
            ReportEvent.AMUSEMENT_DETAIL_PAGE_SHAREBTN_CLICKED.sendEvent();
            ShareDialogHelper dialogHelper = ShareDialogHelper.builder()
                    .setTitle(amusement.actName).setContent((amusement.content != null ? amusement.content.getText() : ""))
                    .setTargetUrl(amusement.shareLink).setImageUrl(amusement.getPhotoURL()).build();
            dialogHelper.show(this, new ShareItemClickListener(this, dialogHelper));
        }
    }

    public void onEventMainThread(AmusementFeedEvent event) {
        AppLogger.debug(TAG, "get post amusement feed result:" + event);
        if (event != null) {
            UserRole role = AccountManager.getInstance().getUserRole();

            // The header tab and pageIndex are reset before the role check.
            headerView.getAmusementTabView().setTab(0);
            pageIndex = 0;
            // Any other role, or a view already on all classes, only starts a pull refresh on the
            // list.
            if (role != null && (role.equals(UserRole.SchoolManager) || role.equals(UserRole.Staff)) && amusementClassId != 0) {
                //管理员或教职工在某个班级下发表后，切回全部班级并重新加载
                selectedIndex = 0;
                amusementClassId = 0;
                loadData();
                loadFeeds(true, true);
            } else {
                mListView.startRefresh();
            }

            // In both branches the list then jumps to its first row.
            mListView.setSelection(0);
        }
    }

    public void onEventMainThread(AmusementFeedOperateEvent event) {
        AppLogger.debug(TAG, "receive amusement feed operator event: " + event);

        // The header is reloaded from the network on every operation event. A deleted feed is also
        // removed from the adapter.
        reloadAmusement();

        if (event.deleted && event.feed != null) {
            AppLogger.debug(TAG, "ic_delete a feed");
            feedAdapter.remove(event.feed);
        }
    }


    class FeedAdapter extends SingleLayoutListAdapter<FeedBean> {
        /**
         * A single FeedActionPresenter, built with this activity, is shared by every row.
         */
        private FeedActionHandler feedOperateListener = new FeedActionPresenter(AmusementDetailActivity.this);

        public FeedAdapter(Context context, int layoutId, List<FeedBean> data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(ViewHolder viewHolder, FeedBean item) {
            // Each row gets the shared listener, its feed and position, and the current readOnly
            // flag every time it is bound.
            AmusementFeedView amusementFeedView = (AmusementFeedView) viewHolder.getView(R.id.amusement_feed_view);
            amusementFeedView.setAmusementFeedOperateListener(feedOperateListener);
            amusementFeedView.bindFeed(item, viewHolder.getPosition());
            amusementFeedView.setReadOnly(readOnly);
        }

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        setResult(RESULT_CANCELED);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setRightIcon(R.drawable.amusement_share);
    }

    @Override
    public void finish() {
        // Every finish records RESULT_FINISHED before closing.
        setResult(RESULT_FINISHED);
        super.finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a publish result with code 20 is logged. Every result still goes to the superclass.
        if (requestCode == REQUEST_PUBLISH && resultCode == 20) {
            AppLogger.debug(TAG, "onActivityResult");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
