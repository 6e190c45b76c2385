/*
 * Forwards each click on its view to the held detail activity's startPublish, keeping no other
 * state.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.view.View;

class AmusementClickListener implements View.OnClickListener {
    final AmusementDetailActivity activity;

    AmusementClickListener(AmusementDetailActivity activity){
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.startPublish();
    }
}
