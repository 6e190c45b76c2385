package com.qualatec.cloudcampus.view;

/**
 * Moves a {@link HeadViewPager} one page on.
 */
class AutoScrollRunnable implements Runnable {
    final HeadViewPager pager;

    AutoScrollRunnable(HeadViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.scrollOnce();
    }
}
