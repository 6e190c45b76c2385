/*
 * Header with two tabs, newest and hottest. setTab gives the chosen tab the primary color and its
 * underline, greys the other tab, hides its line and records the choice in selectedTab. Taps on
 * the two labels go to TabAllClickListener and TabHotClickListener, which receive this view. The
 * TabChangedListener is only stored here.
 */
package com.qualatec.cloudcampus.module.feed.activities.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;

public class AmusementTabView extends LinearLayout {


    private TextView newTab;//最新
    private TextView hotTab;//最热
    private View newLine;
    private View hotLine;

    /**
     * Starts as TAB_NEW, but the tab colors stay as the layout defines them until setTab runs.
     */
    int selectedTab = 0;

    public static final int TAB_NEW = 0;
    public static final int TAB_HOT = 1;

    TabChangedListener listener;

    public AmusementTabView(Context context) {
        super(context);
        initView(context);
        Class<Hack> hackClass = Hack.class;
    }

    public AmusementTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        Class<Hack> hackClass = Hack.class;
    }

    private void initView(Context context) {
        // Inflated with no root and then added, so the findViewById calls below search the added
        // child.
        View v = View.inflate(context, R.layout.amusement_detail_tab_view, null);
        addView(v);
        newTab = (TextView) findViewById(R.id.tv_most_new);
        newLine = findViewById(R.id.line_new);
        hotTab = (TextView) findViewById(R.id.tv_most_hot);
        hotLine = findViewById(R.id.line_hot);
        bindClicks();
    }

    private void bindClicks() {
        newTab.setOnClickListener(new TabAllClickListener(this));
        hotTab.setOnClickListener(new TabHotClickListener(this));
    }


    public void setTabChangedListener(TabChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Any value other than TAB_NEW or TAB_HOT changes nothing. No listener is called here.
     */
    public void setTab(int tabIndex) {
        if (tabIndex == TAB_NEW) {
            selectedTab = TAB_NEW;

            newTab.setTextColor(getResources().getColor(R.color.primary));
            newLine.setVisibility(VISIBLE);

            hotTab.setTextColor(getResources().getColor(R.color.grey));
            hotLine.setVisibility(GONE);

        } else if (tabIndex == TAB_HOT) {
            selectedTab = TAB_HOT;

            hotTab.setTextColor(getResources().getColor(R.color.primary));
            hotLine.setVisibility(VISIBLE);

            newTab.setTextColor(getResources().getColor(R.color.grey));
            newLine.setVisibility(GONE);

        }
    }

    public interface TabChangedListener {
        public void onTabChanged(int position);
    }
}
