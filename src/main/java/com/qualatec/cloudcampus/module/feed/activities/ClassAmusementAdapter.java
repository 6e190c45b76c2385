/*
 * Binds each AmusementBean to a class amusement card with a banner image, title, view count,
 * remaining-time or ended text, and a button label. The button and the whole card each get a
 * listener that opens AmusementDetailActivity for a result. Beans whose amusement is null leave
 * the row's views untouched.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.module.feed.bean.AmusementBean;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.Amusement;

import java.util.List;

class ClassAmusementAdapter extends SingleLayoutListAdapter<AmusementBean> {
	final ClassAmusementActivity activity;

	ClassAmusementAdapter(ClassAmusementActivity activity, Context context, int resId, List<AmusementBean> items) {
		super(context, resId, items);
		this.activity = activity;
	}

	@Override
	protected void convert(ViewHolder convertViewHolder, final AmusementBean itemBean) {
		ImageView classAmusementImg = (ImageView) convertViewHolder.getView(R.id.class_amusement_img);
		TextView amusementTitle = (TextView) convertViewHolder.getView(R.id.amusement_title);
		View splitline = (View) convertViewHolder.getView(R.id.class_amusement_split_line);
		TextView interestText = (TextView) convertViewHolder.getView(R.id.interest_text);
		TextView leftTimeText = (TextView) convertViewHolder.getView(R.id.left_time);
		Button partiButton = (Button) convertViewHolder.getView(R.id.parti_btn);
		Amusement amusement = itemBean.amusement;
		if (amusement != null) {
			String url = amusement.photoURL;
			// Without a photo URL, a bundled banner drawable is set instead of loading an image.
			if (StringUtils.isNotEmpty(url)) {
				activity.imageLoader.displayImage(url, classAmusementImg, ImageLoaderHelper.bannerOptions());
			} else {
				classAmusementImg.setImageDrawable(activity.getResources().getDrawable(R.drawable.class_feed_banner2));
			}
			amusementTitle.setText(amusement.actName);
			// This gives the remaining time in the units of the server timestamp: endTime 5000 and
			// server time 3000 give 2000.
			long timeLength = amusement.endTime - amusement.curSeverTimeStamp;
			interestText.setText(activity.getString(R.string.interest_cout, amusement.viewCount));
			// endTime 0 is checked first, so an amusement with no end time never counts as ended,
			// even though its timeLength is zero or negative.
			if (amusement.endTime == 0) {
				leftTimeText.setVisibility(View.GONE);
				partiButton.setText("立即参加");
			} else if (timeLength > 0) {
				leftTimeText.setVisibility(View.VISIBLE);
				leftTimeText.setText(activity.getString(R.string.left_time,
						AppUserConfig.formatRemaining(timeLength)));
				partiButton.setText("立即参加");
			} else {
				// This branch covers a set endTime with timeLength <= 0. The amusement has ended,
				// so the text reads ended and the button label switches to viewing details.
				leftTimeText.setVisibility(View.VISIBLE);
				leftTimeText.setText("已结束");
				partiButton.setText("查看详情");
			}
			// Both listeners are rebuilt on every bind, so they refer to the amusement this row
			// now shows.
			partiButton.setOnClickListener(new ClassAmusementItemClickListener(this, amusement, itemBean));
			convertViewHolder.getConvertView().setOnClickListener(new ClassAmusementCardClickListener(this, amusement, itemBean));
			splitline.setVisibility(View.VISIBLE);
		}
	}
}
