/*
 * Shows participation statistics for one amusement: a header with a circular progress ring,
 * participation rate, participating and non-participating class counts, and user, comment and like
 * counts, above a list of per-class rows. initData loads the amusement from the local
 * AmusementStaticsBean table by the id passed in the intent and takes its class list. initViews
 * then inflates the header, attaches the adapter over that list, and fills the header only when an
 * amusement was found. initViews depends on initData having run first, because it reads the
 * amusement and list that initData sets.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.cloudcampus.module.feed.bean.AmusementStaticsBean;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.HoloCircularProgressBar;
import com.qualatec.thrift.cloudcampus.Amusement;
import com.qualatec.thrift.cloudcampus.AmusementClassInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 参与活动班级列表
 */
public class AmusementStatisticsDetailActivity extends TitleBarActivity{

    @Bind(R.id.amusement_detail_list)
    ListView mListView;

    /**
     * Read from the intent extra "amusementId". A value of 0 means no id was passed, and no
     * database lookup is made.
     */
    long amusementId;
    private long amusementClassId;
    private Amusement amusement;
    /**
     * Starts as an empty list so the adapter has data even when no amusement is found. initData
     * replaces it with the amusement's own list object, and that must happen before initViews
     * hands it to the adapter.
     */
    private List<AmusementClassInfo> classInfoList = new ArrayList<>();


    private HoloCircularProgressBar progressBar;

    private TextView noParticipateText;
    private TextView participateText;
    private TextView rateText;
    private TextView participantCountText;
    private TextView likedCountText;
    private TextView commentCountText;
    private static final String LOG_TAG = AmusementStatisticsDetailActivity.class.getSimpleName();

    public AmusementStatisticsDetailActivity() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        if(amusement != null){
            setTitleText(amusement.actName);
        }
    }

    @Override
    public void initViews() {

        // The header must be inflated before bindStatisticsData runs, because that method writes
        // into the widgets that inflateHeaderView stores in fields.
        mListView.addHeaderView(inflateHeaderView());
        mListView.setAdapter(new AmusementClassInfoAdapter(this, this, R.layout.item_statistics_detail, classInfoList));
        if(amusement != null){
            bindStatisticsData();
        }
    }

    @Override
    public void initData(Bundle state) {
        amusementId = this.getIntent().getLongExtra("amusementId", 0);
        amusementClassId = this.getIntent().getLongExtra("amusementClass", 0);
        if(amusementId != 0){
            try {
                // queryForId returns null when no row has this id, which leaves amusement null.
                // The header then keeps its layout defaults. A database error is only printed and
                // has the same result.
                AmusementStaticsBean staticsBean = (AmusementStaticsBean) DatabaseHelper.getHelper().getDao(AmusementStaticsBean.class).queryForId(amusementId);
                if(staticsBean != null){
                    amusement = staticsBean.amusement;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if(amusement != null){
            classInfoList = amusement.amusementClassInfoList;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_amusement_detail_statistics;
    }


    /**
     * Inflates the statistics header and keeps its widgets in fields for bindStatisticsData to
     * fill.
     */
    private View inflateHeaderView() {
        View view = View.inflate(this, R.layout.head_amusement_statis_detail, null);
        progressBar = (HoloCircularProgressBar)view.findViewById(R.id.holoCircularProgressBar);
        noParticipateText = (TextView)view.findViewById(R.id.noparticipate_text);
        participateText = (TextView)view.findViewById(R.id.participate_text);
        rateText = (TextView)view.findViewById(R.id.textview_rate);
        participantCountText = (TextView)view.findViewById(R.id.participate_people);
        likedCountText = (TextView)view.findViewById(R.id.liked_count);
        commentCountText = (TextView)view.findViewById(R.id.comment_count);
        return view;
    }


    private void bindStatisticsData(){
        // participationRatio holds a whole-number percentage as text. For example, "45" shows as
        // "45%" and sets the ring to 45 / 100 = 0.45. An empty ratio shows "0%" with an empty
        // ring, and a non-integer string makes Integer.parseInt throw.
        if(StringUtils.isNotEmpty((Object) amusement.participationRatio)){
            rateText.setText(amusement.participationRatio+"%");
            progressBar.setProgress((float) Integer.parseInt(amusement.participationRatio)/100.0f);
        } else {
            rateText.setText("0%");
            progressBar.setProgress(0);
        }

        // An empty class count is replaced with "0", so the format string still receives a value.
        if(StringUtils.isNotEmpty((Object) amusement.getNonParticipationClassesCount())){
            noParticipateText.setText(getString(R.string.nopartici_count_class, amusement.getNonParticipationClassesCount()));
        } else {
            noParticipateText.setText(getString(R.string.nopartici_count_class, "0"));
        }

        if(StringUtils.isNotEmpty((Object) amusement.getParticipationClassesCount())){
            participateText.setText(getString(R.string.partici_count_class, amusement.getParticipationClassesCount()));
        } else {
            participateText.setText(getString(R.string.partici_count_class, "0"));
        }

        // Each of the three counts below is formatted into its string, and its first n characters
        // are enlarged to statics_text_size, where n is the number of digits in the count. For
        // example, a useCount of 128 enlarges characters 0 to 3. The string resources must
        // therefore start with the number for the span to cover it.
        int size = getResources().getDimensionPixelSize(R.dimen.statics_text_size);
        String temp = getString(R.string.partici_people,amusement.useCount);
        Spannable span = new SpannableString(temp);
        span.setSpan(new AbsoluteSizeSpan(size), 0, String.valueOf(amusement.useCount).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        participantCountText.setText(span);

        temp = getString(R.string.class_amusement_comment_statics, amusement.commentCount);
        span = new SpannableString(temp);
        span.setSpan(new AbsoluteSizeSpan(size), 0, String.valueOf(amusement.commentCount).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        commentCountText.setText(span);

        temp = getString(R.string.class_amusement_mark_statics, amusement.likeCount);
        span = new SpannableString(temp);
        span.setSpan(new AbsoluteSizeSpan(size), 0, String.valueOf(amusement.likeCount).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        likedCountText.setText(span);
    }
}
