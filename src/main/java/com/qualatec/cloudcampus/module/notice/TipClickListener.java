/*
 * Marks the tip as shown on the page, then opens the tip's URL in WebActivity for a result with
 * request code 4, using the page's host activity.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.thrift.cloudcampus.Tip;

class TipClickListener implements View.OnClickListener {

    final NoticeListPager pager;
    final Tip tip;
    TipClickListener(NoticeListPager pager, Tip tip) {
        this.pager = pager;
        this.tip = tip;
    }

    @Override
    public void onClick(View v) {
        pager.markTipShown();
        // pager.activity is cast to Context here and to NoticeActivity to start the screen, so it
        // must be a NoticeActivity.
        Intent intent = new Intent((Context) pager.activity, WebActivity.class);
        intent.putExtra("URL", tip.url);
        ((NoticeActivity) pager.activity).startActivityForResult(intent, 4);
    }
}
