/*
 * Launch screen that shows a cached splash ad or a default image, then routes the user onward.
 * initViews builds the Rx chain: it loads the splash, displays it and emits its delay, debounces
 * that delay through a timer, and hands the first value to ResumeOrSkipAction. A positive delay
 * calls jumpToNextScreen, which picks the introduction on first launch, asking for phone-state
 * permission first on API 23 and above. Otherwise it goes to login when logged out, or to a yxy
 * deep link or the main screen. A tap by a logged-in user opens the ad target instead, whose
 * result returns through onActivityResult.
 */
package com.qualatec.cloudcampus.module.splash;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.DeviceConstants;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.ConfigUpdater;
import com.qualatec.cloudcampus.data.SharedPrefs;
import com.qualatec.cloudcampus.module.feed.activities.AmusementDetailActivity;
import com.qualatec.cloudcampus.module.push.PushCountHelper;
import com.qualatec.cloudcampus.ui.IntentLauncher;
import com.qualatec.cloudcampus.ui.IntroduceActivity;
import com.qualatec.cloudcampus.ui.base.BaseActivity;
import com.qualatec.cloudcampus.util.PermissionUtil;
import com.qualatec.cloudcampus.util.UrlRouter;
import com.qualatec.thrift.splashscreen.SplashInfo;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.qualatec.appframework.log.AppLogger;

public class SplashScreenActivity extends BaseActivity {
    /**
     * Request code used for both ad destinations; only a RESULT_FINISH reply moves on.
     */
    public static final int REQUEST_CODE_SPLASH_WEB = 11;
    public static final int REQUEST_CODE_SCHEME = 22;
    public static final int REQUEST_CODE_PERMISSION = 250;
    /**
     * Display time used with the default image.
     */
    public static final long DEFAULT_DISPLAY_MILLIS = 800;
    /**
     * Upper bound on an ad's display time, whatever show time the splash asks for.
     */
    public static final int MAX_DISPLAY_MILLIS = 5 * 1000;
    public static final int ONE_SECOND_MILLIS = 1000;
    /**
     * Matches the code SplashWebActivity always sets when it finishes.
     */
    public static final int RESULT_FINISH = 1;
    /**
     * Only the presence of this key is checked; its stored value is never read here.
     */
    public static final String KEY_FIRST_LAUNCH = "isFirstLaunch1";
    @Inject
    SharedPrefs prefs;

    @Bind(R.id.imgView_splash)
    ImageView mImageView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_splashscreen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getInjectionComponent().inject(this);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void initViews() {
        gotoNormal();
    }

    private void gotoNormal() {
        AppLogger.info("gotoNormal");
        // observeOn switches to the main thread before flatMap, so the display code in
        // ImageDisplayOnSubscribe touches the ImageView there. debounce holds each delay until its
        // timer elapses.
        Observable<Long> delayObservable = SplashBean.loadCachedSplash().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new BeanToDelayFunc(this)).debounce(new TimerDelayFunc(this));

