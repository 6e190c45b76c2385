/*
 * Activity for one news category's article list. initData reads the category and title from the
 * intent, restores that category's cached page context for the user and creates the NewsBean DAO.
 * loadPage asks the server for pages, while getPage, replaceData and getTotalCount read and
 * rewrite the local copy of the category's rows. NewsEvent broadcasts patch the matching row and
 * save it on a background thread.
 */
package com.qualatec.cloudcampus.module.news;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.event.NewsEvent;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.module.news.bean.NewsBean;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.view.CenteredImageSpan;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.cloudcampus.view.floationbutton.FloatingActionButton;
import com.qualatec.thrift.cloudcampus.News;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 咨讯首页
 */
public class NewsHomeActivity extends NewsBaseListActivity<NewsBean> {

    private String newsListUrl = "http://203.0.113.10:8088/news/1";
    /**
     * Stays 0 when the intent carries no categoryId. It filters every local query and forms the
     * page-context cache key.
     */
    long categoryId;
    String pageTitle;

    /**
     * Created only in initData, so the local page queries, replaceData and the background saves
     * depend on initData having run first.
     */
    BaseDao<NewsBean, Long>newsDao;

    @Override
	public int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleText(pageTitle);
        setRightText("收藏夹");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The id arrives as a string, and a non-numeric value makes Long.parseLong throw.
        String cId = getIntent().getStringExtra("categoryId");
        pageTitle = getIntent().getStringExtra("title");
        if(StringUtils.isNotEmpty(cId)){
            categoryId = Long.parseLong(cId);
        }

        //把缓存ID转成Bean再转成PageContext
        CommonPageContextBean tmp = CommonPageContextBean.restorePageContext("newsList"+categoryId, AccountManager.getInstance().getUserId());
        // The restore key is "newsList" plus the category id, so category 12 gives "newsList12",
        // the key NewsListResponseCallback saves under. With no saved entry, pageContext is left
        // as it was.
        if (tmp != null){
            pageContext = tmp.context;
        }

        newsDao =new BaseDao<>(NewsBean.class);
    }

    @Override
    public void initViews() {
        super.initViews();

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setVisibility(View.VISIBLE);
        fab.attachToListView(mXListView);
        fab.show();
        fab.setOnClickListener(new NewsHomeAskClickListener(this));
    }

    @Override
    protected void bindItem(ViewHolder holder, NewsBean item) {

        final News news = item.news;

        TextView title = (TextView) holder.getView(R.id.news_title_tv);
        TextView browserCount = (TextView) holder.getView(R.id.news_browser_count_tv);
        holder.setText(R.id.news_browser_count_tv, String.format(getString(R.string.news_browser_count), news.browseCount));
        holder.setText(R.id.news_comment_count_tv, String.format(getString(R.string.news_comment_count), news.commentCount));
        holder.setText(R.id.news_like_count_tv, String.format(getString(R.string.news_like_count), news.praiseCount));
        holder.setText(R.id.news_summery_tv, news.summary);

        final  String titleText = news.title;
        if (news.type == 1) {//投票类型新闻，需要显示投票图标
            title.setText(withVoteIcon(titleText));
        } else {
            title.setText(titleText);
        }

		ImageView iv = (ImageView) holder.getView(R.id.news_banner_img);
		ImageLoader.getInstance().displayImage(news.bannerUrl, iv, ImageLoaderHelper.bannerOptions());

        // A new listener is set on every bind, so a recycled row view always opens the article it
        // now shows.
        holder.getConvertView().setOnClickListener(new NewsArticleClickListener(this, news));

    }

    @Override
    public void onRightClick(View v) {
        startActivity(new Intent(this,NewsCollectActivity.class));
        ReportEvent.NEWS_PAGE_COLLECTION_BTN_CLICKED.sendEvent();
    }

    /**
     * Appends one space to the title and places the vote drawable over that space, so the icon
     * follows the text; an empty title comes back unchanged with no icon.
     */
    @Override
    protected CharSequence withVoteIcon(final String title) {
        CharSequence ret = title;
        if (!StringUtils.isEmpty(title)) {
			final  String _title = title + " ";//插入投票图标
            final SpannableStringBuilder sb = new SpannableStringBuilder(_title);
			ret = sb;
			final  Drawable leftDrawable = getResources().getDrawable(R.drawable.icon_vote);
            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
            final CenteredImageSpan span = new CenteredImageSpan(leftDrawable);
            // For "Poll" the text becomes "Poll " of length 5, so the span covers [4, 5), the
            // added space.
            sb.setSpan(span, _title.length() - 1, _title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ret;
    }

    @Override
    public void loadPage(PagingController.PageCallback<NewsBean> pageCallback, boolean refresh) {
        // A refresh sends a null page context. Otherwise the context from the last response, or
        // the one restored in initData, is sent to continue paging.
        RequestManager.getInstance().requestNewsListPage(new NewsListResponseCallback(this, pageCallback),
                refresh ? null : pageContext, (short) 1 , 0, categoryId);

    }

    @Override
    protected Class<NewsBean> getEntityClass() {
        return NewsBean.class;
    }

    /**
     * Runs on the main thread for each NewsEvent. Only the first row whose newsId matches receives
     * the event's News, and that row is saved off the main thread; the adapter is refreshed in
     * every case, even when the event is null or no row matches.
     */
    public void onEventMainThread(NewsEvent newsEvent) {
        if(newsEvent != null && StringUtils.isNotEmpty(newsEvent.news) && StringUtils.isNotEmpty(items)){
            for(NewsBean bean : items) {
                if (bean.newsId == newsEvent.news.newsId) {
                    bean.news = newsEvent.news;
                    //这里用另一个线程来保存
                    saveNewsAsync(bean);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Each call starts a new thread running SaveNewsRunnable, which writes the bean through
     * newsDao; the caller does not wait for it.
     */
    private void saveNewsAsync(NewsBean bean) {
        new Thread(new SaveNewsRunnable(this, bean)).start();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Reads one page of this category's cached rows, newest time first, so offset 20 with limit 10
     * returns the 21st to 30th newest rows. A query error is printed and yields an empty list.
     */
    @Override
    public List<NewsBean> getPage(long offset, long limit) {
        List<NewsBean> results;
        try {
            QueryBuilder<NewsBean, Long> queryBuilder = newsDao.getDao().queryBuilder();
            queryBuilder.where().eq("categoryId", categoryId);

            queryBuilder.orderBy("time",false).offset(offset).limit(limit);

            results = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            results = new ArrayList<NewsBean>();
        }
        return results;
    }

    @Override
    public void replaceData(List<NewsBean> results) {
        try {
            // Every cached row of this category is deleted before the new rows are written, so
            // articles absent from the new data do not linger. If the delete fails, the write is
            // skipped too, because both share one try block.
            DeleteBuilder<NewsBean,Long> deleteBuilder = newsDao.getDao().deleteBuilder();
            deleteBuilder.where().eq("categoryId",categoryId);
            deleteBuilder.delete();
            newsDao.createOrUpdateAll(results);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts this category's cached rows, cast to int, and returns 0 when the query fails.
     */
    @Override
    public int getTotalCount() {
        try {
            QueryBuilder<NewsBean, Long> queryBuilder = newsDao.getDao().queryBuilder();
            queryBuilder.where().eq("categoryId",categoryId);
            return (int) queryBuilder.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Log tag read by NewsListResponseCallback.
     */
    public static final String LOG_TAG = NewsHomeActivity.class.getSimpleName();
}
