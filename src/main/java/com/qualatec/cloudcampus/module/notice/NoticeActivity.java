/*
 * Hosts the notice screen, which has two tabbed pages, one for class notices and one for school
 * notices, each with a badge for new items. initData orders the pages by role: staff see school
 * notices first and every other role sees class notices first. It records each page's position in
 * schoolNoticeIndex and classNoticeIndex, and every later lookup uses these. Event bus messages
 * and onResume toggle the badges, newly posted notices are inserted into the matching page, and
 * results from the publish screen either reset, reposition or update the pages.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.event.ClearCountEvent;
import com.qualatec.cloudcampus.module.behavior.pages.PageFactory;
import com.qualatec.cloudcampus.module.push.CountBean;
import com.qualatec.cloudcampus.module.push.PushCountHelper;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.util.ResourceUtils;
import com.qualatec.cloudcampus.util.ScreenUtil;
import com.qualatec.cloudcampus.view.BadgeView;
import com.qualatec.cloudcampus.view.PagerTab;
import com.qualatec.thrift.cloudcampus.NoticeFeed;
import com.qualatec.thrift.cloudcampus.PostNoticeFeedRsp;
import com.qualatec.thrift.cloudcampus.PostSchoolNoticeRsp;
import com.qualatec.thrift.cloudcampus.SchoolNoticeFeed;
import com.qualatec.thrift.cloudcampus.Tip;
import com.qualatec.thrift.cloudcampus.UserRole;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表
 */
public class NoticeActivity extends TitleBarActivity {
    /**
     * Names the page to open first. initData only compares the value with "main.schoolNotice"; any
     * other non-empty value selects the class page.
     */
    public static final String NOTICE_TYPE_KEY = "notice_type";
    public static final String SCHOOL_NOTICE_TYPE = "schoolNotice";
    public static final String CLASS_NOTICE_TYPE = "classNotice";
    @Bind(R.id.tabs_homework)
    PagerTab mPagerTab;
    @Bind(R.id.pager_homework)
    ViewPager mViewPager;

    public static final int REQUEST_CODE_PUBLISH = 4;
    private static final String TAG = NoticeActivity.class.getSimpleName();
    private Tip tip;
    private UserRole userRole;
    /**
     * pageClasses and pageTitles are filled in parallel in initData, so position i in both lists
     * describes the same page.
     */
    private ArrayList<Class> pageClasses = new ArrayList<>();
    private ArrayList<String> pageTitles = new ArrayList<>();
    PageFactory<NoticeListPager> noticePagers;
    /**
     * getTabView adds one badge per tab in creation order, so badge i belongs to tab i.
     */
    private List<BadgeView> tabBadges = new ArrayList<>();
    /**
     * Placeholders until initData assigns the indexes for the user's role.
     */
    private int schoolNoticeIndex = 0;
    private int classNoticeIndex = 1;
    /**
     * Index of the page shown first, which onActivityResult also acts on. It is 0 unless the
     * intent names a notice type.
     */
    int currentPage;

