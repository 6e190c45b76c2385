/*
 * Shows all comments on one news item in two pager tabs, latest and hottest, each a
 * NewsCommentFragment that gets the news id, and lets signed-in users post a comment from a bottom
 * input bar. initData reads the id from the intent and looks the news up locally, and initViews
 * then builds the pager. Instantiated fragments are kept in a registry keyed by position, so
 * comments arriving by event can reach the latest tab. Once a posted-comment event has been seen,
 * finish returns result 1 to the caller.
 */
package com.qualatec.cloudcampus.module.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.event.NewsEvent;
import com.qualatec.cloudcampus.module.news.bean.NewsBean;
import com.qualatec.cloudcampus.module.news.bean.NewsCollectBean;
import com.qualatec.cloudcampus.module.news.fragment.NewsCommentFragment;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.InputBarLayout;
import com.qualatec.cloudcampus.view.PagerTab;
import com.qualatec.thrift.cloudcampus.News;
import com.qualatec.thrift.cloudcampus.NewsCommentDetail;

/**
 * 资讯评论列表 Activity
 * 
 */
public class NewsCommentListActivity extends TitleBarActivity implements InputBarLayout.OnInputListener {
	static final String TAG = NewsCommentListActivity.class.getSimpleName();
	@Bind(R.id.news_view_pager) ViewPager mViewPager;
	@Bind(R.id.news_comment_indicator) PagerTab mPageTab;
	@Bind(R.id.item_news_comment_input) InputBarLayout mInputBarLayout;
	// ViewPage适配器(资讯评论)
	CommentPagerAdapter pagerAdapter;
	private long newsId;
	/**
	 * Set only by a NewsEvent whose commentPosted is true, and read in finish to pick the result
	 * code.
	 */
	boolean commentChanged = false;// 是否提交评论变化
	
	/**
	 * Holds the fragments the adapter currently has instantiated, keyed by pager position.
	 * instantiateItem fills it and destroyItem empties it, so getLatestFragment returns null while
	 * the latest page is not attached.
	 */
	private SparseArray<Fragment> fragments = new SparseArray<Fragment>();
	private static final int TAB_LATEST = 0;// 最新评论
	private static final int TAB_HOTTEST = 1;// 最热评论
	private String[] tabTitles = new String[] { "最新", "最热" };
	
	News news;// 资讯
	private BaseDao<NewsBean, Long> newsBeanDao;// 资讯表
	private BaseDao<NewsCollectBean, Long> newsCollectDao;// 收藏表
	
	@Override
	public void onTitleBarCreated() {
		showBackButton();
		setTitleText("全部评论");
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// A missing extra gives -1, which is then used both for the lookups below and for posting
		// comments.
		newsId = getIntent().getLongExtra(NewsDetailsActivity.EXTRA_NEWS_ID, -1);
		newsBeanDao = new BaseDao<NewsBean, Long>(NewsBean.class);
		newsCollectDao = new BaseDao<NewsCollectBean, Long>(NewsCollectBean.class);
		
		// The news table is checked first and the collect table second. If neither has the id,
		// news stays null and getToggleCollectActionType returns -1.
		NewsBean newsbean = newsBeanDao.queryById(newsId);
		if (newsbean != null) {
			news = newsbean.news;
		} else {
			NewsCollectBean newsCollectBean = newsCollectDao.queryById(newsId);
			if (StringUtils.hasValue(newsCollectBean))
				news = newsCollectBean.news;
		}
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_news_comment_layout;
	}
	
	@Override
	public void initViews() {
		pagerAdapter = new CommentPagerAdapter(getSupportFragmentManager());
		mViewPager.setAdapter(pagerAdapter);
		mPageTab.setViewPager(mViewPager);
		mPageTab.setCurrentTab(TAB_LATEST);
		mPageTab.setShowIndicator(true);
		
		// The send listener is set only for non-guests, so guests never reach onInputSend.
		if (AccountManager.getInstance().isGuest()) {
			mInputBarLayout.setVisibility(View.GONE);
		} else {
			mInputBarLayout.setOnInputListener(this);
			mInputBarLayout.setCheckBtn(17);
			mInputBarLayout.setHint(getString(R.string.news_comment_hint));
		}
		
		mPageTab.setOnPageChangeListener(new NewsCommentTabListener(this));
	}
	
