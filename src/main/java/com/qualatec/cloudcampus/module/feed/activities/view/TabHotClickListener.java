/*
 * Selects tab 1 when clicked and notifies the tab view's listener only if the selection actually
 * changes. The click event is reported every time, even when tab 1 was already selected.
 */
package com.qualatec.cloudcampus.module.feed.activities.view;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.module.report.ReportEvent;

class TabHotClickListener implements View.OnClickListener {
    final AmusementTabView tabView;

    TabHotClickListener(AmusementTabView amusementTabView){
        this.tabView = amusementTabView;
        Class<Hack> hackClass = Hack.class;
    }

    public
    void onClick(View v){
        if(tabView.selectedTab != 1){
            tabView.setTab(1);
            if(tabView.listener != null){
                tabView.listener.onTabChanged(1);
            }
        }
        ReportEvent.AMUSEMENT_DETAIL_PAGE_HOTBTN_CLICKED.sendEvent();

    }
}
