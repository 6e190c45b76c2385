/*
 * Binds one child's click to LinearPageIndicator.onItemClick with that child's page index, which
 * is fixed when notifyDataSetChanged makes the child.
 */
package com.qualatec.cloudcampus.view.indicator;

import android.view.View;

/**
 * A tap on the child of one page of a {@link LinearPageIndicator}.
 */
class IndicatorItemClickListener implements View.OnClickListener {
    final LinearPageIndicator indicator;
    final int index;

    IndicatorItemClickListener(LinearPageIndicator indicator, int index) {
        this.indicator = indicator;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        indicator.onItemClick(index);
    }
}
