/*
 * Hosts a bridged web page. start builds the launch intent, adding account query parameters when
 * the URL starts with one of the connect prefixes. initViews configures the ProgressWebView,
 * registers the named JS handlers and loads the URL from the intent. Chrome and client callbacks
 * drive the title, the progress bar and the error view, and back navigation walks the web history
 * before leaving the activity. File-chooser requests from the page are parked in fileCallback or
 * fileCallbacks, filled through a camera or gallery activity result, and answered once before
 * being cleared. Payment results that arrive through onNewIntent are passed to the page with
 * callHandler.
 */
package com.qualatec.cloudcampus.jsbridge;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bugtags.library.Bugtags;
import com.qualatec.appframework.util.DialogUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.DeviceUtil;
import com.qualatec.appframework.util.FileHelper;
import com.qualatec.appframework.util.FileUtil;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.AppConstants;
import com.qualatec.cloudcampus.DeviceConstants;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.net.BackendConfig;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.util.UriPathUtils;
import com.qualatec.cloudcampus.view.ProgressWebView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用Web页面展示
 */
public class WebActivity extends TitleBarActivity implements CustomWebViewClient.WebViewCallback {

    /**
     * Intent extra keys. loadUrlFromIntent reads EXTRA_URL, and onTitleBarCreated reads
     * EXTRA_TITLE.
     */
    public static final String EXTRA_URL = "URL";
    public static final String EXTRA_TITLE = "TITLE";
    /**
     * Prefixes that make start call appendAuthParams. The match uses startsWith, so any path or
     * query below either prefix qualifies.
     */
    public static final String PROD_CONNECT_URL = "https://open.platform.example/connect";
    public static final String DEV_CONNECT_URL = "https://dev.open.platform.example/connect";
    public static final String SDK_VERSION = "1.4";
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_GALLERY = 3;
    static final String LOG_TAG = WebActivity.class.getSimpleName();
    @Bind(R.id.webview_container)
    FrameLayout mContainer;
    /**
     * Answered at most once in the crop branch of onActivityResult and then nulled. A later
     * successful crop result finds it null and shows a toast instead.
     */
    BridgeCallback cropCallback;
    /** 下面两个要用来处理WebView文件选择的回调 */
    private ValueCallback<Uri> fileCallback;
    /**
     * At most one of fileCallback (single Uri) and fileCallbacks (Uri array) is filled by the
     * chooser methods. Delivery always nulls the one it answers, so each callback receives exactly
     * one value.
     */
    private ValueCallback<Uri[]> fileCallbacks;
    @Bind(R.id.webView)
    protected ProgressWebView mWebView;
    @Bind(R.id.webview_error_view)
    protected LinearLayout mErrorView;
    @Bind(R.id.webview_retry_btn)
    protected Button retryBtn;
    @Bind(R.id.webview_error_wifi_icon)
    protected ImageView errorWifiIcon;
    @Bind(R.id.webview_error_notice_text)
    protected TextView errorNoticeText;
    /** 拍照图片的存储文件 */
    private File imageFile;
    // 获取图片后返回路径
    private Uri imageUri;
    /**
     * URL of the last failed load, recorded by onReceivedError.
     */
    String failingUrl;

    /**
     * 启动通用网页视图
     * @param originUrl 完整的URL 包括协议
     */
    public static void start(Context from, String originUrl) {
        // Only URLs under a connect prefix are rewritten. Any other URL is passed through
        // untouched, and no title extra is set, so the loading-title text is shown.
        String url = originUrl;
        if (originUrl.startsWith(PROD_CONNECT_URL) || originUrl.startsWith(DEV_CONNECT_URL)) {
            url = appendAuthParams(originUrl);
        }
        Intent intent = new Intent(from, WebActivity.class)
                .putExtra(EXTRA_URL, url);
        from.startActivity(intent);
    }

    /**
     * Same as the two-argument start, but also passes a title. onTitleBarCreated shows this title
     * instead of the loading text when it is non-empty.
     */
    public static void start(Context from, String originUrl, String title) {
        String url = originUrl;
        if (originUrl.startsWith(PROD_CONNECT_URL) || originUrl.startsWith(DEV_CONNECT_URL)) {
            url = appendAuthParams(originUrl);
        }
        Intent intent = new Intent(from, WebActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title);
        from.startActivity(intent);
    }

