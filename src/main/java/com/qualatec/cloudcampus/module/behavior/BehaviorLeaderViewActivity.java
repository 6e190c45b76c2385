/*
 * Shows behaviour ranking statistics: a header with a period title, class and teacher counts, a
 * two-tab bar chart drawn in a WebView, and a list of top teacher items below it. initData builds
 * the per-user cache key, inflates the header into the list, then merges a cached and a network
 * response. bindData fills the header, list and charts from a response, and saveRsp writes one
 * back under the same key. Chart drawing goes through updateChart, which runs after data binding,
 * tab clicks and page load, so whichever comes last finds both the page and the chart ready.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.thrift.cloudcampus.BehaviorCount;
import com.qualatec.thrift.cloudcampus.BehaviorCountTeacherItem;
import com.qualatec.thrift.cloudcampus.Chart;
import com.qualatec.thrift.cloudcampus.GetBehaviorCountRsp;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 关于美德表现的排行
 */
public class BehaviorLeaderViewActivity extends TitleBarActivity implements View.OnClickListener {
	static final String LOG_TAG = BehaviorLeaderViewActivity.class.getSimpleName();
	
    @Bind(R.id.behavior_leader_list)
    ListView mListView;
    @Bind(R.id.empty_view_leader)
    FrameLayout empty_view;
    
    private View needHiddenLayout;
    private ImageView leftArrow;
    private ImageView rightArrow;
    
    private LinearLayout classTabButton;
    private LinearLayout teacherTabButton; 
    private TextView headTitle;
    private TextView classCountView;
    private TextView teacherCountView;
    
	private TextView top20TitleView;
    private SingleLayoutListAdapter adapter ;
	private List<BehaviorCountTeacherItem> items;
	
    /**
     * 0 selects the class chart and 1 the teacher chart; updateChart reads this to choose
     * currentChart.
     */
    private int currentTab = 0;
    
    /**
     * Built in initData, so fetchCachedRsp and saveRsp rely on initData having run.
     */
    private String cacheKey = null;
    
    private Chart  classChart;
    private Chart  teacherChart;
    
    Chart currentChart = null;
    
    WebView webView;
	
	@Override
	public void onTitleBarCreated() {
		showBackButton();
		setTitleRes(R.string.behavior_leader_title);
		setRightText(R.string.homework_count_right_title);
	}
	
	@Override
	public void initViews() {
		super.initViews();
		// These header views are assigned in initHeadView, so this relies on initData having
		// already run; otherwise these fields are still null here.
		leftArrow.setVisibility(View.VISIBLE);
		rightArrow.setVisibility(View.INVISIBLE);
		classTabButton.setBackgroundResource(R.drawable.shape_react_selected_bg);
		teacherTabButton.setBackgroundResource(R.drawable.shape_react_normal_bg);
	}
	
