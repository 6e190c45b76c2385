/*
 * A Handler subclass whose handleMessage reads the message's what code into a local variable.
 */
package com.qualatec.cloudcampus.module.score;

import android.os.Handler;
import android.os.Message;

final class ScoreHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
    }
}
