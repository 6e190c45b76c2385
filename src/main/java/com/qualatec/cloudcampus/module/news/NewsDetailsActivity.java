/*
 * Shows one news item's web page with a share button, a collect toggle and, for signed-in users, a
 * comment input bar. initData takes the news from the local table or, failing that, requests it
 * from the server. bindNewsAndLoadPage then caches the title, summary, banner and page URL and
 * loads the page; those cached values feed sharing and the title. openCommentList starts the
 * comment list for a result, and a result of 1 makes the page reload its comments through the
 * "reloadComment" JS handler. NewsEvents keep the collected flag and its icon in sync.
 */
package com.qualatec.cloudcampus.module.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.event.NewsEvent;
import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.cloudcampus.manger.ShareDialogHelper;
import com.qualatec.cloudcampus.module.news.bean.NewsBean;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.view.InputBarLayout;
import com.qualatec.thrift.cloudcampus.News;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 资讯详情页
 * 
 * 
 */
public class NewsDetailsActivity extends WebActivity implements InputBarLayout.OnInputListener {
	
	static final String TAG = NewsDetailsActivity.class.getSimpleName();
	
	public static final String EXTRA_NEWS_ID = "newsIdKey"; // 新闻id
	
	long newsId;
	News news;
	private InputBarLayout inputBar;// 底部评论栏
	private String title;// 标题
	private String summary;// 摘要
	private String bannerUrl;// 分享图片
	private String h5Url;// 详情网页
	private BaseDao<NewsBean, Long> newsDao = new BaseDao<NewsBean, Long>(NewsBean.class);
	
	/**
	 * Both starters pass only the id; the activity loads everything else itself.
	 */
	public static void start(Context context, long newsId) {
		Intent intent = new Intent(context, NewsDetailsActivity.class);
		intent.putExtra(EXTRA_NEWS_ID, newsId);
		context.startActivity(intent);
	}
	
	public static void startForResult(Activity activity, long newsId, int requestCode) {
		Intent intent = new Intent(activity, NewsDetailsActivity.class);
		intent.putExtra(EXTRA_NEWS_ID, newsId);
		activity.startActivityForResult(intent, requestCode);
	}
	
	@Override
	public void onTitleBarCreated() {
		super.onTitleBarCreated();
		// The first right button is share; the second is the collect toggle, whose icon
		// goBackIfPossible sets.
		setRightIcon(R.drawable.amusement_share);// 分享按钮
		goBackIfPossible();
	}
	