        // take(1) passes on only the first settled value and then unsubscribes, so only one delay
        // is acted on.
        delayObservable.take(1).subscribe(new ResumeOrSkipAction(this));

    }


    final void showDefaultImage() {
        AppLogger.info("display default image");
        imageLoader.displayImage(ImageDownloader.Scheme.DRAWABLE.wrap("2130837693"), mImageView);
    }


    void jumpToAdPage(SplashInfo splashInfo) {
        // A jump URL takes precedence over an act id.
        if (StringUtils.isNotEmpty(splashInfo.getJumpUrl())) {
            AppLogger.info("jump to webview");
            Intent intent = new Intent(SplashScreenActivity.this, SplashWebActivity.class);
            intent.putExtra("URL", splashInfo.getJumpUrl());
            startActivityForResult(intent, REQUEST_CODE_SPLASH_WEB);
        } else if (splashInfo.getActId() != 0) {
            AppLogger.info("jump to amusement");
            Intent intent = new Intent(this, AmusementDetailActivity.class);
            intent.putExtra("amusementDetailID", splashInfo.getActId());
            startActivityForResult(intent, REQUEST_CODE_SPLASH_WEB);
        }
        overridePendingTransition(R.anim.main_activity_anim_in, R.anim.main_activity_anim_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The ad page finished with RESULT_FINISH, so continue as if the timer had run out; other
        // results leave the splash open.
        if (requestCode == REQUEST_CODE_SPLASH_WEB && resultCode == RESULT_FINISH) {
            jumpToNextScreen();
        } else if (requestCode == REQUEST_CODE_SCHEME) {
            // After a deep-link target returns, go to main with no push type, whatever its result.
            jumpToMain("");
        }
    }

    final void jumpToNextScreen() {
        AppLogger.info("start jumpTo");
        // First launch is detected by the key being absent from prefs.
        boolean needIntroduce = !prefs.contains(KEY_FIRST_LAUNCH);
        if (needIntroduce) {
            AppLogger.info("jump to IntroduceActivity");
            if (Build.VERSION.SDK_INT >= 23
                    && PermissionUtil.lacksPermission(SplashScreenActivity.this, Manifest.permission.READ_PHONE_STATE)) {
                // Navigation waits for onRequestPermissionsResult; the key is written only there
                // on this path.
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE_PERMISSION);
            } else {
                jumpToIntroduce();
                // Writing the key, with any value, marks the introduction as done.
                prefs.put(KEY_FIRST_LAUNCH, false);
            }
        } else {
            boolean isLoggendIn = AccountManager.getInstance().isLoggedIn();
            if (!isLoggendIn) {
                AppLogger.info("jump to LoginActivity");
                jumpToLogin();
            } else {
                String type = "";
                if (getIntent() != null) {
                    Intent intent = getIntent();
                    String scheme = intent.getScheme();
                    Uri uri = intent.getData();
                    AppLogger.info("scheme: " + scheme + ", uri: " + uri);
                    // A logged-in launch through a yxy link is routed by UrlRouter and ends in
                    // onActivityResult with REQUEST_CODE_SCHEME.
                    if ("yxy".equals(scheme) && uri != null) {
                        UrlRouter.getInstance().routeForResult(SplashScreenActivity.this, uri.toString(), REQUEST_CODE_SCHEME);
                        return;
                    }
                    // Null when the extra is absent; it is passed on as the type to jumpToMain.
                    type = getIntent().getStringExtra("pushType");
                    AppLogger.info("type:" + type);
                }
                AppLogger.info("jump to MainActivity and checkupdate");
                jumpToMain(type);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION:
                // Proceeds to the introduction whether or not the permission was granted, then
                // marks first launch done and initialises device constants.
                jumpToIntroduce();
                prefs.put(KEY_FIRST_LAUNCH, false);
                DeviceConstants.getInstance().init(SplashScreenActivity.this);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void jumpToIntroduce() {
        startActivity(new Intent(this, IntroduceActivity.class));
        finishWithTransition();
    }

    private void jumpToMain(String type) {
        // Refreshes all config first if the account config is not ready.
        if (AccountManager.getInstance().isConfigReady() == false) {
            ConfigUpdater.getInstance().updateAll();
        }

        if (PushCountHelper.isNewsEnterKey(type) || PushCountHelper.isAmusementEnterKey(type)) {
            // News and amusement pushes open the main screen on tab 1.
            IntentLauncher.openMainTabWithPush(this, 1, type);
        } else if (PushCountHelper.isAppUpdateKey(type)) {
            // An app update push also forwards the notify_intent_id extra, which is 0 when absent.
            IntentLauncher.openMainWithNotify(this, type, getIntent().getIntExtra("notify_intent_id", 0));
        } else {
            IntentLauncher.openMainPush(this, type);
        }
        finishWithTransition();
    }

    private void jumpToLogin() {
        IntentLauncher.enterLogin(this);
        finishWithTransition();
    }

    private void finishWithTransition() {

        // Set before finish so every exit path uses the same enter and exit animations.
        overridePendingTransition(R.anim.main_activity_anim_in, R.anim.main_activity_anim_out);
        finish();
    }


}
