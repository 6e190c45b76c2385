/*
 * Makes a tap on the class list's header row run ChooseClassActivity.toggleAllClasses, which
 * selects or clears every class.
 */
package com.qualatec.cloudcampus.ui.common;

import android.view.View;

class ClassHeadClickListener implements View.OnClickListener {
    final ChooseClassActivity activity;

    ClassHeadClickListener(ChooseClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleAllClasses();
    }
}
