/*
 * Shows a hint page after a feed is first collected. onCreate sets the layout and binds it, which
 * routes the button's click to onClick, and that click closes the activity.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;

/**
 * 第一次收藏Feed提示页面
 */
public class FirstCollectFeedHelperActivity extends android.support.v7.app.AppCompatActivity {

    public FirstCollectFeedHelperActivity() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_collect_feed_helper);
        // Binding must follow setContentView, because the button is looked up in the content view.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.button)
    public void onClick(View view) {
        finish();
    }
}
