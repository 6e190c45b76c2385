/*
 * Base activity for screens with a title bar. It forces the titled wrapper layout, then after
 * BaseActivity's setup finds the bar's buttons and texts. It routes all their clicks through one
 * TitleBarClickListener and calls onTitleBarCreated so subclasses can configure the bar. Setters
 * show one side's icon or text and hide the other, so each side has a single clickable control.
 * Click callbacks finish the screen on the left and do nothing elsewhere by default; several
 * setters assume onCreate found the views.
 */
package com.qualatec.cloudcampus.ui.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.util.ScreenUtil;
import com.qualatec.cloudcampus.util.ViewUtils;
import com.qualatec.cloudcampus.view.BadgeView;

public abstract class TitleBarActivity extends BaseActivity {

    private ImageButton rightButton;
    private ImageButton rightButtonTwo;
    private ImageButton leftButton;
    private TextView leftCloseButton;//左侧的X关闭按钮
    private TextView titleText;

    private TextView rightText;
    private TextView leftText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate has already run initData and initViews and started config loading, so all
        // of that happens before the title bar views are looked up here.
        super.onCreate(savedInstanceState);

        // Views are looked up only when BaseActivity built a content view; the casts and listener
        // calls below assume the titled layout contains every one of these ids.
        if (getContentView() != null) {
            leftButton = (ImageButton) findViewById(R.id.titleBar_left_btn);
            leftCloseButton= (TextView)findViewById(R.id.titleBar_left_close_btn);
            titleText = (TextView) findViewById(R.id.titleBar_title);
            rightButton = (ImageButton) findViewById(R.id.titleBar_right_btn);
            rightText = (TextView) findViewById(R.id.titleBar_right_text);
            leftText = (TextView) findViewById(R.id.titleBar_left_text);
            rightButtonTwo = (ImageButton) findViewById(R.id.titleBar_right_btn_two);

            // setOnClickListener makes a view clickable, so the listeners are attached first and
            // the clickable flags reset afterwards; these controls stay inert until a setter
            // enables them.
            leftButton.setOnClickListener(clickListener);
            leftCloseButton.setOnClickListener(clickListener);
            titleText.setOnClickListener(clickListener);
            rightButton.setOnClickListener(clickListener);
            rightText.setOnClickListener(clickListener);
            leftText.setOnClickListener(clickListener);
            rightButtonTwo.setOnClickListener(clickListener);

            // The close button is left out of this list and stays clickable from its listener.
            leftButton.setClickable(false);
            titleText.setClickable(false);
            rightButton.setClickable(false);
            rightText.setClickable(false);
            leftText.setClickable(false);
            rightButtonTwo.setClickable(false);

            onTitleBarCreated();
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Initialized at construction, so it already exists when onCreate attaches it to the views.
     */
    private View.OnClickListener clickListener = new TitleBarClickListener(this);

    /**
     * 标题栏控件初始化完成后调用
     */
    public abstract void onTitleBarCreated();

    @Override
    public boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    public boolean hasTitleBar() {
        // Makes BaseActivity inflate the wrapper layout that holds the title bar.
        return true;
    }

    public void setTitleRes(int res){
        if (titleText != null) {
            this.titleText.setText(res);
        }
    }

    public void setTitleText(String text) {
        if (titleText != null) {
            this.titleText.setText(text);
        }
    }

    /**
     * 将Title设置为向下箭头
     */
    public void showTitleArrow() {
        // Adds a down arrow to the right of the title and makes the title clickable so that
        // onTitleClick is reached.
        if (titleText == null) return;

        Drawable titleFilterArrow = getResources().getDrawable(R.drawable.ic_grey_expandable_arrow_down);
        if (titleFilterArrow != null) {
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size.
            titleFilterArrow.setBounds(0, 0, titleFilterArrow.getMinimumWidth(), titleFilterArrow.getMinimumHeight());
        }
        titleText.setCompoundDrawables(null, null, titleFilterArrow, null);
        titleText.setBackgroundColor(getResources().getColor(R.color.transparent));
        titleText.setClickable(true);
    }

    public void setLeftIcon(int res) {
        // Shows the icon and makes it clickable, and hides the left text so only one left control
        // responds to clicks.
        if (leftButton != null) {
            leftButton.setImageResource(res);
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setClickable(true);
            //左侧文字隐藏且不可点击
            if (leftText != null) {
                leftText.setVisibility(View.GONE);
                leftText.setClickable(false);
            }
        }
    }

    public void setRightButtonTwoIcon(int res) {
        if (rightButtonTwo != null) {
            rightButtonTwo.setImageResource(res);
            rightButtonTwo.setVisibility(View.VISIBLE);
            rightButtonTwo.setClickable(true);
        }
    }

    public void setRightTextEnabled(boolean enabled){
        // Assumes onCreate found rightText; enabled text uses the primary color, disabled text the
        // grey one.
        rightText.setClickable(enabled);
        rightText.setTextColor(enabled? getResources().getColor(R.color.primary):getResources().getColor(R.color.text_grey));
    }

    public void showRightTip(boolean isVisible){
        // The screen position is read on every call but used only when the badge is first created.
        int[] location = new int[2];
        rightButton.getLocationOnScreen(location);
        // The badge is cached in the button's tag, so later calls toggle the same badge.
        BadgeView badgeView = (BadgeView)rightButton.getTag();
        if(badgeView==null){
            badgeView = new BadgeView(this, rightButton);
            // 显示的位置为整个屏幕的位置
            badgeView.setBadgeMargin(location[0] + rightButton.getWidth() + 20, ScreenUtil.dipToPx(10f));
            rightButton.setTag(badgeView);
        }
        if(isVisible){
            badgeView.show();
        }else{
            badgeView.hide();
        }
    }

    public void showBackButton() {
        // Uses the left icon slot, so the left text is hidden and a tap calls onLeftClick, which
        // finishes the screen.
        setLeftIcon(R.drawable.ic_titlebar_back);
    }

    public void setLeftCloseVisible(boolean isVisible) {
        // Changes visibility only; the clickable state set in onCreate is left as it is.
        leftCloseButton.setVisibility(isVisible? View.VISIBLE:View.GONE);
    }

    public void setRightIcon(int res) {
        if (rightButton != null) {
            rightButton.setImageResource(res);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setClickable(true);
            adjustTitleMargin(rightButton);
            //右侧text不可见，不可点击
            if (rightText != null) {
                rightText.setVisibility(View.GONE);
                rightText.setClickable(false);
            }
        }
    }

    private void adjustTitleMargin(View rightButton) {
        ViewUtils.postFrame(rightButton, 0, 0, ScreenUtil.dipToPx(44f), 0);
    }

    public void onLeftClick(View view) {
        // Default action for both the left icon and the left text: closes the screen.
        finish();
    }

    public void onLeftCloseClick(View view) {
        finish();
    }

    /**
     * Shared by the right icon and the right text; does nothing by default.
     */
    public void onRightClick(View view) {

    }

    public void onTitleClick(View view) {

    }

    public void onRightBtnTwoClick(View view) {

    }

    public void setLeftText(int res){
        // Resolves the resource to a string and delegates, so the text is shown and the left icon
        // hidden.
        setLeftText(this.getResources().getText(res).toString());
    }

    public void setRightText(int res){
        setRightText(this.getResources().getText(res).toString());
    }

    public void setRightButtonTwoVisible(boolean isVisible) {
        // Assumes the view exists; visibility changes but the clickable state does not.
        rightButtonTwo.setVisibility(isVisible? View.VISIBLE:View.GONE);
    }

    public void setRightButtonVisible(boolean isVisible) {
        rightButton.setVisibility(isVisible? View.VISIBLE:View.GONE);
        // Hiding also disables clicks, so an invisible button cannot be triggered.
        rightButton.setClickable(isVisible);
    }

    public void setRightText(String text) {
        // Mirrors setRightIcon: the text becomes the only visible, clickable control on the right.
        if (rightText != null) {
            this.rightText.setText(text);
            this.rightText.setVisibility(View.VISIBLE);
            this.rightText.setClickable(true);
            adjustTitleMargin(rightText);
            //右侧图标不可见，不可点击
            if (rightButton != null) {
                rightButton.setVisibility(View.GONE);
                rightButton.setClickable(false);
            }
        }
    }

    public void setLeftText(String text) {
        if (leftText != null) {
            this.leftText.setText(text);
            this.leftText.setVisibility(View.VISIBLE);
            this.leftText.setClickable(true);
            adjustTitleMargin(leftText);
            //左侧图标不可见，不可点击
            if (leftButton != null) {
                leftButton.setVisibility(View.GONE);
                leftButton.setClickable(false);
            }
        }
    }

    public void setRightTextColor(int res){
        // The argument goes straight to setTextColor, so it must be a color value, not a resource
        // id.
        rightText.setTextColor(res);
    }

    public void setLeftTextColor(int res){
        // Like setRightTextColor, this expects a color value.
        leftText.setTextColor(res);
    }

    public void setTitleColor(int res){
        // Like setRightTextColor, this expects a color value and assumes the title view exists.
        titleText.setTextColor(res);
    }
}
