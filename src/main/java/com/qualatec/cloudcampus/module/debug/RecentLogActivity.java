/*
 * Debug screen that lists either the app logger's log file or the latest crash records, and a
 * title popup switches between them. Each load is an Rx chain whose loader runs on the io
 * scheduler, while its progress, success and error actions run on the main thread. Those helper
 * classes read the package-visible fields mListView, adapter, titles and currentTitle.
 * currentTitle decides which source reloadListForCurrentTitle uses, both for pull-to-refresh and
 * for a popup choice, and onDestroy cancels the newest subscription.
 */
package com.qualatec.cloudcampus.module.debug;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.util.PopupHelper;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.listview.XListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecentLogActivity extends TitleBarActivity {

    @Bind(R.id.log_list)
    XListView mListView;

    SingleLayoutListAdapter<String> adapter;

    List<String> titles = new ArrayList<>();

    /**
     * A value that matches neither entry of titles makes reloadListForCurrentTitle do nothing.
     */
    String currentTitle;

    static final String LOG_TAG = RecentLogActivity.class.getSimpleName();

    /**
     * Holds only the most recent load, because each new load replaces this reference.
     */
    private Subscription subscription;

    private Observable<List<String>> logObservable;

    @Override
    public void onTitleBarCreated() {
        this.setTitleText("日志");
        currentTitle = "日志";
        this.showBackButton();
        this.showTitleArrow();

        // The popup maps a clicked position back through this list, and reload picks the source by
        // these exact strings, so order and text must stay in step with reloadListForCurrentTitle.
        titles.add("日志");
        titles.add("最近Crash");
    }

    @Override
    public void onTitleClick(View v) {
        super.onTitleClick(v);
        currentTitle = ((TextView)v).getText().toString();
        PopupHelper.showAdapterPopup(v, titles, R.layout.item_behavior_check_title_pop_item, new PopupTitleListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recent_log;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        adapter = new LogListAdapter(this, this,R.layout.log_list_item, new ArrayList<String>());
        mListView.setAdapter(adapter);
        // Load-more is turned off, so only pull-to-refresh triggers reloads.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(new LogListRefreshListener(this));

        loadSdcardLogs();

    }

    private void loadSdcardLogs() {
        String logFilePath = AppLogger.getLogFilePath();
        // Without a log file path nothing is subscribed, so no dialog appears and the list stays
        // as it was.
        if(logFilePath != null) {
            // The inner subscribeOn moves SdcardLogLoader onto an io thread. The outer one keeps
            // the subscribe step, and with it the progress dialog shown by doOnSubscribe, on the
            // main thread.
            subscription = Observable.create(new SdcardLogLoader(this, logFilePath)).subscribeOn(Schedulers.io())
                    .doOnSubscribe(new SdcardLoadingAction(this))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SdcardLogSuccessAction(this), new SdcardLogErrorAction(this));
        }
    }

    private void loadCrashLogs() {
        subscription = Observable.create(new CrashLogLoader(this))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new CrashLoadingAction(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CrashLogSuccessAction(this), new CrashLogErrorAction(this));
    }

    /*
    * 按当前标题重新加载列表
    * */
    final void reloadListForCurrentTitle() {
        if(currentTitle.equals("日志")) {
            loadSdcardLogs();
        } else if(currentTitle.equals("最近Crash")) {
            loadCrashLogs();
        }
    }

    /**
     *  把日志分行显示(各行之间以*log_分割)
     */
    public List<String> splitLogLines(String logText) {
        // Example: "a*log_b*log_c" splits into [a, b, c] and reverses to [c, b, a], and subList
        // drops the last element to give [c, b]. Text before the first separator is always
        // dropped, and text with no separator yields an empty list.
        List<String> lines = Arrays.asList(logText.split("\\*log_"));
        //倒序
        Collections.reverse(lines);
        return lines.subList(0, lines.size()-1);
    }

    public int colorForLevel(String line) {
        return line.startsWith("E") ? R.color.red : R.color.green;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