    public NoticeActivity() {
        Class<Hack> c = Hack.class;
    }

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleText(getResources().getString(R.string.notice));
        // Only teachers and staff get the publish action in the title bar.
        if (UserRole.Teacher == userRole || UserRole.Staff == userRole) {
            setRightText(ResourceUtils.getString(R.string.publish_notice));
        }
    }

    @Override
    public void onRightClick(View rightTv) {
        ReportEvent.PREVIEW_NOTICE_TEACHER.sendEvent();
        Intent intent = new Intent(this, NoticePublishActivity.class);
        intent.putExtra("type", 20);
        // Opens the publish screen for a result, and onActivityResult reacts to the result code
        // that screen sets.
        startActivityForResult(intent, 8);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        userRole = AccountManager.getInstance().getUserRole();
        // For staff, the titles are [school, class], so schoolNoticeIndex is 0 and
        // classNoticeIndex is 1. For every other role, the order and both indexes are swapped.
        if (UserRole.Staff.equals(userRole)) {
            pageTitles.add(ResourceUtils.getString(R.string.school_notice));
            pageClasses.add(SchoolNoticeListPage.class);
            schoolNoticeIndex = 0;

            pageTitles.add(ResourceUtils.getString(R.string.class_notice));
            pageClasses.add(NoticeListFragment.class);
            classNoticeIndex = 1;
        } else {
            pageTitles.add(ResourceUtils.getString(R.string.class_notice));
            pageClasses.add(NoticeListFragment.class);
            classNoticeIndex = 0;
            pageTitles.add(ResourceUtils.getString(R.string.school_notice));
            pageClasses.add(SchoolNoticeListPage.class);
            schoolNoticeIndex = 1;
        }

        if (null != getIntent()) {
            String type = getIntent().getStringExtra(NOTICE_TYPE_KEY);
            if (StringUtils.isNotEmpty(type)) {
                // For example, type "main.schoolNotice" for a teacher gives currentPage 1.
                currentPage = type.equals("main.schoolNotice") ? schoolNoticeIndex : classNoticeIndex;
            }
        }
        // Built only after both lists are complete, so the factory's page order matches
        // pageTitles.
        noticePagers = new PageFactory<>(this, pageClasses);
    }

    @Override
    public void initViews() {
        super.initViews();
        mViewPager.setAdapter(new NoticePagerAdapter());
        mPagerTab.setViewPager(mViewPager);
        // Opens on the tab chosen in initData.
        mPagerTab.setCurrentTab(currentPage);
        mPagerTab.setOnPageChangeListener(new NoticePageChangeListener(this));
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    public void onEventMainThread(ClearCountEvent event) {
        if (null != event) {
            // The event key selects the tab, and the badge follows CountBean's new-message state
            // for that key after the clear.
            if (event.key.equals("main.classNotice")) {
                setBadgeVisible(classNoticeIndex, CountBean.isNewMsg(event.key));
            } else if (event.key.equals("main.schoolNotice")) {
                setBadgeVisible(schoolNoticeIndex, CountBean.isNewMsg(event.key));
            }
        }
    }

    public void onEventMainThread(PostNoticeFeedRsp rsp) {
        NoticeFeed feed = rsp.getNoticeFeed();
        // A newly posted class notice is wrapped the same way as stored beans, added to the class
        // page, and the pager switches to that page.
        NoticeBean fb = new NoticeBean(feed.noticeId, feed.createTime, feed);
        NoticeListPager noticePager = noticePagers.getPage(classNoticeIndex);
        noticePager.addItem(fb);
        mViewPager.setCurrentItem(classNoticeIndex);
    }

    public void onEventMainThread(PostSchoolNoticeRsp rsp) {
        SchoolNoticeFeed feed = rsp.getNotice();
        // Adds the school notice only when StringUtils judges the feed non-empty; otherwise the
        // pages are left unchanged.
        if (StringUtils.isNotEmpty(feed)) {
            SchoolNoticeBean b = new SchoolNoticeBean(feed.noticeId, feed.createTime, feed);
            NoticeListPager noticePager = noticePagers.getPage(schoolNoticeIndex);
            noticePager.addItem(b);
            mViewPager.setCurrentItem(schoolNoticeIndex);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both badges are re-evaluated from the pending push counts each time the screen comes
        // back to the front.
        setBadgeVisible(classNoticeIndex, PushCountHelper.hasNewCount("main.classNotice"));
        setBadgeVisible(schoolNoticeIndex, PushCountHelper.hasNewCount("main.schoolNotice"));
    }

    public void setBadgeVisible(int index, boolean isShow) {
        AppLogger.debug(TAG, "showBadge:" + index + ",isShow:" + isShow);
        // Throws IndexOutOfBoundsException if getTabView has not yet created a badge for this
        // index.
        BadgeView b = tabBadges.get(index);
        if (isShow) {
            b.show();
        } else {
            b.hide();
        }

    }

    public void setTip(Tip tip) {
        this.tip = tip;
    }

    private class NoticePagerAdapter extends PagerAdapter implements PagerTab.TabProvider {
        private NoticePagerAdapter() {
            Class<Hack> c = Hack.class;
        }

        @Override
        public int getCount() {
            return pageTitles.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's view is returned from instantiateItem, so the key object is the view
            // itself.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the page's view is removed from the container.
            container.removeView(noticePagers.getPage(position).getView());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            // When the factory gives no page for a position, nothing is added and null is
            // returned.
            if (StringUtils.isNotEmpty(noticePagers.getPage(position))) {
                view = noticePagers.getPage(position).getView();
                container.addView(view);
            }
            return view;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

        @Override
        public View getTabView(int position) {
            View tabView = View.inflate(NoticeActivity.this, R.layout.tab_notice, null);
            TextView tabItemText = (TextView) tabView.findViewById(R.id.tv_tabs_notice);
            tabItemText.setText(getPageTitle(position));
            View tabItemParent = tabView.findViewById(R.id.ll_tabs_notice);
            BadgeView badgeView = new BadgeView(NoticeActivity.this, tabItemParent);
            // Places the badge inside the tab, with the offsets converted from dp to pixels.
            badgeView.setBadgeMargin(ScreenUtil.dipToPx(28.0F), ScreenUtil.dipToPx(0.0F));
            tabBadges.add(badgeView);
            return tabView;
        }
    }


    public Tip getTip() {
        return tip;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three cases are checked in order, and only when a page exists at currentPage. Result
        // REQUEST_CODE_EDIT (100), which the publish screen sets after a successful post, shows
        // the success dialog, jumps to the page for the user's role and scrolls that list to the
        // top. Results 4 or 3, the same values as TYPE_CLASS_NOTICE and TYPE_NOTICE from
        // NotFinishedFeedActivity.finish, reset the current page's list controller. Otherwise, a
        // REQUEST_CODE_PUBLISH request updates the unchecked bar on every page.
        if (StringUtils.isNotEmpty(noticePagers.getPage(currentPage)) && resultCode == NoticePublishActivity.REQUEST_CODE_EDIT) {
            showDelayedDialog(R.string.notice_send_success, R.drawable.dialog_success);
            // Staff go to the school page and other roles to the class page, the same split that
            // NoticePublishActivity.postRefreshEvent uses.
            currentPage = userRole.equals(UserRole.Staff) ? schoolNoticeIndex : classNoticeIndex;
            // Passing false switches pages without the scroll animation.
            mViewPager.setCurrentItem(currentPage, false);
            noticePagers.getPage(currentPage).getListView().setSelection(0);
        } else if (StringUtils.isNotEmpty(noticePagers.getPage(currentPage)) && (resultCode == 4 || resultCode == 3)) {
            noticePagers.getPage(currentPage).getListController().reset();
        } else if (StringUtils.isNotEmpty(noticePagers.getPage(currentPage)) && requestCode == REQUEST_CODE_PUBLISH) {
            for (int i = 0; i < noticePagers.getCount(); i++) {
                noticePagers.getPage(i).updateUncheckBar();
            }
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }
}
