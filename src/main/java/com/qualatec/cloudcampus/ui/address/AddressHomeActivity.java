/*
 * Hosts a two-tab pager for the address book, with the institution page first and the
 * recent-contacts page second. initData builds the page factory from the ordered fragment classes
 * before initViews attaches the adapter, so pager positions 0 and 1 map to those classes in that
 * order. The indicator and AddressPageChangeListener keep currentPage in step with the pager.
 * Every resume reloads the contacts page so that it picks up changes made elsewhere.
 */
package com.qualatec.cloudcampus.ui.address;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.behavior.pages.BasePage;
import com.qualatec.cloudcampus.module.behavior.pages.PageFactory;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.PagerTab;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.util.ArrayList;
import java.util.List;

public class AddressHomeActivity extends TitleBarActivity{
    @Bind(R.id.vPager_activity_address_content)
    ViewPager mViewPager;
    @Bind(R.id.indicator)
    PagerTab mIndicator;

    private PageFactory<BasePage> pagerManager;
    /**
     * Tab labels; their count sets the pager's page count, so they must stay aligned one-to-one
     * with fragmentClasses.
     */
    private String[] titles = new String[] { "通讯录", "最近通话" };
    /**
     * Order matters: getContactsFragment assumes index 1 holds ContactsFragment, and the pager
     * assumes index 0 holds the institution page.
     */
    private List<Class> fragmentClasses = new ArrayList<>();
    /**
     * Starts on the first tab; AddressPageChangeListener writes the selected index back here.
     */
    int currentPage = 0;

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleRes(R.string.address_list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        fragmentClasses.add(InstitutionFragment.class);
        fragmentClasses.add(ContactsFragment.class);
        pagerManager = new PageFactory(this, fragmentClasses);
    }

    @Override
    public void initViews() {
        mViewPager.setAdapter(new AddressPagerAdapter());
        mIndicator.setViewPager(mViewPager);
        mIndicator.setCurrentTab(currentPage);
        mIndicator.setOnPageChangeListener(new AddressPageChangeListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, for example after a call placed from the contacts
        // list has added an entry.
        if (getContactsFragment() != null) {
            getContactsFragment().loadContacts();
        }
    }

    /**
     * Yields null when page 1 is missing or is not a ContactsFragment, so callers must check
     * before use.
     */
    private ContactsFragment getContactsFragment() {
        BasePage page = pagerManager.getPage(1);
        return page instanceof ContactsFragment ? (ContactsFragment) page : null;
    }

    private class AddressPagerAdapter extends android.support.v4.view.PagerAdapter {

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the cached page view; the factory keeps the page, so instantiateItem can add
            // the same view again later.
            container.removeView(pagerManager.getPage(position).getView());
        }

        /**
         * Returns the page view itself as the key, which isViewFromObject then matches by
         * identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BasePage page = pagerManager.getPage(position);
            View view = pagerManager.getPage(position).getView();
            container.addView(view);
            return view;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

    @Override
    public List<UpdateType> getRequiredConfigs() {
        List<UpdateType> requiredConfigs = new ArrayList<>();
        requiredConfigs.add(UpdateType.UpdateAddressBook);
        return requiredConfigs;
    }
}
