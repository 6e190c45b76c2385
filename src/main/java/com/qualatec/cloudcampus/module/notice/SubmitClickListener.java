/*
 * Forwards a click to the choose-teacher pager's toggleSelectAll.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

class SubmitClickListener implements View.OnClickListener {
    final ChooseTeacherPager panel;

    SubmitClickListener(ChooseTeacherPager pager) {
        this.panel = pager;
        Class<Hack> hackClass = Hack.class;
    }

    public void onClick(View v) {
        this.panel.toggleSelectAll();
    }
}
