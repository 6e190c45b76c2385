/*
 * Binds each saved account to a row of the switch-user list. Each row is labelled with the
 * nickname, an optional tag and the school name, and the logged-in user's row gets a green tick.
 * Every bound label is also added to a shared set. SwitchUserClickListener walks that set on a tap
 * to move the tick before the activity switches accounts.
 */
package com.qualatec.cloudcampus.ui.me;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.bean.UserAccountInfo;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

import java.util.List;
import java.util.Set;

/**
 * 切换用户 数据适配器
 * 
 */
class SwitchUserAdapter extends SingleLayoutListAdapter<UserAccountInfo> {
	static final String TAG = SwitchUserAdapter.class.getSimpleName();
	final SwitchUserActivity activity;
	/**
	 * This set is supplied by the activity. TextView keeps identity equality, so a recycled label
	 * bound again still takes only one entry.
	 */
	final Set textViews;
	SwitchUserAdapter(SwitchUserActivity activity, Context context, int resource, List<UserAccountInfo> data, Set textViews) {
		super(context, resource, data);
        this.activity = activity;
		this.textViews = textViews;
        // Nuwa hotfix class reference
        Class<Hack> hack = Hack.class;
	}

    @Override
	protected void convert(ViewHolder holder, final UserAccountInfo user) {
		TextView  tv_choose_class = (TextView) holder.getView(R.id.tv_choose_class);
        // For nickname A, tag T and school S the label reads AT（S）; an empty tag is left out,
        // giving A（S）. The brackets are full-width.
        tv_choose_class.setText(user.userInfo.getNickName() +(StringUtils.isNotEmpty(user.userInfo.getTag()) ? user.userInfo.getTag() : "")+
                "（"+user.userInfo.schoolName+"）");
        // Rows are marked again on every bind, so a recycled view never keeps the tick or colour
        // of another account.
        if(user.userInfo.userId == AccountManager.getInstance().getUserInfo().getUserId()){                     //默认选中当前登录用户
        	tv_choose_class.setClickable(true);
    		markSelected(tv_choose_class);
        }else{
        	tv_choose_class.setClickable(false);
        	markUnselected(tv_choose_class);
        }
		// The label is added after marking so that a later tap can reset it along with every other
		// bound label.
		textViews.add(tv_choose_class);
		// Each bind attaches a new listener that carries this row's label and account, replacing
		// the one left from earlier binds.
		holder.setOnClickListener(R.id.ll_item_choose_class, new SwitchUserClickListener(this, tv_choose_class, user));
	}

    /**
     * setCompoundDrawables draws nothing without bounds, unlike its WithIntrinsicBounds variant,
     * so the tick is sized to its minimum width and height.
     */
    void markSelected(TextView textView) {
        textView.setTextColor(activity.getResources().getColor(R.color.green));
        Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_tick_green);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    void markUnselected(TextView textView) {
        textView.setTextColor(activity.getResources().getColor(R.color.black));
        Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_tick_green);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // All four compound slots are cleared, which removes the tick even though the drawable was
        // loaded and sized above.
        textView.setCompoundDrawables(null, null, null, null);
    }
}
