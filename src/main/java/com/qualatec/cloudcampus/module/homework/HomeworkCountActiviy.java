/*
 * Shows a homework statistics screen: a list header with summary counts, three chart tabs and a
 * WebView chart page, above a list of top teacher items. initViews builds the header, selects the
 * class tab, then merges a cached response with a network request so that a cached result can
 * appear before the fresh one; both are delivered on the main thread to HomeworkCountSuccessAction
 * and HomeworkCountErrorAction. bindRsp copies a response into the header views, topList and the
 * three chart fields. refreshChart is reached from tab clicks, from bindRsp and from the
 * page-finished callback, so whichever of page load and data arrival comes last still triggers a
 * chart update.
 */
package com.qualatec.cloudcampus.module.homework;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.qualatec.thrift.cloudcampus.Chart;
import com.qualatec.thrift.cloudcampus.GetHomeworkCountRsp;
import com.qualatec.thrift.cloudcampus.HomeworkCount;
import com.qualatec.thrift.cloudcampus.HomeworkCountTeacherItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 作业统计
 */
public class HomeworkCountActiviy extends TitleBarActivity implements View.OnClickListener{

    static final String LOG_TAG = HomeworkCountActiviy.class.getSimpleName();
    
    private TextView headTitleView;
    
    private TextView classCountView;  //班级数
    private TextView teacherCountView;  //发布作业教师数
    private TextView taskCountView;  //作业数
    
    private TextView top20View; //显示top20的文字
    
    private View hiddenLayout; //没有数据的时候需要隐藏
    
    private ImageView leftArrow;
    private ImageView centerArrow;
    private ImageView rightArrow;
    
    private LinearLayout leftBtn;
    private LinearLayout centerBtn;
    private LinearLayout rightBtn;
    
    /**
     * Holds the current user's id as a string and serves as the cache key for the stored response.
     */
    private String userId;
    
    @Bind(R.id.homework_count_list)
    ListView mListView;
    
    /**
     * Owned by the activity and refilled in place by bindRsp; each new adapter receives this same
     * list.
     */
    private List<HomeworkCountTeacherItem> topList;
    
    private Chart classChart;
    private Chart teacherChart;
    private Chart homeworkChart;
    /**
     * Chooses which of the three chart fields refreshChart uses; only the select*Tab methods set
     * it, to 0, 1 or 2.
     */
    private int currentTab = 0; //0 班级   1 教师    2 作业
    
    /**
     * Holds the chart chosen by the last refreshChart call, so it stays available after the
     * delayed runnable has been posted.
     */
    Chart currentChart = null;
    
    WebView webView;
    
    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleRes(R.string.homework_count_title);
        setRightText(R.string.homework_count_right_title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The numeric user id is turned into a string so it can key CacheUtil reads and saves.
        userId = String.valueOf(AppUserConfig.getUserId());
        topList = new ArrayList<>();
    }

    
    @Override
    public void initViews() {
        super.initViews();
        // The header is added before any adapter is set, because older ListView versions accept
        // headers only before setAdapter; bindRsp sets the adapter later.
        mListView.addHeaderView(createHeaderView());
        
        // Before any response arrives all charts are null, so this only sets the arrows and
        // backgrounds and posts nothing.
        selectClassTab();

        // mergeDelayError lets the cached item through even if the network call fails; the error
        // is delivered only after both sources finish.
        Observable.mergeDelayError(
                getCachedRspObservable().observeOn(AndroidSchedulers.mainThread()),
                RequestManager.getInstance().getHomeworkCount().observeOn(AndroidSchedulers.mainThread())
                )
                .subscribe(new HomeworkCountSuccessAction(HomeworkCountActiviy.this),new HomeworkCountErrorAction(HomeworkCountActiviy.this));
    }

    
    /**
     * 创建头部
     */
    private View createHeaderView(){
        View headerView = View.inflate(this,R.layout.layout_home_work_top_twenty, null);
        headTitleView = (TextView) headerView.findViewById(R.id.homework_count_head_title);
        
        classCountView = (TextView) headerView.findViewById(R.id.home_work_class_count);
        teacherCountView = (TextView) headerView.findViewById(R.id.home_work_teacher_count);
        taskCountView = (TextView) headerView.findViewById(R.id.home_work_class_task_count);
        hiddenLayout = headerView.findViewById(R.id.need_hidden_layout);
        
        leftArrow = (ImageView) headerView.findViewById(R.id.homework_count_left_arrow);
        centerArrow = (ImageView) headerView.findViewById(R.id.homework_count_center_arrow);
        rightArrow = (ImageView) headerView.findViewById(R.id.homework_count_right_arrow);

        leftBtn = (LinearLayout) headerView.findViewById(R.id.home_work_left_btn);
        centerBtn = (LinearLayout) headerView.findViewById(R.id.home_work_center_btn);
        rightBtn = (LinearLayout) headerView.findViewById(R.id.home_work_right_btn);
        
        top20View = (TextView) headerView.findViewById(R.id.tv_top20);
        
        leftBtn.setOnClickListener(this);
        centerBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        
        // The chart page is loaded once here; its onPageFinished callback repeats refreshChart in
        // case data was bound before the page was ready.
        webView = (WebView) headerView.findViewById(R.id.homework_count_webview);
        if (webView != null){
            webView.getSettings().setJavaScriptEnabled(true);
            
            webView.setWebViewClient(new WebClient());
            // removeJavascriptInterface exists from API 11, and the interface with this name is
            // removed only for SDK levels 11 through 16.
            if (android.os.Build.VERSION.SDK_INT > 10 && android.os.Build.VERSION.SDK_INT < 17){
                removeSearchBoxInterface();
            }
            
            webView.loadUrl("file:///android_asset/bar.html");
        }
        
        
        
        return headerView;
    }
    
