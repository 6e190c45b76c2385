/*
 * Shows an about page in a WebView whose address comes from the shared config entry url_about,
 * with a built-in default. On start, the network is checked: when online the page loads, and when
 * offline the empty layout replaces the web view. A retry control in the empty layout checks the
 * network again and reloads. The inner WebViewClient keeps navigation inside the view, shows a
 * progress dialog while each page loads, and shows the empty layout again when a page finishes
 * with less than full progress.
 */
package com.qualatec.cloudcampus.ui.me;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.NetworkUtil;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.manger.ShareUpdateManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;

/**
 * 关于页面
 */
public class AboutActivity extends TitleBarActivity implements View.OnClickListener {

	private static final String TAG = AboutActivity.class.getSimpleName();
	@Bind(R.id.webview)
	WebView mWebView;

	@Bind(R.id.veb_view_retry_tv)
	TextView retryBtn;
	@Bind(R.id.empty_view_fl)
	RelativeLayout emptyLayout;

	@Override
	public void onTitleBarCreated() {
		setTitleRes(R.string.aboutcloundcumpus);
		showBackButton(); // 显示返回按钮
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_about;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		checkNetworkAndLoad();
	}

	/**
	 * 检测网络是否可用，再进行加载
	 */
	private void checkNetworkAndLoad() {
		if (NetworkUtil.isNetworkAvailable(this)) {
			loadAboutPage();
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			mWebView.setVisibility(View.GONE);
		}
		// Registered on both branches, so retry works whether the first load was tried or skipped
		// for lack of network.
		this.retryBtn.setOnClickListener(this);
	}

	private void loadAboutPage() {
		// Visibility is reset here because a retry starts from the offline state, where the empty
		// layout is shown and the web view is hidden.
		emptyLayout.setVisibility(View.GONE);
		mWebView.setVisibility(View.VISIBLE);
		WebViewClient client = new AboutWebViewClient();
		mWebView.setWebViewClient(client);
		// ShareUpdateManager supplies the address stored under url_about; the literal is the
		// default passed to getConfigOrDefault.
		String url = ShareUpdateManager.getInstance().getConfigOrDefault(this,"url_about",
				"http://www.school-portal.example/about/about.html");

		mWebView.loadUrl(url);
	}

	/**
	 * 监听
	 */
	private class AboutWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL in the same view and returning true keeps tapped links inside this
			// WebView instead of passing them to another app.
			view.loadUrl(url);
			AppLogger.debug(TAG,"SimpleWebViewClient");
			return true;
		}

		@Override
		public void onFormResubmission(WebView view, Message dontResend, Message resend) {
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description,
				String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			AppLogger.debug(TAG,"onReceivedError");
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			AppLogger.debug(TAG,"onPageFinished");
			// A finished page at progress 100 counts as loaded; any lower value shows the empty
			// layout so the user can retry.
			if (mWebView.getProgress() == 100) {
				emptyLayout.setVisibility(View.GONE);
			} else {
				emptyLayout.setVisibility(View.VISIBLE);
			}
			dismissProgressDialog();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Shown on every page start, including links followed inside the view; onPageFinished
			// dismisses it.
			showProgressDialog("页面加载中");
			AppLogger.debug(TAG,"onPageStarted");
		}


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.veb_view_retry_tv:
			reloadPage();
			break;
		}
	}

	/**
	 * 重新加载
	 */
	private void reloadPage() {
		// When offline, a retry only shows a toast and leaves the current views as they are.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.show((CharSequence) "无网连接，请检查网络设置");
		} else {
			AppLogger.debug(TAG,"reload");
			loadAboutPage();
			mWebView.reload();
		}
	}

}