    private void updateHeaderVisibility() {
        // INVISIBLE rather than GONE keeps the header's space while there are no list items.
        if (StringUtils.isEmpty(items)) {
            needHiddenLayout.setVisibility(View.INVISIBLE);
        } else {
            needHiddenLayout.setVisibility(View.VISIBLE);
           
        }
    }
	
	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// Appending the user id keeps each account's cached response apart, e.g. user id 42 gives
		// BehaviorLeaderViewActivity42.
		cacheKey = LOG_TAG + String.valueOf(AppUserConfig.getUserId());
		items = new ArrayList<BehaviorCountTeacherItem>();
		// initHeadView runs before loadData so the header fields are set before any response is
		// bound.
		initHeadView();
		loadData();
	}
	
	private void initHeadView(){
		View headView = View.inflate(this, R.layout.layout_behavior_leader_headview, null);
		
		webView = (WebView)headView.findViewById(R.id.behavior_leader_webview);
        if (null != webView){
        	
            webView.getSettings().setJavaScriptEnabled(true);
        	webView.setWebViewClient(new LeaderWebViewClient());
    		
            // removeJavascriptInterface needs API 11, and the searchBoxJavaBridge_ interface is
            // removed only on versions 11 to 16.
            if ((Build.VERSION.SDK_INT > 10) && (Build.VERSION.SDK_INT < 17)) {
            	removeSearchBoxJavaBridge();
            }
            
        	// LeaderWebViewClient's page-finished callback calls updateChart, covering data that
        	// arrived before this page loaded.
        	webView.loadUrl("file:///android_asset/bar.html");
        }
		
		needHiddenLayout = headView.findViewById(R.id.need_hidden_layout);
		
		headTitle = (TextView)headView.findViewById(R.id.behavior_count_head_title);
		rightArrow = (ImageView)headView.findViewById(R.id.behavior_count_right_arrow);
		leftArrow = (ImageView)headView.findViewById(R.id.behavior_count_left_arrow);
		classTabButton = (LinearLayout)headView.findViewById(R.id.behavior_left_btn);
		teacherTabButton = (LinearLayout)headView.findViewById(R.id.behavior_right_btn); 
		classCountView = (TextView)headView.findViewById(R.id.behavior_class_count);
		teacherCountView = (TextView)headView.findViewById(R.id.behavior_teacher_count);
		top20TitleView = (TextView)headView.findViewById(R.id.tv_top20);
		
		classTabButton.setOnClickListener(this);
		teacherTabButton.setOnClickListener(this);
		
		mListView.addHeaderView(headView);
	}
	
	@TargetApi(11)
	private void removeSearchBoxJavaBridge() {
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
	}
	
	private void loadData(){
		// Both sources are observed on the main thread so the subscriber actions can touch views;
		// mergeDelayError keeps a network error from cutting off the cached value.
		Observable.mergeDelayError(fetchCachedRsp().observeOn(AndroidSchedulers.mainThread()),
				RequestManager.getInstance().getBehaviorCount().observeOn(AndroidSchedulers.mainThread())).subscribe(
				new BehaviorLeaderCountAction(this),
				new BehaviorLeaderErrorAction(this)
		);
	}

	private Observable<GetBehaviorCountRsp> fetchCachedRsp() {
		GetBehaviorCountRsp resp = null;
		// The cache is read right here and wrapped as a one-item Observable, so the lookup happens
		// when loadData builds the stream, not on subscription.
		resp = CacheUtil.get(this, cacheKey, GetBehaviorCountRsp.class);
		return Observable.just(resp);
	}
	
    /**
     * Package-private, writing under the same per-user key that fetchCachedRsp reads.
     */
    void saveRsp(GetBehaviorCountRsp rsp) {
        CacheUtil.put(this, cacheKey, rsp, 86400);
    }
    
	/**
	 * resp must be non-null, as its field is read directly. A null behaviorCount leaves header
	 * texts, items and charts as they were, yet header visibility is still rechecked and a fresh
	 * adapter is set over the existing items.
	 */
	void bindData(GetBehaviorCountRsp resp){
		BehaviorCount count = resp.behaviorCount;
		if(count != null){
			headTitle.setText(count.getTime());
			classCountView.setText(count.getClassCount());
			teacherCountView.setText(count.getTeacherCount());
			top20TitleView.setText(count.getTopListTitle());
			// Clearing before addAll replaces the previous ranking instead of appending to it when
			// both the cached and the network response are bound.
			items.clear();
			items.addAll(count.getTopList());
			
			classChart = count.getClassChart(); 
			teacherChart = count.getTeacherChart();
			
			updateChart();
		}
        updateHeaderVisibility();
        adapter = new TeacherCountAdapter(this, this,R.layout.item_behavior_leader,items); 
        mListView.setAdapter(adapter);
	}
	
	 private void updateChart() {
         // Any tab value other than 0 or 1 leaves currentChart unchanged.
         if(currentTab == 0){
             currentChart = classChart;
         }else if(currentTab == 1){
             currentChart = teacherChart;
         }
         
         if(null != currentChart){
			// Drawing is deferred by 100 ms on the WebView's message queue; with no chart for the
			// tab nothing is posted and the page keeps what it last showed.
			webView.postDelayed(new ChatUpdateRunnable(this), 100);
         }
	}
	
	
    private class LeaderWebViewClient extends WebViewClient {    
        @Override  
        public boolean shouldOverrideUrlLoading(WebView view, String url) {    
        	 AppLogger.debug(LOG_TAG, "shouldOverrideUrlLoading:" + url);  
            view.loadUrl(url);   
            return true;  
        }

		@Override
		public void onPageFinished(WebView view, String url) {
			// Redraws once bar.html has loaded, covering a response that was bound before the page
			// could take a chart.
			updateChart();
		}  	

    } 
	

	@Override
	public int getLayoutId() {
		return R.layout.activity_behavior_leader;
	}
	
	/**
	 * Shows only the left arrow, highlights the class tab and redraws with the class chart;
	 * selectTeacherTab mirrors this for the teacher chart.
	 */
	private void selectClassTab(){
		leftArrow.setVisibility(View.VISIBLE);
		rightArrow.setVisibility(View.GONE);
		classTabButton.setBackgroundResource(R.drawable.shape_react_selected_bg);
		teacherTabButton.setBackgroundResource(R.drawable.shape_react_normal_bg);
		currentTab = 0;
	    updateChart();
	}
	
	private void selectTeacherTab(){
		leftArrow.setVisibility(View.GONE);
		rightArrow.setVisibility(View.VISIBLE);
		teacherTabButton.setBackgroundResource(R.drawable.shape_react_selected_bg);
		classTabButton.setBackgroundResource(R.drawable.shape_react_normal_bg);
		currentTab = 1;
	    updateChart();
	}
	
	@Override
	public void onRightClick(View view) { 
		Intent intent = new Intent(this, BehaviorClassInfoActivity.class);  
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// Only the two tab buttons register this listener, in initHeadView; any other id is
		// ignored.
		switch (v.getId()) {
			case R.id.behavior_left_btn:
	            selectClassTab();
				break;
			case R.id.behavior_right_btn:
	            selectTeacherTab();
				break;
				
			
		default:
			break;
		}
	}

}