    @TargetApi(11)
    private void removeSearchBoxInterface() {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
    }


    
    private class WebClient extends WebViewClient{

        /**
         * Every link is loaded back into the same WebView, and returning true tells the WebView
         * the navigation has been handled here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AppLogger.debug(LOG_TAG,"shouldOverrideUrlLoading:"+url);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            refreshChart();
        }
        
    }
    

    /**
     * 获取缓存好的homeworkCount
     */
    private Observable<GetHomeworkCountRsp> getCachedRspObservable() {
        // Observable.just emits whatever the cache read returns, including null, as a single item
        // and then completes.
        GetHomeworkCountRsp cache = CacheUtil.read(this, userId, GetHomeworkCountRsp.class);
        return Observable.just(cache);
    }

    /**
     * 缓存起来
     */
    void cacheRsp(GetHomeworkCountRsp rsp) {
        //缓存一下一天有效
        CacheUtil.save(this, userId, rsp, 60 * 60 * 24);

    }

    /**
     * 展示作业统计列表
     */
    void bindRsp(GetHomeworkCountRsp rsp){
        // A null response leaves the header and chart fields as they were, but the visibility and
        // adapter steps below still run on the current topList.
        if (rsp != null){
            HomeworkCount homeworkCount = rsp.getHomeworkCount();
            headTitleView.setText(homeworkCount.time+":");
            classCountView.setText(homeworkCount.classCount);
            teacherCountView.setText(homeworkCount.teacherCount);
            taskCountView.setText(homeworkCount.homeworkCount);
            top20View.setText(homeworkCount.getTopListTitle());
            
            // Clearing before refilling keeps one list instance; a second response (cached, then
            // network) replaces the first response's items rather than adding to them.
            topList.clear();
            topList.addAll(homeworkCount.getTopList());
            
            classChart = homeworkCount.getClassChart();
            teacherChart = homeworkCount.getTeacherChart();
            homeworkChart = homeworkCount.getHomeworkChart();
            
            refreshChart();
        }
        // INVISIBLE keeps the layout's space while hiding it when there are no top items.
        if (StringUtils.isEmpty(topList)){
            hiddenLayout.setVisibility(View.INVISIBLE);
        }else {
            hiddenLayout.setVisibility(View.VISIBLE);
        }
        
        // A fresh adapter is created on every bind, so the list always shows the current contents
        // of topList.
        mListView.setAdapter(new HomeworkCountAdapter(this,HomeworkCountActiviy.this,R.layout.item_leader_home_work,topList));
    }
    
    /**
     * 选择第一个tab
     */
    public void selectClassTab(){
        // currentTab is set before refreshChart reads it; the other two tab methods set it last,
        // which is also still before that read.
        currentTab = 0;
        leftArrow.setVisibility(View.VISIBLE);
        centerArrow.setVisibility(View.INVISIBLE);
        rightArrow.setVisibility(View.INVISIBLE);
        
        setTabBackground(leftBtn, true);
        setTabBackground(centerBtn, false);
        setTabBackground(rightBtn, false);
        refreshChart();
    }
    
    /**
     * 选择第二个tab
     */
    public void selectTeacherTab(){
        leftArrow.setVisibility(View.INVISIBLE);
        centerArrow.setVisibility(View.VISIBLE);
        rightArrow.setVisibility(View.INVISIBLE);
        
        setTabBackground(leftBtn, false);
        setTabBackground(centerBtn, true);
        setTabBackground(rightBtn, false);
        
        currentTab = 1;
        refreshChart();
    }
    
    /**
     * 选择第三个tab
     */
    public void selectHomeworkTab(){
        leftArrow.setVisibility(View.INVISIBLE);
        centerArrow.setVisibility(View.INVISIBLE);
        rightArrow.setVisibility(View.VISIBLE);
        
        setTabBackground(leftBtn, false);
        setTabBackground(centerBtn, false);
        setTabBackground(rightBtn, true);
        
        currentTab = 2;
        refreshChart();
    }
    
    
    /**
     * Maps currentTab to its chart, for example tab 1 to teacherChart, and when that chart is
     * non-null posts UpdateChatRunnable on the WebView 100 ms later instead of updating at once.
     */
    private void refreshChart(){
        
        if (currentTab == 0){
            currentChart = classChart;
        }else if (currentTab == 1){
            currentChart = teacherChart;
        }else if( currentTab == 2){
            currentChart = homeworkChart;
        }
        
        if (currentChart != null){
            //延迟执行
            webView.postDelayed(new UpdateChatRunnable(HomeworkCountActiviy.this),100);
        }
    }
    
    
    
    /**
     * The selected tab gets the selected background drawable and every other tab gets the normal
     * one.
     */
    private void setTabBackground(LinearLayout layout,boolean selected){
        layout.setBackgroundResource(selected ? R.drawable.shape_react_selected_bg : R.drawable.shape_react_normal_bg);
    }
    
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_homework_count;
    }

    /**
     * 跳转到班级作业信息
     */
    @Override
    public void onRightClick(View v) {
        // The base behaviour runs first, then the class homework info screen is opened on top of
        // this one.
        super.onRightClick(v);
        Intent intent = new Intent(this,HomeWorkClassInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Each header button maps to one tab; clicks from any other view id are ignored.
        switch(v.getId()){
            case R.id.home_work_left_btn:
                selectClassTab();
                break;
            case R.id.home_work_center_btn:
                selectTeacherTab();
                break;
            case R.id.home_work_right_btn:
                selectHomeworkTab();
                break;
        }
    }
}
