/*
 * Login screen where the user picks a teacher or parent role, then either hands off to another app
 * or logs in within the app through AccountManager. The role field decides what requestLogin does,
 * and an id extra in the starting or a new intent triggers the in-app login at once.
 * InnerLoginCallback reports the outcome and calls back into jumpToNextPage, which picks the
 * avatar, phone-binding or main screen and closes this activity. In debuggable builds a backend
 * environment chooser is posted while none is cached.
 */
package com.qualatec.szyxy.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.appframework.util.DeviceUtil;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.LoginCallback;
import com.qualatec.cloudcampus.module.report.ReportTimer;
import com.qualatec.cloudcampus.ui.IntentLauncher;
import com.qualatec.cloudcampus.ui.MainActivity;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.ui.me.UploadAvatarActivity;
import com.qualatec.szyxy.R;
import com.qualatec.szyxy.launch.AppLauncher;
import com.qualatec.appframework.log.AppLogger;

public class LoginActivity extends TitleBarActivity {

    /**
     * Cache key for a flag that stays true until jumpToNextPage first runs against this cache.
     */
    public static final String FIRST_OPEN_KEY = "isFirstOpen";

    @Bind(R.id.btn_teacher)
    TextView btnTeacher;
    @Bind(R.id.btn_parent)
    TextView btnParent;
    @Bind(R.id.btn_login)
    Button btnLogin;

    /**
     * initData sets this to Test, and the role buttons replace it later.
     */
    private LoginRole role;
    /**
     * Started in startInnerLogin and stopped by InnerLoginCallback on success.
     */
    ReportTimer loadingHelper = new ReportTimer();

    enum LoginRole{
        Teacher,
        Parent,
        Test
    }

    // Lets the login callback reach the private page switch
    static void openNextPage(LoginActivity activity, boolean needUploadAvatar) {
        activity.jumpToNextPage(needUploadAvatar);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Until a role button is tapped, the Test role makes requestLogin run the in-app login
        // with id 0.
        role = LoginRole.Test;
        btnLogin.setEnabled(true);

        // A nonzero long extra "id" starts the in-app login for that id; 0, which is also the
        // default when the extra is absent, means no automatic login.
        if(getIntent() != null && getIntent().getLongExtra("id", 0) != 0){
            startInnerLogin(getIntent().getLongExtra("id", 0));
        }
    }

    @Override
    public void onTitleBarCreated() {
    }

    @Override
    public void initViews() {
        AppLogger.verbose("onInitView");
        showNetEnvChooserIfUnset();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this intent instead of
        // the one that first started the activity.
        setIntent(intent);
        AppLogger.verbose("onNewIntent");
        if(intent != null){
            long id = intent.getLongExtra("id", 0);
            if(id != 0){
                startInnerLogin(id);
            }
        }
    }

    public void showNetEnvChooserIfUnset() {
        boolean isExists = CacheUtil.contains(this, "netEnvironment");
        AppLogger.verbose("isExists:" + isExists);
        // Offers the network environment chooser while none has been saved
        if (DeviceUtil.isDebuggable() && !isExists) {
            // Posting to the button's queue runs the list dialog on the UI thread after the
            // current work instead of opening it inside initViews.
            btnLogin.post(new NetEnvRunnable(this));
        }
    }

    final void showCustomEnvDialog() {
        final EditText envInput = new EditText(LoginActivity.this);
        // The field starts with a scheme prefix, and the cursor goes after it so the user types
        // only the rest of the address.
        envInput.setText("http://");
        envInput.setSelection(envInput.length());
        new AlertDialog.Builder(LoginActivity.this)
                .setTitle("输入新环境地址:")
                .setView(envInput)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new CustomEnvConfirmListener(this, envInput))
                .setNegativeButton("取消", null)
                .show();
    }

    @OnClick(R.id.btn_teacher)
    public void chooseTeacher(){
        // The role is assigned before the early return, so tapping an already selected button
        // still sets it; only the visual update is skipped.
        role = LoginRole.Teacher;
        if(btnTeacher.isSelected()) return;
        btnTeacher.setSelected(true);
        btnTeacher.setTextColor(getResources().getColor(R.color.primary));
        btnTeacher.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.icon_green_right), null);
        btnLogin.setEnabled(true);

        btnParent.setSelected(false);
        btnParent.setTextColor(getResources().getColor(R.color.grey));
        btnParent.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.icon_transparent_right), null);
    }

    @OnClick(R.id.btn_parent)
    public void chooseParent(){
        role = LoginRole.Parent;
        if(btnParent.isSelected()) return;
        btnParent.setSelected(true);
        btnParent.setTextColor(getResources().getColor(R.color.primary));
        btnParent.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.icon_green_right), null);
        btnLogin.setEnabled(true);

        btnTeacher.setSelected(false);
        btnTeacher.setTextColor(getResources().getColor(R.color.grey));
        btnTeacher.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.icon_transparent_right), null);
    }

    @OnClick(R.id.btn_login)
    public void requestLogin(){
        // Teacher hands off to a separate app when it is installed, Parent opens its splash
        // through AppLauncher, and Test logs in within the app. Teacher without that app installed
        // falls through to the toast.
        if(role.equals(LoginRole.Teacher) && AppLauncher.isInstalled(this, "com.linkage.educloud.sx")){
            AppLauncher.launchSplash(this, "com.linkage.educloud.sx","1");
        }else if(role.equals(LoginRole.Parent)){
            AppLauncher.launchYxySplash(this);
        }else if(role.equals(LoginRole.Test)){
            ToastUtil.show((CharSequence)"inner login");
            startInnerLogin(0l);
        }else {
            ToastUtil.show((CharSequence)"当前没有安装第三方apk");
        }
    }

    private void startInnerLogin(long id){
        AppLogger.verbose("start inner login, id = " + id);
        // The timer and timestamp are taken before login is requested, so the cost the callback
        // reports covers the whole request.
        loadingHelper.start();
        long now = System.currentTimeMillis();
        LoginCallback callback = new InnerLoginCallback(this, now);
        AccountManager.getInstance().login(callback, id);
        showProgressDialog(R.string.progressbar_dialog_txt);
    }

    private void jumpToNextPage(boolean needUploadAvatar){
        // The flag defaults to true when nothing is stored and is written false at once, so only
        // the first call on a fresh cache sees true: the first login reads true, the second reads
        // false.
        Boolean isLocalFirstLogin = (Boolean) CacheUtil.get(this, FIRST_OPEN_KEY, true);
        if(isLocalFirstLogin){
            CacheUtil.put(this, FIRST_OPEN_KEY, false);
        }
        // An avatar upload takes precedence. Phone binding is offered only on that first call, and
        // only when no phone is bound.
        if(needUploadAvatar){
            openUploadAvatar();
        }else if(isLocalFirstLogin && !AccountManager.getInstance().isPhoneBound()) {
            AppLogger.verbose("local first open & jump to BindingPhoneNumberActivity");
            IntentLauncher.enterBindingPhone(this, false, true, MainActivity.class);
        }else{
            AppLogger.verbose("is not FirstLogin");
            startActivity(new Intent(this, MainActivity.class));
        }
        // Every branch finishes the activity, so back navigation from the next screen does not
        // return to login.
        finish();
    }

    private void openUploadAvatar(){
        startActivity(new Intent(this, UploadAvatarActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is only logged; no request code is acted on.
        AppLogger.verbose("onActivityResult, resultCode: " + resultCode + ", intent: " + data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_szyxy;
    }
}
