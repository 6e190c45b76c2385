/*
 * Finds the pager and tab indicator of the address home screen in its layout and assigns them to
 * the activity; unbind clears both fields again.
 */
package com.qualatec.cloudcampus.ui.address;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class AddressHomeActivity$$ViewBinder<T extends AddressHomeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView reports the quoted field name when the id is missing, so a layout lacking
     * either view fails here at bind time rather than later.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vPager_activity_address_content, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.vPager_activity_address_content, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    }

    @Override public void unbind(T target) {
        target.mViewPager = null;
        target.mIndicator = null;
    }
}
