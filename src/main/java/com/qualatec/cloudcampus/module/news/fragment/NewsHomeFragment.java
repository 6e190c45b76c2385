/*
 * Drives the news home screen: a pull-to-refresh list of the latest news under a header that holds
 * a banner carousel and a topic circle strip. loadNews merges the cached NewsTopBean rows with a
 * remote top-news request and feeds both to NewsTopCallback, while banners and topics load through
 * their repositories into showBanners and showTopics. topNewsList is the one list the adapter
 * renders, so anything that changes it must then notify the adapter. NewsEvent posts swap a
 * changed News into the matching row and persist it off the main thread.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.event.NewsEvent;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.data.CampusDataStore;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.manger.ThreadPoolManager;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.BannerBean;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.TopicCircleBean;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.listener.BannerView;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.listener.TopicCircleView;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.repository.BannerRepository;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.repository.TopicCircleRepository;
import com.qualatec.cloudcampus.module.news.bean.NewsTopBean;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleFragment;
import com.qualatec.cloudcampus.view.CenteredImageSpan;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.cloudcampus.News;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 新闻首页。
 * <p>特征：
 * <li>存在Banner和专题圈。
 * <li>展示最新新闻，无栏目分类。
 */
public class NewsHomeFragment extends TitleFragment {
    @Bind(R.id.news_list) protected XListView mXListView;
    /**
     * Shared with newsAdapter by reference; the adapter renders whatever this list holds.
     */
    protected List<NewsTopBean> topNewsList;//最新新闻
    protected SingleLayoutListAdapter<NewsTopBean> newsAdapter;
    protected String title;
    /**
     * DAO for the cached latest-news table, created in initData.
     */
    BaseDao<NewsTopBean, Long> newsDao;
    TopicCircleView topicView;//专题圈
    BannerView bannerView;//Banner
    /**
     * Header containers: topicFrame starts hidden and is shown once topics arrive, and bannerFrame
     * is hidden when no banners come back.
     */
    FrameLayout bannerFrame, topicFrame;
    /**
     * Handed to bannerView when the header is built and refilled in place by showBanners, so the
     * view keeps the same list instance.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    RelativeLayout emptyView;
    /**
     * Banner and topic circle sources, queried on every loadNews call.
     */
    BannerRepository bannerLoader = new BannerRepository();
    TopicCircleRepository topicLoader = new TopicCircleRepository();

    @Override
    public void registerEventBusIfNeeded() {
        // Only sets the page title in this hook.
        setTitleText("成长社区");
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created empty here, then passed to the adapter in initListeners.
        topNewsList = new ArrayList<>();
        newsDao = new BaseDao<>(NewsTopBean.class);
    }

    @Override
    public void initListeners() {
        // The header is built before the adapter is set and before the first refresh, so
        // showBanners and showTopics find their frames.
        addListHeader();

        newsAdapter = new NewsTopAdapter(this, getActivity(), R.layout.item_news_layout, topNewsList);
        //绑定上拉下拉
        mXListView.setAdapter(newsAdapter);
        // Load-more is turned off; the list only refreshes by pulling down.
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(new NewsHomeListViewListener(this));
        // Starts the first refresh, handled by the listener registered just above.
        mXListView.startRefresh();//开始拉取首屏数据
    }

    private void addListHeader() {
        // Inflated without a parent; it becomes part of the list through addHeaderView below.
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.news_home_head, null);
        bannerFrame = (FrameLayout) headerView.findViewById(R.id.banner_frame_layout);
        topicFrame = (FrameLayout) headerView.findViewById(R.id.topic_frame_layout);
        bannerView = new BannerView(getActivity());
        topicView = new TopicCircleView(getActivity());
        bannerFrame.addView(bannerView);
        topicFrame.addView(topicView);
        // Stays hidden until showTopics receives a non-empty list.
        topicFrame.setVisibility(View.GONE);
        // The banner view starts on bannerList, which is still empty here.
        bannerView.setData(bannerList);
        bannerView.setBannerClickListener(new BannerClickCallback(this));
        topicView.setOnItemClickListener(new PluginClickCallback(this));

