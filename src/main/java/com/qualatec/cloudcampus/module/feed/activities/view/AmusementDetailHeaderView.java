/*
 * Builds the header shown above an amusement's feed by inflating one layout, caching its child
 * views and filling them from an Amusement in setAmusementData. Callers show or hide the empty and
 * error panels, and attach listeners to the exposed tab view and publish button. The ended flag is
 * updated only by setAmusementData with non-null data, so isEnded returns false until such a call.
 */
package com.qualatec.cloudcampus.module.feed.activities.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.util.TextViewUtils;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.view.ExpandableTextView;
import com.qualatec.thrift.cloudcampus.Amusement;

public
class AmusementDetailHeaderView extends LinearLayout {

    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Expand state handed to ExpandableTextView on each setText; the header always passes position
     * 0.
     */
    private SparseBooleanArray expandedStates = new SparseBooleanArray();

    private ImageView bannerImage;
    private TextView topicText;
    private TextView expandableText;
    private TextView likeCountText;
    private TextView markCountText;
    private TextView commentCountText;
    private AmusementTabView tabView;
    private View emptyView;
    private View errorView;
    private TextView emptyPublishBtn;
    private TextView errorTip;
    // 页面浏览数量
    private TextView viewCountText;
    private TextView retainTimeText;
    private ExpandableTextView expandTextView;
    // 活动是否已经结束
    private boolean ended;
    // 时间圆点
    private TextView headDot;

    /**
     * Every constructor ends in initViews, so the child views exist whether the header is created
     * in code or inflated from XML.
     */
    public
    AmusementDetailHeaderView(Context context){
        super(context);
        initViews(context);
        Class<Hack> hackClass = Hack.class;
    }

    public
    AmusementDetailHeaderView(Context context, AttributeSet attrs){
        super(context, attrs);
        initViews(context);
        Class<Hack> hackClass = Hack.class;
    }

    @TargetApi (Build.VERSION_CODES.HONEYCOMB)
    public
    AmusementDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initViews(context);
        Class<Hack> hackClass = Hack.class;
    }

    @TargetApi (Build.VERSION_CODES.LOLLIPOP)
    public
    AmusementDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
        Class<Hack> hackClass = Hack.class;
    }

    private
    void initViews(Context context)
    {
        // Inflates with no parent and adds the result as a child, so the findViewById calls below
        // search that tree and must run after this line.
        addView(View.inflate(context, R.layout.amusement_detail_head_view, null));
        bannerImage = (ImageView) findViewById(R.id.amusement_banner_img);
        topicText = (TextView) findViewById(R.id.amusement_topic);
        expandTextView = (ExpandableTextView) findViewById(R.id.expand_text_view);
        // The inner text of the expandable container, kept so linkify can act on it after the
        // container's text is set.
        expandableText = (TextView) findViewById(R.id.expandable_text);
        likeCountText = (TextView) findViewById(R.id.amusement_count_number);
        markCountText = (TextView) findViewById(R.id.amusement_count_mark);
        commentCountText = (TextView) findViewById(R.id.amusement_count_comment);

        tabView = (AmusementTabView) findViewById(R.id.amusement_tab_view);
        emptyView = findViewById(R.id.empty_view_fl);
        emptyPublishBtn = (TextView) findViewById(R.id.amusement_detail_empty_publish);
        errorView = findViewById(R.id.error_view_ll);
        errorTip = (TextView) findViewById(R.id.amusement_detail_error_tip);
        viewCountText = (TextView) findViewById(R.id.amusement_view_count);
        retainTimeText = (TextView) findViewById(R.id.amusement_retain_time);
        headDot = (TextView) findViewById(R.id.amusement_head_dot);
    }

    public TextView getEmptyPublishBtn() {
        return emptyPublishBtn;
    }

    public AmusementTabView getAmusementTabView() {
        return tabView;
    }

    public
    void setAmusementData(Amusement amusement){
        if (amusement != null) {
            // An empty photo URL shows a bundled banner drawable instead of starting an image
            // load.
            if (StringUtils.isNotEmpty(amusement.getPhotoURL())){
                imageLoader.displayImage(amusement.getPhotoURL(), bannerImage, ImageLoaderHelper.bannerOptions());
            } else {
                bannerImage.setImageDrawable(getResources().getDrawable(R.drawable.class_feed_banner2));
            }
            String topic = amusement.actName;
            topicText.setText(topic);

            // A missing content object is shown as empty text.
            String content = amusement.content == null ? "" : amusement.content.getText();
            expandTextView.setText(content, expandedStates, 0);
            // Runs after setText so it acts on the new content rather than the old.
            TextViewUtils.linkify(expandableText);
            long participantCount = amusement.useCount;
            // The participant count (useCount) goes to likeCountText, and likeCount goes to
            // markCountText; appending "" turns each long into decimal text.
            likeCountText.setText(participantCount + "");
            long likeCount = amusement.likeCount;
            markCountText.setText(likeCount+"");
            long commentCount = amusement.commentCount;
            commentCountText.setText(commentCount + "");

//          设置浏览数量字段
            viewCountText.setText(String.format(getResources().getString(R.string.amusement_view_count), amusement.viewCount));
            {
                // An endTime of zero or less means no end time, so the remaining-time label and
                // its dot are hidden and the activity counts as not ended.
                if (amusement.endTime > 0) {
                    retainTimeText.setVisibility(VISIBLE);
                    // Remaining time comes from the server timestamp carried in the data, not the
                    // device clock; for example, endTime 10,000 and curSeverTimeStamp 4,000 give
                    // 6,000, which is passed to formatRemainingTime.
                    long mills = amusement.endTime -amusement.curSeverTimeStamp;
                    if (mills > 0) {
                        ended = false;
                        retainTimeText.setText(String.format(getResources().getString(R.string.amusement_retain_time), AppUserConfig.formatRemainingTime(mills)));
                    } else {
                        // Zero or negative remaining time, for example endTime 4,000 against
                        // server time 5,000, marks the activity ended and shows the fixed ended
                        // label.
                        ended = true;
                        retainTimeText.setText("已结束");
                    }

                    headDot.setVisibility(VISIBLE);
                } else {
                    ended = false;
                    retainTimeText.setVisibility(GONE);
                    headDot.setVisibility(GONE);
                }
            }
        }
    }

    public
    void setEmptyViewVisible(boolean visible){
        if(visible){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The reason text is set only when showing; hiding keeps the previous text.
     */
    public
    void setErrorViewVisible(boolean visible, String reason){
        if(visible){
            errorTip.setText(reason);
            errorView.setVisibility(View.VISIBLE);
        }else{
            errorView.setVisibility(View.GONE);
        }
    }

    public boolean isEnded() {
        return ended;
    }
}
