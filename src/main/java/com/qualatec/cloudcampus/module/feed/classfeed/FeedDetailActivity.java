/*
 * Shows one feed entry, chosen by the "feedId" intent extra, in a list with pull-to-refresh,
 * pull-to-load and auto-load all turned off. An id of 0 makes the activity call finish. Once the
 * list is set up, it calls RequestManager.requestSchool with the id and a FeedDetailCallback that
 * holds this activity, while ConfirmDeleteHandler serves as the item action presenter.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.BaseActivity;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.listview.XListView;

import java.util.List;

public class FeedDetailActivity extends TitleBarActivity {

    static final String TAG = BaseActivity.class.getSimpleName();
    List<FeedBean> feedList;
    XListView listview;
    FeedActionPresenter itemCallback = new ConfirmDeleteHandler(this);

    private long feedId = 0L;
    ClassFeedAdapter.OnFeedActionListener feedActionListener;

    public FeedDetailActivity() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleText(getResources().getString(R.string.feed_detail_title));
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void initViews() {
        super.initViews();
        // getLongExtra returns the default 0 when the extra is missing, and the next check treats
        // that as having no entry.
        Long fid = getIntent().getLongExtra("feedId", 0L);
        if (fid == 0) {
            finish();
        }
        feedId = fid;
        AppLogger.debug("FeedDetailActivity", "feedId  " + feedId);
        listview = (XListView) findViewById(R.id.list);

        listview.setPullLoadEnable(false);
        listview.setAutoLoadEnable(false);
        listview.setPullRefreshEnable(false);
        RequestManager.getInstance().requestSchool(new FeedDetailCallback(this), feedId);
    }

    final void finishPage() {
        this.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the page through finishPage, and the key still goes on to the superclass
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPage();
        }
        return super.onKeyDown(keyCode, event);
    }
}
