/*
 * Lets the user pick notice recipients on tabbed pages, one ChooseTeacherPager per group, and
 * returns the picks to the caller. initData reads the group titles from GroupCache and any earlier
 * selection from the intent; initViews builds the pages and the adapter that feeds them to the
 * ViewPager; onConfigLoaded refreshes the titles. When a page is shown, its earlier selection is
 * restored from chosenGroups and the prompt is recounted. The done button gathers each page's
 * picked names, its selection map and a combined flag count, and finishWithResult hands them back;
 * back and the left button return -1 with no data.
 */
package com.qualatec.cloudcampus.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.config.type.GroupCache;
import com.qualatec.cloudcampus.module.behavior.pages.PageFactory;
import com.qualatec.cloudcampus.module.notice.ChooseTeacherPager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.PagerTab;
import com.qualatec.thrift.cloudcampus.NoticeTarget;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseTeacherActivity extends TitleBarActivity {

    /**
     * Bundle key for the flag count built in onRightClick, which is -1 when nothing was picked.
     */
    public static final String EXTRA_SELECT_ALL_COUNT = "SELECT_ALL_COUNT";
    /**
     * 选择的老师
     */
    public static final String EXTRA_SELECT_TEC_BEAN = "SELECT_TEC_BEAN";
    /**
     * 选择的班级
     */
    public static final String EXTRA_SELECT_CLASS_BEAN = "SELECT_ClASS_BEAN";
    /**
     * Used for every result, the cancel paths included, so callers must test for it rather than
     * for RESULT_OK.
     */
    private static final int RESULT_CODE = 4;
    /**
     * Tab titles; the adapter takes its page count from this list, not from the number of pages
     * set up in initViews.
     */
    private List<String> pageTitles;
    private PageFactory<ChooseTeacherPager> pageGroups;
    private ChooseTeacherPagerAdapter pagerAdapter;

    @Bind(R.id.pager_choose_contact)
    ViewPager mPager;

    @Bind(R.id.tabs_choose_contact)
    PagerTab mPagerTab;

    @Bind(R.id.tv_choose_contact_prompt)
    TextView mTv_prompt;

    /**
     * Keyed by each page's getClassName(), with that page's getSelectedMap() as the value; it
     * comes in as "choosedGroup" and goes out as "SELECT_GROUP".
     */
    private Map<String, Map<String, List<Long>>> chosenGroups = null;

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleText("选择收件人");
        setRightText("完成");
    }

    @Override
    public void initViews() {
        // Two pages of the same class are registered with PageFactory, and getPage later reads
        // them by index.
        List<Class> pageClasses = new ArrayList<>();
        pageClasses.add(ChooseTeacherPager.class);
        pageClasses.add(ChooseTeacherPager.class);
        pageGroups = new PageFactory<>(this, pageClasses);

        pagerAdapter = new ChooseTeacherPagerAdapter();
        mPager.setAdapter(pagerAdapter);
        mPagerTab.setViewPager(mPager);
        mPagerTab.setCurrentTab(0);
    }

    @Override
    public void onRightClick(View v) {
        // Example: with the staff page partly selected and the class page fully selected, the
        // result is notice_all plus notice_allStudent_staff.
        int selectAllCount = NoticeTarget.notice_all.getValue();
        if (chosenGroups == null) {
            chosenGroups = new HashMap<>();
        }
        ArrayList<String> staffNames = new ArrayList<>();
        ArrayList<String> classNames = new ArrayList<String>();
        // The map is refilled from the pages on every tap, so entries that came in with the intent
        // and no longer match a page do not survive.
        chosenGroups.clear();
        for (int i = 0; i < pageGroups.getCount(); i++) {
            ChooseTeacherPager pager = pageGroups.getPage(i);
            chosenGroups.put(pager.getClassName(), pager.getSelectedMap());
            // Pages are told apart by their getClassName() text, so these literals must match what
            // ChooseTeacherPager returns.
            if (pager.getClassName().equals("选择教职工")) {
                staffNames.addAll(pager.getSelectedNames());
                if (!pager.isAllSelected()) selectAllCount += NoticeTarget.notice_allStudent_staff.getValue();
            } else if (pager.getClassName().equals("选择班级")) {
                classNames.addAll(pager.getSelectedNames());
                if (!pager.isAllSelected()) selectAllCount += NoticeTarget.notice_allStaff_student.getValue();
            }
        }

        // With no names picked on either page, the flags are dropped and -1 is sent, the same
        // value the cancel paths use.
        selectAllCount = (StringUtils.isEmpty(classNames) && StringUtils.isEmpty(staffNames)) ? -1 : selectAllCount;
        finishWithResult(selectAllCount, staffNames, classNames, chosenGroups);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_teacher;
    }

    @Override
    public void onLeftClick(View v) {
        // Cancelling sends -1 with null lists and map through the same result path as done.
        finishWithResult(-1, null, null, null);
    }

    @Override
    public void onBackPressed() {
        // Overridden so the back key also returns the custom cancel result.
        finishWithResult(-1, null, null, null);
    }

    @Override
    public List<UpdateType> getRequiredConfigs() {
        List<UpdateType> ls = new ArrayList<>();
        ls.add(UpdateType.UpdateReceiverList);
        return ls;
    }

    @Override
    public void onConfigLoaded() {
        // The same list object is kept and refilled because the adapter reads this field for its
        // count and titles.
        pageTitles.clear();
        pageTitles.addAll(GroupCache.getInstance().getGroupNames());
        // Setting the adapter again and re-linking the tab strip makes both rebuild for the new
        // titles.
        mPager.setAdapter(pagerAdapter);
        mPagerTab.setViewPager(mPager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null from the cache becomes an empty list, so getCount returns 0.
        pageTitles = GroupCache.getInstance().getGroupNames();
        if (pageTitles == null) {
            pageTitles = new ArrayList<>();
        }

        // Unchecked cast; a missing extra leaves the map null, and instantiateItem then restores
        // nothing.
        chosenGroups = (Map<String, Map<String, List<Long>>>) getIntent().getSerializableExtra("choosedGroup");
    }

    class ChooseTeacherPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Each position counted here must also exist in pageGroups, since instantiateItem and
            // destroyItem look pages up by the same index.
            return pageTitles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page's own view as the key, so identity is enough.
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageGroups.getPage(position).getView());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ChooseTeacherPager pager = pageGroups.getPage(position);
            View view = null;
            // A null page returns a null key and adds nothing to the container.
            if (StringUtils.isNotNull(pager)) {
                view = pager.getView();
                if (chosenGroups != null) {
                    // Restores the selection saved under this page's name; a missing entry passes
                    // null to loadGroups.
                    pager.loadGroups(chosenGroups.get(pager.getClassName()));
                    // Recounts across all pages so the prompt reflects what was just restored.
                    updatePrompt();
                }
                container.addView(view);
            }
            return view;
        }
    }

    public void finishWithResult(int selectAllCount, ArrayList<String> staffs, ArrayList<String> classes,
                                 Map<String, Map<String, List<Long>>> groups) {
        // The count and name lists go into a Bundle, while the map is added as a separate
        // Serializable extra; both end up in the same intent.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_SELECT_ALL_COUNT, selectAllCount);
        bundle.putStringArrayList(EXTRA_SELECT_TEC_BEAN, staffs);
        bundle.putStringArrayList(EXTRA_SELECT_CLASS_BEAN, classes);

        // The map is either the HashMap made in onRightClick or the serializable one read from the
        // intent, or null on cancel.
        intent.putExtra("SELECT_GROUP", (Serializable) groups);
        intent.putExtras(bundle);

        setResult(RESULT_CODE, intent);
        finish();
    }

    public void updatePrompt() {

        // Each count comes from the page with the matching name; a page with neither name adds
        // nothing.
        int staffCount = 0;
        int classCount = 0;
        for (int i = 0; i < pageGroups.getCount(); i++) {
            ChooseTeacherPager pager = pageGroups.getPage(i);
            if (pager.getClassName().equals("选择教职工")) {
                staffCount = pager.getSelectedCount();
            } else if (pager.getClassName().equals("选择班级")) {
                classCount = pager.getSelectedCount();
            }
        }
        if (staffCount + classCount > 0) {
            // Example: 2 staff and 3 classes fill the format string's two slots with 2 and 3; with
            // nothing picked, a fixed hint is shown.
            mTv_prompt.setText(String.format(getString(R.string.leader_notice_prompt), staffCount, classCount));
        } else {
            mTv_prompt.setText(getString(R.string.choose_contact));
        }
    }

}