	// 收藏操作类型：已收藏为5，未收藏为4，无资讯为-1
	public short getToggleCollectActionType() {
		if (news != null) {
			return (short) (news.isCollected ? 5 : 4);
		} else {
			return -1;
		}
	}
	
	private void refreshCollectIcon() {
		setRightIcon(news != null && news.isCollected ? R.drawable.navi_marked : R.drawable.navi_mark);
	}
	
	@Override
	public boolean isSwipeBackEnabled() {
		return false;
	}
	
	@Override
	public void onInputClosed() {
		
	}
	
	@Override
	public void onInputSend(String commentText) {
		// Whitespace-only text is rejected here. The bar is cleared only after a request is sent,
		// so rejected text stays in the input.
		if (StringUtils.isEmpty(commentText.trim())) {
			ToastUtil.show("评论过内容不能为空");
			return;
		}
		// The input bar's check state is sent along with the comment.
		RequestManager.getInstance().postWriteComment(newsId, commentText, mInputBarLayout.isChecked()).subscribe(new CommentPostSuccessAction(this), new CommentPostErrorAction(this));
		mInputBarLayout.clearInput();
	}
	
	@Override
	public void onInputCleared() {
		
	}
	
	// 更新最新评论
	private void updateComment(NewsCommentDetail comment) {
		NewsCommentFragment latestFragment = getLatestFragment();
		if (latestFragment != null) {
			latestFragment.addNewComment(comment);
		}
	}
	
	public NewsCommentFragment getLatestFragment() {
		Fragment f = fragments.get(TAB_LATEST);
		return f instanceof NewsCommentFragment ? (NewsCommentFragment) f : null;
	}

	/**
	 * 评论列表的ViewPager适配器，装载最新和最热两个评论Fragment
	 * 
	 */
	private class CommentPagerAdapter extends FragmentPagerAdapter {
		public CommentPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		
		@Override
		public Fragment getItem(int position) {
			// getCount is tabTitles.length (2), so only positions 0 and 1 arrive here. Both create
			// the same fragment class and differ only in the "newestComment" argument: 1 for
			// latest, 2 for hottest.
			Fragment fragment = null;
			Bundle bundle = new Bundle();
			bundle.putLong(NewsDetailsActivity.EXTRA_NEWS_ID, newsId);// 新闻id
			switch (position) {
			case TAB_LATEST: // 最新
				fragment = new NewsCommentFragment();
				bundle.putInt("newestComment", 1);
				fragment.setArguments(bundle);
				break;
			case TAB_HOTTEST: // 最热
				fragment = new NewsCommentFragment();
				bundle.putInt("newestComment", 2);
				fragment.setArguments(bundle);
				break;
			}
			return fragment;
		}
		
		@Override
		public int getCount() {
			return tabTitles.length;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// super returns the fragment the FragmentManager already holds for this position when
			// there is one. Recording it here keeps the registry pointing at the live instance,
			// even when getItem was skipped.
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			fragments.put(position, fragment);
			return fragment;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Dropping the entry keeps getLatestFragment from handing out a fragment that the
			// pager has destroyed.
			fragments.remove(position);
			super.destroyItem(container, position, object);
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles[position];
		}
	}
	
	@Override
	public boolean isEventBusEnabled() {
		return true;
	}
	
	public void onEventMainThread(NewsEvent event) {
		NewsCommentFragment fragment = getLatestFragment();
		// An event may carry no comment, and the latest page may not be instantiated. In either
		// case nothing is added, but commentPosted is still honoured below.
		if (event != null && StringUtils.hasValue(event.comment) && StringUtils.hasValue(fragment)) {
			fragment.addNewComment(event.comment);
		}
		if(event!=null && event.commentPosted){
			commentChanged = true;
		}
	}
	
	@Override
	public void finish(){
		// Result code 1 is what NewsDetailsActivity.onActivityResult acts on to reload the page's
		// comments. Without a posted comment, the result is left unset.
		if(commentChanged)
			setResult(1);
		super.finish();
	}
	
}
