/*
 * Shows which recipients have read one school notice. initData reads the notice id, and initViews
 * attaches the grid adapter to feedbackList and then requests feedback, whose callback passes the
 * response to showFeedback. A non-empty list shows a grid of names colored by finished state plus
 * a read/total summary. An empty list instead shows a circular progress ring animated from 0 up to
 * completionRate by a Handler that re-posts itself every 8 ms. The handler holds the activity
 * weakly, and onDestroy drops its pending messages.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.HoloCircularProgressBar;
import com.qualatec.cloudcampus.view.LineGridView;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.GetSchoolNoticeFeedBackRsp;
import com.qualatec.thrift.cloudcampus.SchoolNoticeFeedback;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SchoolNoticeFeedbackActivity extends TitleBarActivity {

    /**
     * When the extra is missing, noticeId falls back to 0.
     */
    public static final String NOTICE_ID_EXTRA = "notice_id";
    private static final int MSG_UPDATE_PROGRESS = 10021;
    @Bind(R.id.tv_school_feedback_check_summary)
    TextView mTv;
    @Bind(R.id.gridView_school_feedback)
    LineGridView mLineGridView;
    @Bind(R.id.ll_school_feedback)
    View ll_gridLayout;
    @Bind(R.id.rl_school_feedback)
    View rl_progressLayout;
    @Bind(R.id.tv_school_feedback_prompt)
    TextView mprogress_prompt;
    private long noticeId;
    private HoloCircularProgressBar progressBar;
    @Bind(R.id.textview_rate)
    TextView textViewRate;
    /**
     * Incremented by countReaders for each finished feedback.
     */
    private int readCount;
    private List<SchoolNoticeFeedback> feedbackList;
    /**
     * Fraction from 0 to 1 currently drawn on the ring. It steps toward completionRate.
     */
    private double displayRate = 0.0;
    /**
     * Target fraction for the ring. showFeedback reads it but does not set it.
     */
    double completionRate;
    /**
     * A static handler with a weak reference, so queued animation messages do not keep the
     * activity alive.
     */
    private final FeedbackHandler handler = new FeedbackHandler(this);

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleText(getString(R.string.notice_feedback));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        noticeId = getIntent().getLongExtra(NOTICE_ID_EXTRA, 0);
        feedbackList = new ArrayList<>();
    }

    @Override
    public void initViews() {
        super.initViews();
        progressBar = (HoloCircularProgressBar) findViewById(R.id.holoCircularProgressBar);
        // The adapter wraps the same feedbackList instance, so showFeedback refills it in place
        // and only needs notifyDataSetChanged.
        mLineGridView.setAdapter(new FeedbackAdapter(SchoolNoticeFeedbackActivity.this, R.layout.item_grid_homework_feedback,
                feedbackList));
        // The request starts after the adapter is installed, so the callback can update it.
        loadNoticeFeedback();
    }

    private void loadNoticeFeedback() {
        showProgressDialog(R.string.homework_feedback_request);
        RequestManager.getInstance().requestSchoolNoticeFeedBack(
                new SchoolNoticeFeedbackLoadCallback(SchoolNoticeFeedbackActivity.this), noticeId);
    }

    void showFeedback(GetSchoolNoticeFeedBackRsp feedBackRsp) {
        feedbackList.clear();
        // getFeedBackList must not be null here, because addAll throws on null.
        feedbackList.addAll(feedBackRsp.getFeedBackList());
        // 反馈状态序列为空时显示进度条
        if (StringUtils.isEmpty(feedbackList)) {
            rl_progressLayout.setVisibility(View.VISIBLE);
            ll_gridLayout.setVisibility(View.INVISIBLE);
            // A positive rate starts the animation after 200 ms. Otherwise the ring and the text
            // are set to zero at once.
            if (completionRate > 0.00) {
                handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 200);
            } else {
                progressBar.setProgress(0);
                textViewRate.setText("0%");
            }
            // The percentage is rounded with no decimals. For example, completionRate 0.456 gives
            // 45.6 and prints "46".
            mprogress_prompt.setText(String.format(getResources().getString(R.string.tv_school_feedback_prompt),
                    String.format("%.0f", 100 * (float) completionRate)));
        } else {
            rl_progressLayout.setVisibility(View.INVISIBLE);
            ll_gridLayout.setVisibility(View.VISIBLE);
            countReaders(feedbackList);
            // For example, 3 finished entries out of 5 gives "3/5人确认已读".
            mTv.setText(String.format("%d/%d人确认已读", readCount, feedbackList.size()));
            ((BaseAdapter) mLineGridView.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * Adds to readCount without resetting it first.
     */
    private void countReaders(List<SchoolNoticeFeedback> feedbackList) {
        for (SchoolNoticeFeedback feedback : feedbackList) {
            if (feedback.isFinished()) {
                readCount++;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schoolnotice_feedback;
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public List<UpdateType> getRequiredConfigs() {
        List<UpdateType> res = new ArrayList<UpdateType>();
        res.add(UpdateType.UpdateAddressBook);
        return res;
    }

    /**
     * Advances the ring one step toward completionRate. The step size depends on progress so far,
     * measured as displayRate/completionRate rounded to hundredths. For example, with
     * completionRate 0.6, displayRate 0 gives a ratio of 0 and steps by 0.01. Once displayRate
     * reaches 0.16, the ratio is 0.27 and steps become 0.03. The division is safe because entering
     * requires completionRate > displayRate, and displayRate is never negative.
     */
    private void animateProgress() {
        if (completionRate > displayRate) {
            float result = (float) (Math.round(displayRate / completionRate * 100)) / 100;
            if (0.25 < result) {
                displayRate += 0.03f;
            } else if (0.75 < result) {
                displayRate += 0.06f;
            } else {
                displayRate += 0.01;
            }
            // Clamping stops the last step from going past the target.
            if (displayRate > completionRate) {
                displayRate = completionRate;
            }
            progressBar.setProgress((float) displayRate);
            textViewRate.setText(String.format("%.0f", displayRate * 100) + "%");
        }
        // The animation re-posts itself every 8 ms until displayRate equals completionRate.
        if (displayRate < completionRate) {
            handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 8);
        }
    }

    private static class FeedbackHandler extends Handler {

        private WeakReference<SchoolNoticeFeedbackActivity> activityRef;

        public FeedbackHandler(SchoolNoticeFeedbackActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the activity has been garbage collected are dropped.
            if (activityRef.get() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    activityRef.get().animateProgress();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removing every pending message prevents an animation step from running on a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * A non-static inner class so it can call the activity's getResources for the colors.
     */
    private class FeedbackAdapter extends SingleLayoutListAdapter<SchoolNoticeFeedback> {

        public FeedbackAdapter(Context context, int layoutId, List<SchoolNoticeFeedback> mDatas) {
            super(context, layoutId, mDatas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, SchoolNoticeFeedback data) {
            // Requires the root of item_grid_homework_feedback to be a TextView.
            TextView textView = (TextView) viewHolder.getConvertView();
            textView.setText(data.name);
            if (data.finished) {
                textView.setTextColor(getResources().getColor(R.color.homework_check));
            } else {
                textView.setTextColor(getResources().getColor(R.color.homework_time));
            }
        }
    }
}
