/*
 * Selects tab 0 when clicked and notifies the tab view's listener only if the selection actually
 * changes. The click event is reported every time, even when tab 0 was already selected.
 */
package com.qualatec.cloudcampus.module.feed.activities.view;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.module.report.ReportEvent;

class TabAllClickListener implements View.OnClickListener {
    final AmusementTabView tabView;

    TabAllClickListener(AmusementTabView amusementTabView){
        this.tabView = amusementTabView;
        Class<Hack> hackClass = Hack.class;
    }

    public
    void onClick(View v){
        if(tabView.selectedTab != 0){
            tabView.setTab(0);
            if(tabView.listener != null){
                tabView.listener.onTabChanged(0);
            }
        }
        ReportEvent.AMUSEMENT_DETAIL_PAGE_NEWBTN_CLICKED.sendEvent();
    }
}
