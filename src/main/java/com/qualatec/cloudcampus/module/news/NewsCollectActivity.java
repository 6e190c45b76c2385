/*
 * Screen listing the user's collected news articles. It restores a saved paging context for the
 * current user and requests pages from the server through a response callback. Each article row is
 * bound with counts, summary, banner and a cancel-collect button. News events received on the main
 * thread keep the list in step: an uncollected article is removed from the list, and a newly
 * collected one is saved, each through a background thread.
 */
package com.qualatec.cloudcampus.module.news;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.event.NewsEvent;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.module.news.bean.NewsCollectBean;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.News;

/**
 * Function:    新闻收藏列表
 */
public class NewsCollectActivity extends NewsBaseListActivity<NewsCollectBean> {

    static final String TAG = NewsCollectActivity.class.getSimpleName();

    @Bind(R.id.empty_tip)
    TextView emptyTv;

    private String newsUrl = "http://203.0.113.10:8088/news/1";

    BaseDao<NewsCollectBean, Long> newsDao;

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleRes(R.string.news_list);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Restores the paging context saved under "newsCollectList" for this user, so a
        // non-refresh load starts from that saved position; with nothing saved, pageContext stays
        // null.
        CommonPageContextBean cpc = CommonPageContextBean.restorePageContext("newsCollectList", AccountManager.getInstance().getUserId());
        if (cpc != null) {
            pageContext = cpc.context;
        }
        newsDao = new BaseDao<>(NewsCollectBean.class);
        emptyTv.setText(R.string.no_news_collect_list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void bindItem(ViewHolder holder, NewsCollectBean t) {
        News news = t.news;
        TextView titleTv = (TextView) holder.getView(R.id.news_title_tv);
        TextView browserCountTv = (TextView) holder.getView(R.id.news_browser_count_tv);
        holder.setText(R.id.news_browser_count_tv, String.format(getString(R.string.news_browser_count), news.browseCount));
        holder.setText(R.id.news_comment_count_tv, String.format(getString(R.string.news_comment_count), news.commentCount));
        holder.setText(R.id.news_like_count_tv, String.format(getString(R.string.news_like_count), news.praiseCount));
        holder.setText(R.id.news_summery_tv, news.summary);
        // 显示取消收藏
        TextView tv = (TextView) holder.getView(R.id.news_comment_del_tv);
        tv.setVisibility(View.VISIBLE);
        String title = news.title;
        // Articles of type 1 get the vote icon over the last title character; every other type
        // shows the plain title.
        if (news.type == 1) {
            titleTv.setText(withVoteIcon(title));
        } else {
            titleTv.setText(title);
        }

        ImageView bannerImg = (ImageView) holder.getView(R.id.news_banner_img);
        ImageLoader.getInstance().displayImage(news.bannerUrl, bannerImg, ImageLoaderHelper.bannerOptions());

        holder.getConvertView().setOnClickListener(new NewsCollectArticleClickListener(this, news));


        holder.getView(R.id.news_comment_del_tv).setOnClickListener(
            new NewsCancelCollectClickListener(this, news, t));
    }

    @Override
    protected Class<NewsCollectBean> getEntityClass() {
        return NewsCollectBean.class;
    }

    @Override
    public void loadPage(PagingController.PageCallback<NewsCollectBean> pageCallback, boolean isRefresh) {
        // 向服务器请求新闻列表
        RequestManager.getInstance().requestNewsListPage(
            new NewsCollectResponseCallback(this, pageCallback), isRefresh ? null : pageContext, (short) 2, 0, 0L);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * When the event's article is no longer collected, the first item with the same newsId is
     * removed and passed to a background save. When it is collected, a new bean is saved but not
     * added to items. The adapter is notified in every case, including a null event.
     */
    public void onEventMainThread(NewsEvent event) {
        //取消收藏就删除
        if (event != null && StringUtils.isNotEmpty(event.news) && StringUtils.isNotEmpty(items)) {
            if (!event.news.isCollected) {
                // The loop breaks right after the first match, so removing from items during
                // iteration cannot skip or overrun an index.
                for (int i = 0; i < items.size(); i++) {
                    NewsCollectBean newsBean = items.get(i);
                    if (newsBean.newsId == event.news.newsId) {
                        items.remove(newsBean);
                        saveInBackground(newsBean);
                        break;
                    }
                }
            } else {
                saveInBackground(new NewsCollectBean(event.news));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Each call starts its own thread so the main-thread event handler is not blocked by the
     * database write; nothing orders two such threads against each other.
     */
    private void saveInBackground(final NewsCollectBean newsBean) {
        SaveCollectRunnable runnable = new SaveCollectRunnable(this, newsBean);
        Thread thread = new Thread(runnable);
        thread.start();
    }
}