	/**
	 * Set before super.onDestroy so that a late openCommentList call no longer starts the comment list.
	 */
	private boolean destroyed = false;
	
	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		newsId = getIntent().getLongExtra(EXTRA_NEWS_ID, -1);
		NewsBean newsBean = newsDao.queryById(newsId);
		// Both the row and its news object must exist. Otherwise the server request below is made
		// instead.
		if (StringUtils.hasValue(newsBean) && StringUtils.hasValue(newsBean.news)) {// 本地数据库有数据
			news = newsBean.news;
			bindNewsAndLoadPage();
		} else {// 本地无数据则向服务端请求
			// The mapped response goes to the success and error actions, each of which receives
			// this activity.
			RequestManager.getInstance().getNewsDetail(newsId).map(new NewsDetailMapFunc(this)).subscribe(new NewsDetailSuccessAction(this), new NewsDetailErrorAction(this));
		}
	}
	
	final void bindNewsAndLoadPage() {
		// Without a news object nothing is cached, so the share fields stay null and onRightClick
		// shows no dialog.
		if (StringUtils.hasValue(news)) {// 资讯存在
			title = news.title;
			summary = news.summary;
			bannerUrl = news.bannerUrl;
			h5Url = news.h5Url;
			mWebView.loadUrl(news.h5Url);
		}
	}

	// 显示文章已被删除的提示页
	final void loadUrlFromIntent() {
		inputBar.setVisibility(View.GONE);
		setRightButtonVisible(false);
		setRightButtonTwoVisible(false);
		mErrorView.setVisibility(View.VISIBLE);
		errorNoticeText.setText("本文章已被删除");
		errorWifiIcon.setVisibility(View.GONE);
		retryBtn.setVisibility(View.GONE);
	}
	
	@Override
	public void setPageTitle(String pageTitle) {
		// Ignores the title reported by the page and shows the cached news title, which is null
		// until bindNewsAndLoadPage has run.
		setTitleText(title);// 资讯标题
	}
	
	@Override
	public void initViews() {
		super.initViews();
		inputBar = (InputBarLayout) findViewById(R.id.input_bar_comment_in_web_page);
		// Only non-guests get the bar made visible and a send listener attached.
		if (!AccountManager.getInstance().isGuest()) {// 游客不可评论
			inputBar.setVisibility(View.VISIBLE);
			inputBar.setHint(getString(R.string.news_comment_hint));
			inputBar.setCheckBtn(17);
			inputBar.setOnInputListener(this);
		}
	}
	
	// 刷新收藏图标
	final void goBackIfPossible() {
		// Shows the unmarked icon while news is still null.
		setRightButtonTwoIcon(news != null && news.isCollected ? R.drawable.navi_marked : R.drawable.navi_mark);// 标题图标
	}
	
	// 分享资讯
	@Override
	public void onRightClick(View v) {
		ReportEvent.NEWS_DETAIL_PAGE_SHAREBTN_CLICKED.sendEvent();
		// h5Url stays empty until a news object has been bound, so the button does nothing before
		// then.
		if (!StringUtils.isEmpty(h5Url)) {
			ShareDialogHelper.ShareBuilder shareBuilder = ShareDialogHelper.builder().setTitle(title).setContent(summary).setTargetUrl(appendAuthParams(h5Url)).setImageUrl(bannerUrl);
			if (!AccountManager.getInstance().isGuest()) {// 非游客状态下显示分享到班级圈功能
				shareBuilder.addItem(R.drawable.share_class, "班级圈");
			}
			ShareDialogHelper mShareDialog = shareBuilder.build();
			mShareDialog.show(this, new NewsShareItemListener(this, mShareDialog));
		}
	}
	
	private String appendAuthParams(String url) {
		try {
			URL urlobj = new URL(url);
			String protocol = urlobj.getProtocol();
			String host = urlobj.getHost();
			String path = urlobj.getPath();
			
			StringBuilder requestUrlBuilder = new StringBuilder();
			requestUrlBuilder.append(protocol).append("://").append(host).append((urlobj.getPort() > 0 ? ":" + urlobj.getPort() : "")).append(path);
			
			String query = "";
			if (urlobj.getQuery() == null)
				query = "";
			else
				query = urlobj.getQuery();
			
			StringBuilder paramsBuilder = new StringBuilder();
			// type=share always goes first, followed by "&" only when there is an original query
			// after it.
			if (StringUtils.hasValue(query)) {
				paramsBuilder.append("type=share").append("&");
			} else {
				paramsBuilder.append("type=share");
			}
			paramsBuilder.append(query);
			
			requestUrlBuilder.append("?").append(paramsBuilder);
			
			return requestUrlBuilder.toString();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return url;
	}
	
	// 收藏操作类型：已收藏为5，未收藏为4，无资讯为-1
	public short getToggleCollectActionType() {
		if (news != null) {
			return (short) (news.isCollected ? 5 : 4);
		} else {
			return -1;
		}
	}
	
	@Override
	public void onInputClosed() {
		
	}
	
	@Override
	public void onInputSend(String commentText) {
		// Whitespace-only text is rejected, and the bar is cleared only after a request is sent.
		if (StringUtils.isEmpty(commentText.trim())) {
			ToastUtil.show("评论过内容不能为空");
			return;
		}
		RequestManager.getInstance().postWriteComment(newsId, commentText, inputBar.isChecked()).subscribe(new NewsCommentSuccessAction(this), new NewsCommentErrorAction(this));
		inputBar.clearInput();
	}
	
	@Override
	public void onInputCleared() {
		
	}
	
	@Override
	public boolean isEventBusEnabled() {
		return true;
	}
	
	public void onEventMainThread(NewsEvent event) {
		// The event's collected flag is copied onto the local news, then the icon is redrawn from
		// it.
		if (event != null && StringUtils.hasValue(event.news)) {
			news.setIsCollected(event.news.isIsCollected());
			goBackIfPossible();
		}
	}
	
	@Override
	protected void registerJsHandlers() {
		super.registerJsHandlers();
		mWebView.registerHandler("showNewsComment", new AllCommentClickHandler(this));
	}
	
	final void openCommentList() {
		if (!destroyed) {
			Intent intent = new Intent(this, NewsCommentListActivity.class);
			intent.putExtra(NewsDetailsActivity.EXTRA_NEWS_ID, newsId);
			// The request code is not checked on return. onActivityResult acts on result code 1
			// alone, which NewsCommentListActivity sets when a comment was posted.
			startActivityForResult(intent, 1);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 1) {
			openGallery();
		}
	}
	
	final void openGallery() {
		AppLogger.debug(TAG, "reloadComment is call");
		// Asks the loaded page's "reloadComment" handler to refresh, with an empty payload.
		mWebView.callHandler("reloadComment", "", new EmptyJsCallback(this));
	};
	
	@Override
	protected void onDestroy() {
		destroyed = true;
		super.onDestroy();
	}
	
	@Override
	public void onRightBtnTwoClick(View view) {
		// The click is reported before the request, whatever its outcome. The local collected flag
		// is not changed here.
		ReportEvent.NEWS_DETAIL_PAGE_COLLECTIONBTN_CLICKED.sendEvent();
		// getToggleCollectActionType picks 5 or 4 from the current local collected flag.
		RequestManager.getInstance().postNewsAction(newsId, getToggleCollectActionType(), -1L).subscribe(new NewsCollectAction(this), new NewsFavoriteErrorAction(this));
	}
	
}
