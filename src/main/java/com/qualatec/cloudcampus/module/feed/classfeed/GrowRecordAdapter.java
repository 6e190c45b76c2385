/*
 * Fills one row of the grow record list from a GrowRecordBean. Server records take time, text and
 * photos from feed. Local records take them from fakeFeed and turn each image path into a file
 * URL. The image grid and text view are hidden when there is nothing to show, and server records
 * of type 1 also show a share cover and title. Each row gets a click listener, and the activity
 * reference lets the listener and photo collection reach the screen.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.appframework.util.DeviceUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.module.feed.bean.GrowRecordBean;
import com.qualatec.cloudcampus.util.SpanUtils;
import com.qualatec.cloudcampus.view.ImageGridViewLinearLayout;
import com.qualatec.cloudcampus.view.RichTextView;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.Share;

import java.util.ArrayList;
import java.util.List;

class GrowRecordAdapter extends SingleLayoutListAdapter<GrowRecordBean> {
    final GrowRecordActivity activity;

    GrowRecordAdapter(GrowRecordActivity activity, Context context, int layoutId, List<GrowRecordBean> data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder helper, GrowRecordBean growRecordBean) {
        LinearLayout root = (LinearLayout) helper.getView(R.id.record_layout);
        TextView timeTV = (TextView) helper.getView(R.id.time);
        RichTextView contentTV = (RichTextView) helper.getView(R.id.content);
        ImageGridViewLinearLayout imagesGVLL = (ImageGridViewLinearLayout) helper.getView(R.id.growrecord_photos);
        LinearLayout shareLayout = (LinearLayout) helper.getView(R.id.share_layout);
        ImageView shareIcon = (ImageView) helper.getView(R.id.share_icon);
        TextView shareTitle = (TextView) helper.getView(R.id.share_title);

        String time = null;
        String content = null;
        final List<String> imageUrls = new ArrayList<String>();
        // Stays 0 for local records and for server beans without a feed, so the share block shows
        // only for a server feed of type 1.
        int feedType = 0;
        if (!growRecordBean.isFake) {
            if (growRecordBean.feed != null) {
                feedType = growRecordBean.feed.feedType;
                time = AppUserConfig.formatDate(growRecordBean.feed.createTime);
                if (growRecordBean.feed.content != null) {
                    content = growRecordBean.feed.content.getText();
                }
                if (StringUtils.isNotEmpty(growRecordBean.feed.photoList)) {
                    // The activity gathers the photo URLs into imageUrls instead of this method
                    // reading photoList directly.
                    activity.collectPhotos(growRecordBean, imageUrls);
                }
            }
        } else {
            if (growRecordBean.fakeFeed != null) {
                time = AppUserConfig.formatDate(growRecordBean.fakeFeed.time);
                if (growRecordBean.fakeFeed.linkText != null) {
                    content = growRecordBean.fakeFeed.linkText.getText();
                }
                List<String> fakeFeedPhotos = new ArrayList<String>();
                if (!StringUtils.isEmpty(growRecordBean.fakeFeed.images)) {
                    for (String url : growRecordBean.fakeFeed.images) {
                        fakeFeedPhotos.add(ImageDownloader.Scheme.FILE.wrap(url));
                    }
                }
                imageUrls.addAll(fakeFeedPhotos);
            }
        }

        // In debug builds, local rows get a light grey background so they stand out from server
        // rows.
        if (DeviceUtil.isDebug()) {
            root.setBackgroundColor(growRecordBean.isFake ? Color.LTGRAY : Color.TRANSPARENT);
        }

        // A null time leaves the field blank.
        timeTV.setText(time);

        if (StringUtils.isEmpty(imageUrls)) {
            imagesGVLL.setVisibility(View.GONE);
        } else {
            imagesGVLL.setImageUrls(imageUrls);
            imagesGVLL.setVisibility(View.VISIBLE);
        }

        // Only null hides the text; an empty string still leaves a visible, empty view.
        if (content == null) {
            contentTV.setVisibility(View.GONE);
        } else {
            contentTV.setText(content);
            contentTV.setVisibility(View.VISIBLE);
            // Linkify runs after setText so the links are built on the new text.
            SpanUtils.linkify(contentTV);
        }
        
        // Rows are reused, so the else branch must hide the share layout. Otherwise a block left
        // from an earlier share row would stay visible.
        if(!growRecordBean.isFake && StringUtils.isNotEmpty(growRecordBean.feed) && feedType == 1){
            shareLayout.setVisibility(View.VISIBLE);
            
            Share share = growRecordBean.feed.share;
            if(share != null){
            	LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) shareIcon.getLayoutParams();
                // The cover is loaded at the width and height from the icon's layout params.
                ImageLoaderHelper.displayImage(share.coverURL, lp.width, lp.height, shareIcon);
                shareTitle.setText(share.title);
            }
        }else{
            shareLayout.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind so a tap refers to the bean now in this reused
        // row.
        helper.setOnClickListener(R.id.record_layout, new GrowRecordClickListener(this, growRecordBean));
    }
}