        emptyView = (RelativeLayout) headerView.findViewById(R.id.empty);
        // The empty-state view starts hidden.
        emptyView.setVisibility(View.GONE);
        mXListView.addHeaderView(headerView);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_news_list, null);
    }

    /**
     * 获取新闻列表（本地与服务器）、专题圈和Banner
     */
    public void loadNews() {
        //新闻列表
        Observable.mergeDelayError(
                localNewsObservable(),
                remoteNewsObservable()
        ).subscribe(new NewsTopCallback(this), new NewsTopErrorCallbackHome(this));

        //banner and topic
        subscribeBannerAndTopic();
    }

    /**
     * Ends both the pull-down refresh and the load-more state, whichever was running.
     */
    final void stopRefresh() {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
    }

    private void saveBannersOnline(List<NewsTopBean> topicBannerList) {
        // Hands the beans to TopicRefreshRunnable on the shared default thread pool, off the
        // calling thread.
        ThreadPoolManager.getDefaultPool().execute(new TopicRefreshRunnable(this, topicBannerList));
    }

    /**
     * 查询本地数据库中的新闻
     */
    public Observable<List<NewsTopBean>> localNewsObservable() {
        // The count and query run on the calling thread when this method is called, since just
        // takes a ready value; the io and main schedulers only govern how it is emitted. Reading
        // from index 0 to the row count asks for the whole table.
        Observable<List<NewsTopBean>> localObservable = Observable.just(queryLocalNews(0, countLocalNews()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return localObservable;
    }

    public Observable<List<NewsTopBean>> remoteNewsObservable() {
        // The request runs on the io scheduler, NewsTopMapper turns its response into NewsTopBean
        // rows, and results arrive on the main thread for the UI callbacks.
        return RequestManager.getInstance().getNewsTop10()
                .map(new NewsTopMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void subscribeBannerAndTopic() {
        // The banner and topic requests run independently, each with its own error callback, so a
        // failure in one does not stop the other.
        bannerLoader.getBanners().subscribe(new BannerCallback(this), new NewsTopErrorCallback(this));
        topicLoader.getMergedTopicCircles().subscribe(new TopicListCallback(this), new NewsErrorCallback(this));
    }

    //显示专题圈
    void showTopics(@NonNull List<TopicCircleBean> topicList) {
        // Only shows the frame; an empty list leaves its visibility as it was, while setItems
        // still receives the list.
        if (StringUtils.isNotEmpty(topicList))
            topicFrame.setVisibility(View.VISIBLE);
        topicView.setItems(topicList);
    }

    //显示广告区
    void showBanners(List<BannerBean> datas) {
        // A non-empty list replaces bannerList's contents, goes to the view and rewinds the
        // carousel to its first page; an empty one hides the banner frame and leaves bannerList
        // untouched.
        if (StringUtils.isNotEmpty(datas)) {
            bannerFrame.setVisibility(View.VISIBLE);
            bannerList.clear();
            bannerList.addAll(datas);
            bannerView.setData(datas);
            bannerView.setCurrentItem(0);
        } else
            bannerFrame.setVisibility(View.GONE);

    }

    /**
     * 本地新闻条数
     */
    public int countLocalNews() {
        // Row count of the NewsTopBean table, used as the upper index when reading the whole
        // cache.
        return CampusDataStore.getInstance().countTable(NewsTopBean.class);
    }

    public List<NewsTopBean> queryLocalNews(long fromIndex, long toIndex) {
        // Reads the rows between the two indexes, with time named as the column the page is taken
        // over.
        return CampusDataStore.getInstance().queryTablePage(NewsTopBean.class, "time", fromIndex, toIndex);
    }

    /**
     * 覆写本地新闻
     */
    public void replaceLocalNews(List<NewsTopBean> data) {
        CampusDataStore store = CampusDataStore.getInstance();
        // Clearing first means the table ends up holding exactly data, and rows missing from the
        // new list are dropped.
        store.clearTable(NewsTopBean.class);
        store.saveAllOfClass(data, NewsTopBean.class);
    }

    public void saveLocalNews(List<NewsTopBean> data) {
        // Unlike replaceLocalNews, the table is not cleared first.
        CampusDataStore.getInstance().saveAllOfClass(data, NewsTopBean.class);
    }

    protected void bindNewsItem(ViewHolder holder, NewsTopBean newsBean) {
        final News news = newsBean.news;
        TextView titleTextView = (TextView) holder.getView(R.id.news_title_tv);
        TextView browserCountTextView = (TextView) holder.getView(R.id.news_browser_count_tv);
        // Each count is formatted into its string resource template, so each template must take
        // one argument matching that field.
        holder.setText(R.id.news_browser_count_tv, String.format(getString(R.string.news_browser_count), news.browseCount));
        holder.setText(R.id.news_comment_count_tv, String.format(getString(R.string.news_comment_count), news.commentCount));
        holder.setText(R.id.news_like_count_tv, String.format(getString(R.string.news_like_count), news.praiseCount));
        holder.setText(R.id.news_summery_tv, news.summary);
        CharSequence title = news.title;
        // Type 1 titles get the vote icon appended; all others are shown as plain text.
        if (news.type == 1) {
            //投票图标style
            title = addVoteIcon(news.title);
            titleTextView.setText(title);
        } else
            titleTextView.setText(news.title);
        ImageView bannerImg = (ImageView) holder.getView(R.id.news_banner_img);
        // The banner url loads with the shared banner display options.
        ImageLoader.getInstance().displayImage(news.bannerUrl, bannerImg, ImageLoaderHelper.bannerOptions());
        // A new listener is set on every bind, so a recycled row opens the news it now shows.
        holder.getConvertView().setOnClickListener(new NewsItemClickListener(this, news));
    }

    protected CharSequence addVoteIcon(String title) {
        // Appends a space and puts the icon span over that last character, so the icon sits just
        // after the text: "Vote" becomes "Vote " of length 5, with the span on [4,5). An empty
        // title comes back as is, with no icon.
        CharSequence result = title;
        if (!StringUtils.isEmpty(title)) {
            String str = title + " ";
            SpannableStringBuilder titleBuilder = new SpannableStringBuilder(str);
            result = titleBuilder;
            Drawable drawable = getResources().getDrawable(R.drawable.icon_vote);
            // Image spans size themselves from the drawable's bounds, so the intrinsic size is set
            // here.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            titleBuilder.setSpan(new CenteredImageSpan(drawable), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    public void onEventMainThread(NewsEvent newsEvent) {
        // Skips the search when the event, its news or the list is empty, but still notifies the
        // adapter below.
        if (newsEvent != null && StringUtils.isNotEmpty(newsEvent.news) && StringUtils.isNotEmpty(topNewsList)) {
            for (NewsTopBean newsBean : topNewsList) {
                if (newsBean.newsId == newsEvent.news.newsId) {
                    // Only the first row with the same newsId is replaced, then the loop stops.
                    newsBean.news = newsEvent.news;
                    refreshNewsInBackground(newsBean);
                    break;
                }
            }
        }
        // Runs in every case, so rows re-render even when no row matched.
        newsAdapter.notifyDataSetChanged();
    }

    private void refreshNewsInBackground(NewsTopBean newsBean) {
        // Each call starts a new thread running NewsTopRunnable for that bean, instead of using
        // the ThreadPoolManager pool.
        new Thread(new NewsTopRunnable(this, newsBean)).start();
    }

}
