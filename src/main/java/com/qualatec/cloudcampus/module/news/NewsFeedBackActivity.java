/*
 * Lets the user type a growth-topic text and submit it to the server. The submit button in the
 * title bar starts enabled only when the field already holds text, and a watcher given this
 * activity tracks later edits. On submit, a progress dialog is shown and handed, together with the
 * activity, to both the success and error actions.
 */
package com.qualatec.cloudcampus.module.news;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.KeyboardUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;

/**
 * 成长话题提交页面
 * 
 */
public class NewsFeedBackActivity extends TitleBarActivity {
	
	static final String TAG = NewsFeedBackActivity.class.getSimpleName();
	@Bind(R.id.news_feed_back_tv) EditText mFeedBackView;
	
	@Override
	public void onTitleBarCreated() {
		showBackButton();
		setTitleText("成长话题");
		setRightText("提交");// 提交按钮
		// Reads the bound field, so view binding must have happened before the title bar is
		// created.
		setRightTextEnabled(mFeedBackView.getText().length() != 0);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_news_question;
	}
	
	@Override
	public void initViews() {
		mFeedBackView.addTextChangedListener(new FeedBackTextWatcher(this));
		// Focus is requested before the keyboard is shown, so typing goes straight into the field.
		mFeedBackView.requestFocus();
		KeyboardUtils.showKeyboard(this);// 显示软键盘
	}
	
	@Override
	public void onRightClick(View v) {
		ReportEvent.NEWS_ASK_PAGE_CONFIRMBTN_CLICKED.sendEvent();
		AppLogger.debug(TAG, "send request");
		String feedbackContent = mFeedBackView.getText().toString();
		// No request is made for empty text; the toast is the only feedback.
		if (StringUtils.isEmpty(feedbackContent)) {
			ToastUtil.show("提交内容不能为空");
		} else {
			final MaterialDialog dialog = DialogUtils.show(NewsFeedBackActivity.this, "正在提交…");
			RequestManager.getInstance().postQuestion(feedbackContent).subscribe(new FeedbackSuccessAction(this, dialog), new FeedbackErrorAction(this, dialog));
		}
	}
	
	
}
