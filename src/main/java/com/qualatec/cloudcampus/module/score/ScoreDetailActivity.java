/*
 * Displays one exam's score report in a WebView. It reads the exam ID from the intent, chooses the
 * user ID by role, fills the configured report URL with both and loads it. A progress dialog shown
 * during setup is dismissed by WebReloadTask two seconds later, regardless of the page's load
 * state.
 */
package com.qualatec.cloudcampus.module.score;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.manger.ShareUpdateManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.cloudcampus.UserRole;

public class ScoreDetailActivity extends TitleBarActivity {


    private static final int DEFAULT_CODE = 0x10;

    private WebView webView;
    private long examId;
    private long userId;

    private static Handler handler = new ScoreHandler();

    @SuppressWarnings("ResourceType")
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing ExamId extra yields 0, which is still formatted into the URL.
        examId = intent.getLongExtra("ExamId", 0);
        // As in ExamItemClickListener, parents use their family ID and other roles use their own
        // user ID.
        if (UserRole.Parent.equals(AccountManager.getInstance().getRole())) {
            userId = AccountManager.getInstance().getUserInfo().getFamilyId();
        }
        else {
            userId = AccountManager.getInstance().getUserId();
        }
        webView = (WebView) findViewById(R.id.score_detail);
        showProgressDialog("正在初始化界面...");
        WebSettings webSettings = webView.getSettings();
        //支持与JS交互
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lets the page use its own viewport width and
        // start zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        //支持内容重新布局
        webSettings.setLoadWithOverviewMode(true);
        //自适应屏幕的大小
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Zoom follows screen density: 120 dpi gets CLOSE, 160 gets MEDIUM and 240 gets FAR; any
        // other density, such as 320, keeps the WebView's default zoom.
        int mDensity = dm.densityDpi;
        if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        else if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        //获取WebView的焦点
        webView.requestFocus();
        //获取url_score_detail
        String scoreUrl = ShareUpdateManager.getInstance().getConfigOrDefault(this,"url_score_detail", "http://www.score-reports.example/project/report.php?examId=%d&userId=%d");
        String url = String.format(scoreUrl, examId, userId);
        webView.loadUrl(url);
        // After 2000 ms, WebReloadTask dismisses the dialog whether or not loading has finished.
        webView.postDelayed(new WebReloadTask(this), 2000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_detail;
    }

    @Override
    public void onTitleBarCreated() {
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        // Uses familyName for every role, unlike ScoreActivity, which uses nickName for students.
        setTitleText(userInfo.getFamilyName() + "的成绩报告");
        showBackButton();
    }

}
