/*
 * Binds a phone number to the account. The user enters a number, requests an SMS code, and submits
 * both through RequestManager.modifyUserInfo with the Tel modify type. Requesting a code starts a
 * 60-second countdown in CountdownHandler, which relabels and disables the code button once a
 * second, then re-enables it. Intent extras decide whether there is a back button, whether there
 * is a right-side skip action, and which activity openTargetAndFinish opens on skip. Swipe-back is
 * off when that target is MainActivity.
 */
package com.qualatec.cloudcampus.ui.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.MainActivity;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.util.PhoneUtil;
import com.qualatec.thrift.cloudcampus.UserModifyType;

import java.lang.ref.WeakReference;

public class BindingPhoneNumberActivity extends TitleBarActivity {

	final String TAG =BindingPhoneNumberActivity.class.getSimpleName();

	private static final int MSG_ENABLE_BUTTON = 0;
	private static final int MSG_COUNTDOWN = 1;
	private static final int COUNTDOWN_SECONDS = 60;

	/**
	 * Static, so every instance of this activity shares the remaining count, and the count
	 * outlives any one instance; MSG_ENABLE_BUTTON resets it.
	 */
	private static int countdownSeconds = COUNTDOWN_SECONDS;



	@Bind(R.id.edit_bind_phoneNumber)
	EditText mPhoneNumberView;
	@Bind(R.id.edit_bind_number)
	EditText mValidCodeView;
	@Bind(R.id.btn_bind_getauth)
	Button mValidCodeBtn;
	@Bind(R.id.btn_bind_next)
	Button mBindBtn;
	@Bind(R.id.bind_phone_number_introduce_view)
	TextView mIntroduceView;
	/**
	 * CountdownHandler holds the activity only weakly, so pending delayed ticks do not keep a
	 * finished activity in memory.
	 */
	final CountdownHandler handler = new CountdownHandler(this);
	String pendingCode;
	private String pendingPhone;
	private Class<com.qualatec.cloudcampus.ui.base.BaseActivity> targetActivity;
	long userId;
	private String password;

	public BindingPhoneNumberActivity() {
	}

	@Override
	public void onTitleBarCreated() {
		boolean isShowBackBtn = getIntent().getBooleanExtra("hasBackBtn",false);
		boolean isShowRightBtn = getIntent().getBooleanExtra("hasRightBtn",false);
		// Unchecked cast: the extra must be a Class or absent, and when it is absent, skipping
		// only finishes this screen.
		targetActivity = (Class<com.qualatec.cloudcampus.ui.base.BaseActivity>) getIntent().getSerializableExtra("toActivityClazz");
		password = getIntent().getStringExtra("password");
		if (isShowBackBtn)
			showBackButton();
		if (isShowRightBtn)
			setRightText(R.string.activity_bind_title_right_btn);
		setTitleRes(R.string.activity_bind_title_text);
		// isSwipeBackEnabled reads targetActivity, so this must come after the extra is read
		// above.
		setSwipeBackEnable(isSwipeBackEnabled());
	}

	@Override
	public void onRightClick(View v) {
		openTargetAndFinish();
	}

	/**
	 * With a target, starts it and then finishes. For UploadAvatarActivity it passes the password
	 * and returns without finishing, leaving this screen on the back stack. Without a target it
	 * only finishes.
	 */
	final void openTargetAndFinish() {
		if (targetActivity != null) {
			Intent intent = new Intent(this,targetActivity);
			if (UploadAvatarActivity.class.equals(targetActivity)) {
				intent.putExtra("password",password);
				startActivity(intent);
				return;
			}
			startActivity(intent);
		}
		this.finish();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_binding_phone_number;
	}


	@Override
	public void initViews() {
		mIntroduceView.setText(buildNoticeText());
		String phone = mPhoneNumberView.getText().toString().trim();
		// The code button starts enabled only when the phone field already holds text when the
		// views are set up.
		setValidCodeEnabled(StringUtils.isNotEmpty(phone));
		addTextWatchers();


	}

	private void addTextWatchers() {
		mPhoneNumberView.addTextChangedListener(new PhoneNumberWatcher(this));
		mValidCodeView.addTextChangedListener(new ValidCodeWatcher(this));
	}

	private SpannableStringBuilder buildNoticeText(){
		String noticeTxt = getResources().getString(R.string.activity_bind_phone_number_notice);
		// Colors the text up to and including the first '?' with primary and the rest with
		// auth_prompt. For "Why bind?Now", '?' is at 8, so the spans cover 0–9 and 9–12. With no
		// '?', no spans are added.
		int start = noticeTxt.indexOf("?");
		SpannableStringBuilder noticeText = new SpannableStringBuilder(noticeTxt);
		if (-1 != start){
			noticeText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary)),0,start+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			noticeText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.auth_prompt)),start+1,noticeTxt.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return noticeText;
	}

	boolean isPhoneValid(CharSequence pn){
		return PhoneUtil.isPhoneNumber(pn);
	}

	void setValidCodeEnabled(boolean enabled){
		mValidCodeBtn.setEnabled(enabled);
	}

	@OnClick(R.id.btn_bind_getauth)
	public void requestValidCodeView(View view){
		// The untrimmed field text is sent, and the countdown starts at once without waiting for
		// the SMS callback.
		RequestManager.getInstance().sendShortMsg(new ValidCodeCallback(this),mPhoneNumberView.getText().toString());
		handler.sendEmptyMessage(MSG_COUNTDOWN);
	}

	@OnClick(R.id.btn_bind_next)
	public void requestBindAction(View view){
		// Sends UserModifyType.Tel with the code and phone text from the fields; the remaining
		// arguments are empty strings, null and true, and BindCallback receives the result.
		RequestManager.getInstance().modifyUserInfo(new BindCallback(this),
				UserModifyType.Tel.getValue(), userId, mValidCodeView.getText().toString(),"",null,mPhoneNumberView.getText().toString(),"","",true,"");
	}

	@Override
	public boolean isSwipeBackEnabled() {
		return !MainActivity.class.equals(targetActivity);
	}

	static class CountdownHandler extends Handler{
		private WeakReference<BindingPhoneNumberActivity> activityRef;
		public CountdownHandler(BindingPhoneNumberActivity activity){
			this.activityRef = new WeakReference<>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			BindingPhoneNumberActivity activity = activityRef.get();
			if(activity != null) {
				switch (msg.what) {
					case MSG_ENABLE_BUTTON:
						activity.mValidCodeBtn.setEnabled(true);
						activity.mValidCodeBtn.setText("获取验证码");
						// Resetting here lets the next code request count from 60 again.
						countdownSeconds = COUNTDOWN_SECONDS;
						break;
					case MSG_COUNTDOWN:
						activity.mValidCodeBtn.setText("重新获取"+countdownSeconds);
						activity.mValidCodeBtn.setEnabled(false);
						// The post-decrement tests the value just shown. Starting at 60, labels
						// run 60 down to 1 a second apart, and the tick showing 1 schedules
						// MSG_ENABLE_BUTTON. The button therefore returns about 60 seconds after
						// the first label.
						if (countdownSeconds-- > 1) {
							sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
						}else {
							sendEmptyMessageDelayed(MSG_ENABLE_BUTTON, 1000);
						}
						break;
					default:
						break;
				}
			}
		}
	}
}
