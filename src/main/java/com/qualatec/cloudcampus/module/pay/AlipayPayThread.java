/*
 * Runs one Alipay payment off the main thread, because PayTask.pay blocks until the user finishes
 * paying. The raw result is turned into JSON by AlipayManager.parseResult and passed in the
 * fromAli extra to WebActivity, which is started from this worker thread using the activity given
 * at construction.
 */
package com.qualatec.cloudcampus.module.pay;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.jsbridge.WebActivity;

class AlipayPayThread extends Thread {

    final AlipayManager parent;
    final Activity activity;
    final String orderString;

    AlipayPayThread(AlipayManager parent, Activity activity, String orderString) {
        this.parent = parent;
        this.activity = activity;
        this.orderString = orderString;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        AppLogger.debug(AlipayManager.TAG, "支付宝调用开始");
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderString);

        AppLogger.debug(AlipayManager.TAG, result);
        String json = parent.parseResult(result);

        AppLogger.debug(AlipayManager.TAG, "result json : " + json);


        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("fromAli", json);
        activity.startActivity(intent);

    }
}
