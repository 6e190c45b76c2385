/*
 * Opens the profile of the user who wrote a mini feed when its avatar is tapped. The hosting
 * activity comes from the adapter that built the row.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.view.View;

import com.qualatec.cloudcampus.module.feed.bean.MiniFeedBean;
import com.qualatec.cloudcampus.ui.IntentLauncher;

class AvatarClickListener implements View.OnClickListener {
    final MiniFeedAdapter adapter;
    final MiniFeedBean bean;
    
    AvatarClickListener(MiniFeedAdapter adapter,MiniFeedBean bean){
        this.adapter = adapter;
        this.bean = bean;
    }
    
    @Override
    public void onClick(View v) {
        // The numeric user id is converted to a string because enterUserProfile takes it in that
        // form.
        IntentLauncher.enterUserProfile(adapter.activity, String.valueOf(bean.miniFeed.user.userId));
    }
}