    /**
     * Builds appId, appKey, userId, versionCode, buildNum and token as a UTF-8-encoded query
     * string. It joins the string with & when the URL already has a ?, otherwise with ?. For
     * example, ".../connect" becomes ".../connect?appId=…&…&token=…", and ".../connect?x=1"
     * becomes ".../connect?x=1&appId=…". targetUrl is reassigned only after the whole string is
     * built, so an encoding exception returns the original URL unchanged.
     */
    private static String appendAuthParams(String originUrl) {
        String targetUrl = originUrl;
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("appId=").append(URLEncoder.encode(BackendConfig.APP_ID, "UTF-8"));
            builder.append("&appKey=").append(URLEncoder.encode(BackendConfig.APP_KEY, "UTF-8"));
            // The numeric values are concatenated with "" to turn them into Strings before
            // encoding.
            builder.append("&userId=").append(URLEncoder.encode(AccountManager.getInstance().getUser().getUserId() + "", "UTF-8"));
            builder.append("&versionCode=").append(URLEncoder.encode(DeviceConstants.VERSION_CODE + "", "UTF-8"));
            builder.append("&buildNum=").append(URLEncoder.encode(DeviceConstants.BUILD_NUM + "", "UTF-8"));
            builder.append("&token=").append(URLEncoder.encode(AccountManager.getInstance().getToken(), "UTF-8"));
            String s = builder.toString();
            if (targetUrl.contains("?")) {
                targetUrl += "&" + s;
            } else {
                targetUrl += "?" + s;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return targetUrl;
    }

    @Override
    public void onTitleBarCreated() {
        // A non-empty EXTRA_TITLE wins. Otherwise a loading title is shown until onReceivedTitle
        // or refreshTitle replaces it.
        String defTitle = getIntent().getStringExtra(EXTRA_TITLE);
        if (StringUtils.isNotEmpty(defTitle)) {
            setTitleText(defTitle);
        } else {
            setTitleRes(R.string.web_loading_title);
        }
        showBackButton();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // payReq is created here, while wxApi is created during field initialization.
        payReq = new PayReq();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void initViews() {
        super.initViews();
        setUpWebView();
        setupRetryButton();
        loadUrlFromIntent();
    }

    private void setUpWebView() {
        // The condition is true only for API levels 11 through 16, because both bounds are
        // exclusive. Only on those levels is searchBoxJavaBridge_ removed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            removeSearchBoxJavaBridge();
        }

        // 设置默认的处理方式
        mWebView.setDefaultHandler(new DefaultBridgeHandler());
        // 设置WebChromeClient
        mWebView.setWebChromeClient(new CustomChromeClient());

        // Handlers are registered after the default handler and chrome client are set.
        // registerJsHandlers also installs this activity as the WebViewCallback.
        registerJsHandlers();
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8); //设置缓冲大小为8M
        // The app cache lives in the application's internal cache directory and is capped by the 8
        // MB size set above.
        String appCacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCacheDir);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    private void setupRetryButton() {
        retryBtn.setOnClickListener(new ReloadClickListener(this));
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void removeSearchBoxJavaBridge() {
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
    }

    /**
     * 注册和web沟通接口内容
     */
    protected void registerJsHandlers() {
        // Each string is the name the page uses to call into the app, and each handler gets this
        // activity. The method is protected, so a subclass can register more handlers by
        // overriding it and calling super.
        mWebView.registerHandler("getUserInfo", new UserInfoHandler(this));
        mWebView.registerHandler("getUserToken", new UserTokenHandler(this));
        mWebView.registerHandler("getQUA", new QuaHandler(this));
        mWebView.registerHandler("setNavigationButtonsHidden", new NavigationButtonsHandler(this));
        // 拍照或者选取本地图片
        mWebView.registerHandler("selectLocalImage", new SelectImageHandler(this));
        mWebView.registerHandler("getJSBridgeVersion", new VersionHandler(this));
        mWebView.registerHandler("alipay", new AlipayHandler(this));
        mWebView.registerHandler("wxpay", new WxPayHandler(this));
        mWebView.registerHandler("supportPay", new SupportPayHandler(this));
        mWebView.registerHandler("serviceBuySucess", new ServiceBuyHandler(this));
        // Sent after all handlers are registered and before this activity becomes the WebView
        // callback.
        mWebView.send("hi");
        mWebView.setWebViewCallback(this);
    }

    /**
     * 重设Intent, 处理支付结果或重新加载页面
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the later getIntent call in loadUrlFromIntent see the new extras. fromWX
        // is checked before fromAli. A payment-result intent returns early, so the page is
        // reloaded only when neither extra is present.
        setIntent(intent);
        String fromWX = intent.getStringExtra("fromWX");
        if (StringUtils.isNotEmpty(fromWX)) {
            mWebView.callHandler("wxPayResult", fromWX, new ActivityNoOpCallback(this));
            return;
        }
        String fromAli = intent.getStringExtra("fromAli");
        if (StringUtils.isNotEmpty(fromAli)) {
            mWebView.callHandler("aliPayResult", fromAli, new ActivityIgnoringCallback(this));
            return;
        }
        loadUrlFromIntent();
    }

    private void loadUrlFromIntent() {
        // Does nothing when the URL extra is null or empty, or when the WebView is not bound.
        String mUrl = getIntent().getStringExtra(EXTRA_URL);
        if (mWebView != null && StringUtils.isNotEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
            AppLogger.debug(LOG_TAG, "load url: " + mUrl);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void handleBack() {
        goBackIfPossible();
    }

    /**
     * Changes only the title-bar close button when web history exists. The actual history
     * navigation happens in onLeftClick and onKeyDown.
     */
    private void goBackIfPossible() {
        if (mWebView != null && mWebView.canGoBack()) {
            // 替换返回按钮为有网页历史时的样式
            setLeftCloseVisible(true);
        }
    }

    @Override
    public void refreshTitle() {
        goBackIfPossible();
        // The page title is read only on KITKAT and above. A null title becomes an empty string so
        // setPageTitle never receives null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String title = mWebView.getTitle();
            if (title == null) {
                title = "";
            }
            setPageTitle(title);
        }
    }

