/*
 * Shows one homework's papers as swipeable pages with a page indicator, and lets the user rotate
 * the current page, toggle its check marks, open wrong-mark feedback, or take or refuse the
 * homework. initViews installs the adapter and, when the intent gave a positive id, requests the
 * detail; DetailLoadAction stores it in detail and calls onDetailLoaded to rebuild pages,
 * indicator and toolbar. The page handlers pick the current page from layouts by currentPage and
 * return early when none is selected or its slot is empty.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.collect.Lists;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.manger.VoicePlayer;
import com.qualatec.cloudcampus.module.homeworkCheck.view.HomeworkCheckDetailLayout;
import com.qualatec.cloudcampus.module.homeworkCheck.view.MatrixInterceptViewPager;
import com.qualatec.cloudcampus.module.homeworkCheck.view.ToolbarStateController;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.PageIndicatorView;
import com.qualatec.thrift.homeworkcheck.GetHomeworkDetailRsp;

import java.util.List;

public class HomeworkCheckDetailActivity extends TitleBarActivity {

    /** 试卷列表 **/
    @Bind(R.id.viewpager)
    MatrixInterceptViewPager mViewPager;

    private PagerAdapter pagerAdapter;

    /** 底部标示器 **/
    @Bind(R.id.pageindicator)
    PageIndicatorView mPageIndicator;

    /** 底部Toolbar **/
    @Bind(R.id.homeworkcheck_detail_toolbar)
    View mToolbar;

    /**
     * Pages currently created by the adapter. instantiateItem stores each page at its position and
     * destroyItem clears that slot, so an entry can be null.
     */
    private List<View> layouts = Lists.newArrayList();

    public static final String HOMEWORK_ID = "homeworkId";
    /**
     * Zero means no id was passed, and initViews then makes no request.
     */
    long homeworkId = 0;

    /**
     * Null until DetailLoadAction stores the response; the adapter, toolbar and button handlers
     * check it first.
     */
    GetHomeworkDetailRsp detail = null;

    /**当前试卷*/
    int currentPage = -1;

    /**是否显示答案*/
    boolean showAnswer = false;

    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.homework_check_detail_title);
        showBackButton();
        setRightIcon(R.drawable.ic_show_normal);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_homeworkcheck_detail;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        parseIntent();
    }

    /**获取传递的参数**/
    private void parseIntent() {
        Intent src = getIntent();
        if (src.hasExtra(HOMEWORK_ID)) {
            homeworkId = src.getLongExtra(HOMEWORK_ID, 0);
        }
    }

    private void requestDetail() {
        // DetailLoadAction stores the response and calls onDetailLoaded; ErrorLogAction receives
        // any failure.
        RequestManager.getInstance().getHomeworkDetail(homeworkId)
                .subscribe(new DetailLoadAction(this), new ErrorLogAction(this));
    }

    ToolbarStateController toolbarController;

    /**
     * 试卷列表适配器
     */
    private class PaperPagerAdapter extends PagerAdapter {

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged destroy and recreate all
            // pages, so no page built from earlier data is reused.
            return POSITION_NONE;
        }

        // 总页数
        @Override
        public int getCount() {
            if (detail != null)
                return detail.getPaperList().size();
            else
                return 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            HomeworkCheckDetailLayout paperLayout = new HomeworkCheckDetailLayout(HomeworkCheckDetailActivity.this);
            container.addView(paperLayout);
            paperLayout.getImageView().setOnMovingListener(mViewPager);
            paperLayout.setPaperBean(detail.getPaperList().get(position));
            // Pads layouts with nulls so set(position) stays in range; with size 1 and position 3,
            // three nulls are added (size 4) and slot 3 is then filled.
            while (layouts.size() <= position) {
                layouts.add(null);
            }
            layouts.set(position, paperLayout);
            return paperLayout;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if(container instanceof ViewPager && object instanceof View){
                ((ViewPager) container).removeView((View) object);
                // The page is found by identity rather than by position, and its slot is nulled
                // instead of removed so later pages keep their indexes.
                int index = layouts.indexOf(object);
                if (index >= 0) {
                    layouts.set(index, null);
                }
            }
        }

    }

    /**
     * 数据加载完成后刷新试卷列表和底部Toolbar
     */
    final void onDetailLoaded() {
        if (detail != null) {
            // Must run after detail is set: the adapter's count and POSITION_NONE then rebuild
            // every page from the new paper list.
            pagerAdapter.notifyDataSetChanged();
            mPageIndicator.setTotalPage(detail.getPaperList().size());
            // With an empty paper list currentPage keeps its old value, -1 on a first load, so the
            // page-based buttons do nothing.
            if (detail.getPaperList().size() > 0) {
                mViewPager.setCurrentItem(0);
                currentPage = 0;
            }
        }
        updateToolbar();
    }

    private void updateToolbar() {
        if (detail != null) {
            mToolbar.setVisibility(View.VISIBLE);
            toolbarController.setState(1);
            toolbarController.updateButtons(detail.getState());
        } else {
            // INVISIBLE rather than GONE, so the toolbar keeps its space while hidden.
            mToolbar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRightClick(View v) {
        // Rejects the -1 no-selection value and any page index not yet recorded in layouts.
        if (currentPage < 0 || currentPage >= layouts.size()) {
            return;
        }
        HomeworkCheckDetailLayout currentPaperLayout = (HomeworkCheckDetailLayout) layouts.get(currentPage);
        if (currentPaperLayout != null) {
            // Receives showAnswer before the toggle below: on the first click the page gets false,
            // then showAnswer becomes true and the icon switches to ic_show_disable. The flag is
            // one value for all pages.
            currentPaperLayout.setCheckMarkVisible(showAnswer);
        }
        showAnswer = !showAnswer;
        refreshRightIcon();
    }

    final void refreshRightIcon() {
        setRightIcon(showAnswer ? R.drawable.ic_show_disable : R.drawable.ic_show_normal);
    }

    @OnClick(R.id.btn_rotate)
    public void onClickRotateBtn(View v) {
        if (currentPage < 0 || currentPage >= layouts.size()) {
            return;
        }
        HomeworkCheckDetailLayout currentPaperLayout = (HomeworkCheckDetailLayout) layouts.get(currentPage);
        // A destroyed page leaves a null slot, so nothing is rotated for it.
        if (currentPaperLayout != null) {
            // Each click turns the current page a further 90 degrees.
            currentPaperLayout.addRotation(90);
        }
    }

    @OnClick(R.id.btn_feedback)
    public void onClickFeedbackBtn(View v) {
        // Also requires currentPage to index the paper list and the page to still exist in
        // layouts, since its rotation is read below.
        if (detail == null || currentPage < 0 || currentPage >= layouts.size()
                || currentPage >= detail.getPaperList().size() || layouts.get(currentPage) == null) {
            return;
        }
        Intent it = new Intent(this, WrongMarkActivity.class);
        // WrongMarkActivity reads these two extras in readPaperExtras and adds the angle to its
        // own page, so it opens with the same rotation.
        it.putExtra(WrongMarkActivity.PAPER_ID, detail.getPaperList().get(currentPage).getPaperId());
        it.putExtra(WrongMarkActivity.PAPER_ANGLE, ((HomeworkCheckDetailLayout) layouts.get(currentPage)).getRotateAngle());
        startActivity(it);
    }

    @OnClick(R.id.btn_take)
    public void onClickTakeBtn(View v) {
        //点击接单
        if (detail != null) {
            // A positive click is handled by AdoptDialogClickListener; the dialog is shown at once
            // and then passed to addDialog.
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(R.string.homework_check_detail_take_dialog_title)
                    .customView(R.layout.homeworkcheck_detail_take_dialog, true)
                    .positiveText(R.string.homework_check_detail_take_dialog_positive)
                    .onPositive(new AdoptDialogClickListener(this))
                    .negativeText(R.string.cancel)
                    .show();
            addDialog(dialog);
        }
    }

    @OnClick(R.id.btn_refuse)
    public void onClickRefuseBtn(View v) {
        if (detail != null) {

            // build() instead of show() leaves the dialog unshown so a footer label can be added
            // to its list first; the first refuse reason starts selected.
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(R.string.homework_check_detail_refuse_dialog_title)
                    .items(detail.getRefuseReasons())
                    .itemsCallbackSingleChoice(0, new RefuseReasonSelector(this))
                    .positiveText(R.string.homework_check_detail_refuse_dialog_positive)
                    .onPositive(new RefuseDialogClickListener(this))
                    .negativeText(R.string.cancel)
                    .build();
            if(dialog.getListView() != null){
                TextView label = new TextView(this);
                label.setText(R.string.homework_check_detail_refuse_dialog_content);
                dialog.getListView().addFooterView(label);
            }
            dialog.show();
            addDialog(dialog);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The adapter is attached before the request is made, so onDetailLoaded has an adapter to
        // notify.
        pagerAdapter = new PaperPagerAdapter();
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new PageChangeListener(this));
        toolbarController = new ToolbarStateController(mToolbar);
        if (homeworkId > 0) {
            requestDetail();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the shared voice player before the base teardown runs.
        VoicePlayer.getInstance().release();
        super.onDestroy();
    }

}
