/*
 * Rx source that reads the log file as text on the subscribing thread, splits it into newest-first
 * entries through the activity and emits them as one list.
 */
package com.qualatec.cloudcampus.module.debug;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class SdcardLogLoader implements Observable.OnSubscribe<List<String>> {
    final RecentLogActivity activity;
    final String logPath;

    SdcardLogLoader(RecentLogActivity activity, String logFilePath) {
        this.activity = activity;
        this.logPath = logFilePath;
    }

    @Override
    public void call(Subscriber<? super List<String>> subscriber) {
        readLogFile(subscriber);
    }

    public void readLogFile(Subscriber<? super List<String>> s) {
        // Blocks until the whole file has been read.
        String logText = CrashLogUtil.readFileText(logPath);
        //倒叙读取日志
        List<String> lines = activity.splitLogLines(logText);
        s.onNext(lines);
        s.onCompleted();
    }
}
