/*
 * Base fragment that places a subclass's content view below a shared title bar and sends title-bar
 * clicks to overridable hooks. onCreateView builds the bar and content, binds the bar with
 * ButterKnife and disables every bar control. It then calls registerEventBusIfNeeded, initData and
 * initListeners in that order. The setters enable only the control they configure, and the right
 * button and right text replace each other. After onDestroyView unbinds, the null-checking setters
 * do nothing.
 */
package com.qualatec.cloudcampus.ui.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.util.ScreenUtil;
import com.qualatec.cloudcampus.util.ViewUtils;
import com.qualatec.cloudcampus.view.BadgeView;

public abstract class TitleFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.titleBar_left_btn)
    ImageButton mLeftBtn;
    @Bind(R.id.titleBar_title)
    TextView mTitleView;
    @Bind(R.id.titleBar_right_btn)
    ImageButton mRightBtn;

    @Bind(R.id.titleBar_right_text)
    TextView mRightText;
    @Bind(R.id.titleBar_right_btn_two)
    ImageButton mRightBtnTwo;
    /**
     * Host activity captured in onCreate. toggleLeftTip uses it to build the badge.
     */
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The vertical container stacks the title bar above the content, which fills the remaining
        // space with MATCH_PARENT.
        LinearLayout titleLayout = new LinearLayout(getActivity());
        titleLayout.setOrientation(LinearLayout.VERTICAL);

        inflater.inflate(R.layout.titlebar, titleLayout);

        titleLayout.addView(createContentView(inflater), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Binding waits until both parts are inflated, so the bar's views are found inside
        // titleLayout.
        ButterKnife.bind(this, titleLayout);

        // Every control starts unclickable. Only setLeftIcon, setRightIcon, setRightText,
        // setRightTwoIcon and showTitleArrow make one clickable again, so controls that are never
        // configured ignore taps.
        mLeftBtn.setClickable(false);
        mTitleView.setClickable(false);
        mRightBtn.setClickable(false);
        mRightText.setClickable(false);
        mRightBtnTwo.setClickable(false);

        registerEventBusIfNeeded();

        // The subclass hooks run after binding, so they may call the title setters. The returned
        // layout is not yet attached to the activity at this point.
        initData(savedInstanceState);
        initListeners();

        return titleLayout;
    }

    public abstract void registerEventBusIfNeeded();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initListeners();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references, because the fragment can outlive its views.
        ButterKnife.unbind(this);
    }

    public void setTitle(int resId) {
        if (mTitleView != null) {
            mTitleView.setText(resId);
        }
    }

    public void setTitleText(String str) {
        if (mTitleView != null) {
            mTitleView.setText(str);
        }
    }

    /**
     * Adds a down arrow to the right of the title and makes the title clickable, so onTitleClick
     * starts receiving taps.
     */
    public void showTitleArrow() {
        if (mTitleView != null) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_down);
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // used.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTitleView.setCompoundDrawables(null, null, drawable, null);
            mTitleView.setClickable(true);
        }
    }

    /**
     * Removes the arrow and clears the background but leaves the clickable state as it was.
     */
    protected void hideTitleArrow() {
        if (mTitleView != null) {
            mTitleView.setCompoundDrawables(null, null, null, null);
            mTitleView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    public void setLeftIcon(int iconResId) {
        if (mLeftBtn != null) {
            mLeftBtn.setImageResource(iconResId);
            mLeftBtn.setVisibility(View.VISIBLE);
            mLeftBtn.setClickable(true);
        }
    }

    public void setRightIcon(int iconResId) {
        if (mRightBtn != null) {
            mRightBtn.setImageResource(iconResId);
            mRightBtn.setVisibility(View.VISIBLE);
            mRightBtn.setClickable(true);
            // The right button and the right text share one slot. Showing either one hides the
            // other and disables its clicks.
            adjustRightPadding(mRightBtn);
            if (mRightText != null) {
                mRightText.setVisibility(View.GONE);
                mRightText.setClickable(false);
            }
        }
    }

    private void adjustRightPadding(View v) {
        // Passes the view, zeros, and 44dp converted to pixels to ViewUtils.postFrame.
        ViewUtils.postFrame(v, 0, 0, ScreenUtil.dipToPx(44.0F), 0);
    }

    public void setRightText(String text) {
        if (mRightText != null) {
            mRightText.setText(text);
            mRightText.setVisibility(View.VISIBLE);
            mRightText.setClickable(true);
            adjustRightPadding(mRightText);
            if (mRightBtn != null) {
                mRightBtn.setVisibility(View.GONE);
                mRightBtn.setClickable(false);
            }
        }
    }

    public void setRightTwoIcon(int iconResId) {
        if (mRightBtnTwo != null) {
            mRightBtnTwo.setImageResource(iconResId);
            mRightBtnTwo.setVisibility(View.VISIBLE);
            mRightBtnTwo.setClickable(true);
        }
    }

    public void setRightTextRes(int textResId) {
        // getText can return styled text. toString keeps only the characters for setRightText.
        CharSequence textStr = getResources().getText(textResId);
        setRightText(textStr.toString());
    }

    /**
     * 左键处理
     */
    public void onLeftClick(View v) {
    };

    /**
     * 右键处理
     */
    public void onRightClick(View v) {
    };

    /**
     * 标题处理
     */
    public void onTitleClick(View v) {
    };

    /**
     * 右键二处理
     */
    public void onRightBtnTwoClick(View view) {
    }

    /**
     * ButterKnife attaches this method as the click listener of all five bar views during bind.
     */
    @OnClick({R.id.titleBar_left_btn, R.id.titleBar_right_btn, R.id.titleBar_right_text, R.id.titleBar_title, R.id.titleBar_right_btn_two})
    @Override
    public void onClick(View v) {
        // The right text and the right button both go to onRightClick, so a subclass needs one
        // handler for whichever is shown.
        switch (v.getId()) {
            case R.id.titleBar_left_btn:
                onLeftClick(v);
                break;
            case R.id.titleBar_right_text:
            case R.id.titleBar_right_btn:
                onRightClick(v);
                break;
            case R.id.titleBar_title:
                onTitleClick(v);
                break;
            case R.id.titleBar_right_btn_two:
                onRightBtnTwoClick(v);
                break;
        }
    }

    /**
     * Call only while the view is bound, because mLeftBtn is used without a null check. The
     * BadgeView is cached in the left button's tag. On the first call its horizontal margin is the
     * button's screen x plus its width plus 20, for example x 16 and width 48 give 84, and its
     * vertical margin is 10dp. Later calls only show or hide the cached badge.
     */
    public void toggleLeftTip(boolean show) {
        int[] locations = new int[2];
        mLeftBtn.getLocationOnScreen(locations);
        BadgeView tip = (BadgeView) mLeftBtn.getTag();
        if (tip == null) {
            tip = new BadgeView(activity, mLeftBtn);
            tip.setBadgeMargin(locations[0] + mLeftBtn.getWidth() + 20, ScreenUtil.dipToPx(10.0F));
            mLeftBtn.setTag(tip);
        }
        if (show) {
            tip.show();
        } else {
            tip.hide();
        }
    }
}
