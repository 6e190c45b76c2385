/*
 * Binds each share-target entry of a ShareDialogHelper share dialog to a square cell that shows
 * its icon and label.
 */
package com.qualatec.cloudcampus.manger;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.util.ScreenUtil;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

import java.util.List;

class ShareItemAdapter extends SingleLayoutListAdapter<ShareDialogHelper.ShareItem>
{
	final ShareDialogHelper.ShareDialog parent;

	ShareItemAdapter(ShareDialogHelper.ShareDialog dialog, Context context, int resourceId, List datas)
	{
		super(context, resourceId, datas);
		this.parent = dialog;
	}

	@Override
	protected void convert(ViewHolder viewHolder, ShareDialogHelper.ShareItem item)
	{
		LinearLayout linearLayout = viewHolder.getView(R.id.share_layout);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)linearLayout.getLayoutParams();
		// Each cell is a square one quarter of the screen width wide; on a 1080 px wide screen,
		// every cell is 270 by 270 px.
		layoutParams.height = layoutParams.width = ScreenUtil.getScreenWidth() / 4;
		linearLayout.setGravity(Gravity.CENTER);
		linearLayout.setLayoutParams(layoutParams);
		// The icon is resolved through the dialog's context from the item's drawable resource id,
		// and the label text is set next to it.
		viewHolder.setImageDrawable(R.id.share_image, parent.getContext().getResources().getDrawable(item.iconRes));
		viewHolder.setText(R.id.share_plate_form, item.label);
	}
}
