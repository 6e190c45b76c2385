package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener{
    final HomeworkCheckDetailActivity activity;
    PageChangeListener(HomeworkCheckDetailActivity a){
        activity=a;
    }
    @Override
    public void onPageScrolled(int position, float offsetPercent, int ppo) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.mPageIndicator.setCurrentPage(position);
        activity.currentPage=position;
        activity.showAnswer=false;
        activity.refreshRightIcon();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