    public void setPageTitle(String title) {
        setTitleText(title);
    }


    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) { // errorCode可参见WebViewClient
        AppLogger.debug(LOG_TAG, "onReceivedError[errorCode: " + errorCode + ", description: " + description
                + ", failingUrl: " + failingUrl + "]");
        // Each step has its own try, so a failure in stopLoading still lets clearView run and the
        // error view appear.
        try {
            webView.stopLoading();
        } catch (Exception e) {
            AppLogger.error(LOG_TAG, e.getMessage());
        }

        try {
            mWebView.clearView();
        } catch (Exception e) {
            AppLogger.error(LOG_TAG, e.getMessage());
        }

        // The error view is shown over the page, and the title is replaced by an error message.
        // onLeftClick and onKeyDown hide the view again when navigating back.
        this.failingUrl = failingUrl;
        mErrorView.setVisibility(View.VISIBLE);
        setTitleText("页面加载错误");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView's own onResume and onPause are called only on HONEYCOMB and above, keeping
        // it in step with the activity lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its container and its children are removed before destroy
        // is called.
        if (mWebView != null) {
            mContainer.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    /**
     * With progress 40, a hidden bar is made visible and set to 40. At 100 or more, the bar is
     * hidden without updating its value.
     */
    private void updateProgress(int progress) {
        if (progress >= 100) {
            mWebView.getProgressBar().setVisibility(View.GONE);
        } else {
            if (mWebView.getProgressBar().getVisibility() == View.GONE) {
                mWebView.getProgressBar().setVisibility(View.VISIBLE);
            }
            mWebView.getProgressBar().setProgress(progress);
        }
    }

    @Override
    public void onLeftClick(View v) {
        // Web history comes first, hiding any error view on the way. Only when there is no history
        // does super handle the click.
        if (mWebView != null && mWebView.canGoBack()) {
            if (mErrorView.getVisibility() == View.VISIBLE) {
                mErrorView.setVisibility(View.GONE);
            }
            mWebView.goBack();
            return;
        }
        super.onLeftClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key follows the same rule as onLeftClick. It is consumed by returning true only
        // when the WebView can go back.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            // 返回上一页时隐藏错误页
            if (mErrorView.getVisibility() == View.VISIBLE) {
                mErrorView.setVisibility(View.GONE);
            }
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Alerts and prompts keep the default WebChromeClient behaviour. Progress goes to
     * updateProgress, and each received page title goes straight to the title bar.
     */
    public class CustomChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            AppLogger.debug(LOG_TAG, "progress:" + progress);
            updateProgress(progress);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            AppLogger.debug(LOG_TAG, "setTitle:" + title);
            setTitleText(title);
        }

        // 旧版WebView的文件选择回调
        public void openFileChooser(ValueCallback<Uri> callback) {
            // These overloads carry no @Override. The shorter forms pass null for acceptType and
            // capture to the three-argument form, which ignores both.
            openFileChooser(callback, null);
        }

        public void openFileChooser(ValueCallback<Uri> callback, String acceptType) {
            openFileChooser(callback, acceptType, null);
        }

        public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
            // A request that arrives while one is already pending is not stored and opens no
            // dialog.
            if (fileCallback == null) {
                fileCallback = callback;
                showImagePickerDialog();
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that this app will call filePathCallback.
            // deliverFileUri or handleGalleryResult does that later.
            if (fileCallbacks == null) {
                fileCallbacks = filePathCallback;
                showImagePickerDialog();
            }
            return true;
        }
    }

    /**
     * 获取支持的支付方式列表
     */
    final String getSupportedPayChannels() {
        // The result is ["wxpay","alipay"] when the WX app check passes, otherwise ["alipay"].
        // alipay is always included.
        JSONArray jsonArray = new JSONArray();
        if (isWeChatAvailable()) {
            jsonArray.put("wxpay");
        }
        jsonArray.put("alipay");
        return jsonArray.toString();
    }


    /**
     * 检测微信是否已安装
     */
    private boolean isWeChatAvailable() {
        // Both installation and API support must hold. A failure logs a warning and removes wxpay
        // from getSupportedPayChannels.
        boolean flag = wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI();
        if (!flag) {
            AppLogger.warn(LOG_TAG, "微信客户端未安装");
        }
        return flag;
    }

    /**
     * 验证支付参数是否有效
     */
    boolean verifyPayParams(JSONObject object) {
        // partnerid and appid must both be present and equal the configured constants. A missing
        // key throws JSONException, which is treated as invalid. equals is called on the
        // constants, so the comparison itself cannot fail on the read values.
        try {
            String partnerId = (String) object.get("partnerid");
            String appId = (String) object.get("appid");
            if (!AppConstants.WX_PAY_APP_ID.equals(appId)) {
                return false;
            }
            if (!AppConstants.MCH_ID.equals(partnerId)) {
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Created during field initialization with this activity as context, before initData runs.
     */
    IWXAPI wxApi = WXAPIFactory.createWXAPI(this, AppConstants.WX_PAY_APP_ID);
    PayReq payReq;

    void openCamera() {
        // 调用系统相机
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Each call creates a new image file. An existing file is deleted, otherwise the parent
        // directories are created. The camera is told to write to imageUri, and onActivityResult
        // later checks whether imageFile exists.
        imageFile = FileUtil.createImageFile();
        if (!imageFile.exists()) {
            imageFile.getParentFile().mkdirs();
        } else {
            if (imageFile.exists()) {
                imageFile.delete();
            }
        }

        imageUri = Uri.fromFile(imageFile);
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        startActivityForResult(intentCamera, REQUEST_CAMERA);
    }


    public final boolean isExternalStorageReady() {
        // Only MEDIA_MOUNTED counts as ready. Any other state shows a toast and returns false.
        boolean ready = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (!ready) {
            Toast.makeText(this, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
        }
        return ready;
    }


    /** 显示选择图片的对话框 */
    protected final void showImagePickerDialog() {
        if (!isExternalStorageReady()) {
            return;
        }
        // The three options are take photo, choose photo and cancel. The choice is handled by
        // NavigationEventListener.
        DialogUtil.showListDialog(this, null, new String[]{"拍照", "选择相片", "取消"}, new NavigationEventListener(this));
    }


    void openGallery() {
        try {
            // The GET_CONTENT intent for openable images is wrapped in a chooser. If that fails, a
            // toast is shown and the exception is rethrown in debug mode, or reported through
            // Bugtags otherwise.
            Intent intentGallery = new Intent(Intent.ACTION_GET_CONTENT);
            intentGallery.setType("image/*");
            intentGallery.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intentGallery, "请选择图片来源"), REQUEST_GALLERY);
        } catch (Exception e) {
            ToastUtil.show((CharSequence) "无法找到图库");

            if (DeviceUtil.isDebugMode()) { // Debug模式下直接抛出异常
                throw e;
            } else {
                e.printStackTrace();
                Bugtags.sendException(e);
            }
        }
    }

    /**
     * Gallery返回后把配图的Uri传出去
     */
    @SuppressLint("NewApi")
    private Uri resolveImageUri(Intent intent) {
        // Turns the returned data Uri into a Uri through UriPathUtils. Only the single-callback
        // gallery path uses it.
        return UriPathUtils.resolveUri(this, intent.getData());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AppLogger.debug(LOG_TAG, "onActivityResult called, requestCode = "
                + requestCode
                + ", resultCode = " + resultCode + ", intent = " + intent);
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    // 返回的intent有值但data为空，且拍照文件不存在时视为没有拍到图片
                    if (intent != null && intent.getData() == null
                            && (imageFile == null || !imageFile.exists())) {
                        deliverFileUri(null);
                        return;
                    } else {
                        handleCameraResult();
                    }
                } else {
                    deliverFileUri(null);
                }
                break;
            case REQUEST_GALLERY:
                if (resultCode == RESULT_OK) {
                    // An OK result without data shows a toast and delivers null, so the pending
                    // chooser callback is still answered.
                    if (intent == null || intent.getData() == null) {
                        ToastUtil.show((CharSequence) "没有读取到图片");
                        deliverFileUri(null);
                        return;
                    }
                    handleGalleryResult(intent);
                } else {
                    deliverFileUri(null);
                }
                break;
            case 203: // 裁剪图片
                if (resultCode == RESULT_OK) {
                    // The cropped file named by selected_pic is read, Base64-encoded into a JPEG
                    // data URL and sent as data.filePath, for example
                    // {"ret":true,"data":{"filePath":"data:image/jpeg;base64,…"}}. The file is
                    // deleted afterwards, whether or not a callback was waiting.
                    String selectedFile = intent.getStringExtra("selected_pic");
                    byte[] photoEncodeBytes = FileHelper.readBytes(new File(selectedFile));
                    String fileStim = Base64.encodeToString(photoEncodeBytes, Base64.DEFAULT);
                    String jsonStr = "data:image/jpeg;base64," + fileStim;
                    AppLogger.debug(LOG_TAG, "onActivityResult: request for crop ok");
                    if (cropCallback != null) {
                        cropCallback.onResponse(buildResultJson(true, jsonStr));
                        cropCallback = null;
                    } else {
                        ToastUtil.show((CharSequence) "手机运行内存不足，请清理后重试");
                    }
                    FileUtil.deleteFile(selectedFile);
                } else {
                    AppLogger.debug(LOG_TAG, "onActivityResult: request for crop is not ok");
                    if (cropCallback != null) {
                        cropCallback.onResponse(buildResultJson(false, null));
                        cropCallback = null;
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * 把相机拍取的图片Uri传给网页
     */
    private void handleCameraResult() {
        // Delivers imageUri only if the file the camera was asked to write exists, otherwise null.
        if (imageFile != null && imageFile.exists()) {
            deliverFileUri(imageUri);
        } else {
            deliverFileUri(null);
        }
    }

    /**
     * The single-Uri callback gets a Uri resolved by UriPathUtils. The array callback gets the raw
     * data string parsed into a one-element array. If resolving fails outside debug mode, null is
     * delivered after a toast. Either way, the answered callback is cleared.
     */
    private void handleGalleryResult(Intent intent) {
        if (fileCallback != null) {
            Uri path = null;
            try {
                path = resolveImageUri(intent);
            } catch (Exception e) {
                if (DeviceUtil.isDebugMode()) {
                    throw e;
                } else {
                    ToastUtil.show((CharSequence) "解析图片失败");
                    e.printStackTrace();
                    Bugtags.sendException(e);
                }
            }
            fileCallback.onReceiveValue(path);
            fileCallback = null;
        } else if (fileCallbacks != null) {

            Uri path[] = null;
            try {
                path = new Uri[]{Uri.parse(intent.getDataString())};
            } catch (Exception e) {

            }
            fileCallbacks.onReceiveValue(path);
            fileCallbacks = null;
        }
    }

    /**
     * The legacy callback receives the Uri as is. The array callback receives a one-element array,
     * or null when uri is null. Clearing the field means a later result does not reach an already
     * answered callback.
     */
    void deliverFileUri(Uri uri) {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(uri);
            fileCallback = null;
        } else if (fileCallbacks != null) {
            Uri path[] = null;
            if (uri != null) {
                path = new Uri[]{uri};
            }
            fileCallbacks.onReceiveValue(path);
            fileCallbacks = null;
        }
    }

    /**
     * Produces {"ret":ok,"data":{"filePath":…}}. org.json's put with a null value removes the key,
     * so a failed result is {"ret":false,"data":{}}.
     */
    private String buildResultJson(boolean ok, String filePath) {
        JSONObject json = new JSONObject();

        try {
            json.put("ret", ok);
            JSONObject data = new JSONObject();
            data.put("filePath", filePath);
            json.put("data", data);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        return json.toString();
    }
}
