/*
 * Runs the login screen. initData reads saved login entries, treats the first as current and
 * builds one avatar item per named entry; initViews needs that state to prefill the form, start a
 * delayed token login and set up the avatar pager. Text changes in both fields flow through one
 * merged Rx stream, and updateLoginButtons keeps the button, clear icon and pager in step with the
 * input. Manual login validates input and calls TWLoginManager, and navigateAfterLogin picks the
 * next screen, then finishes.
 */
package com.qualatec.cloudcampus.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.appframework.util.DeviceUtil;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.util.NetworkUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.bean.LoginInfoBean;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.module.report.ReportManager;
import com.qualatec.cloudcampus.ui.base.BaseActivity;
import com.qualatec.cloudcampus.ui.me.BindingPhoneNumberActivity;
import com.qualatec.cloudcampus.ui.me.ForgetPasswordActivity;
import com.qualatec.cloudcampus.ui.me.JoinRegisterActivity;
import com.qualatec.cloudcampus.ui.me.RegisterActivty;
import com.qualatec.cloudcampus.ui.me.UploadAvatarActivity;
import com.qualatec.cloudcampus.util.RegexUtils;
import com.qualatec.cloudcampus.util.ViewUtils;
import com.qualatec.cloudcampus.view.CircleUrlImageView;
import com.qualatec.twlogin.TWLoginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class LoginActivity extends BaseActivity implements View.OnClickListener{

    protected static final String LOG_TAG = LoginActivity.class.getSimpleName();
    /**
     * Cache key for the first-open flag. navigateAfterLogin reads it with a default of true and
     * stores false.
     */
    public static final String firstOpenKey = "isFirstOpen";
    @Bind(R.id.btn_login) Button mBtnLogin;
    @Bind(R.id.edit_login_username) EditText mEtUsername;
    @Bind(R.id.edit_login_password) EditText mEtPassword;

    @Bind(R.id.login_validate_layout) View mValidateLayout;
    @Bind(R.id.edit_login_validate) EditText mEtValidateCode;
    @Bind(R.id.img_validateCode) ImageView mValidateCodeImgView;

    @Bind(R.id.tv_login_forget) TextView mTvForget;
    @Bind(R.id.rl_imgButton_clear) View mBtn_Clear;

    @Bind(R.id.login_avatar_view_pager)ViewPager mAvatarViewPager;
    @Bind(R.id.login_avatar_right_arrow) ImageView rightArrowView;
    @Bind(R.id.login_avatar_left_arrow) ImageView leftArrowView;

    /**
     * Also used as the cursor index for the "******" mask, which is exactly six characters long.
     */
    private static final int minPasswordLength = 6;
    private static final int maxInputLength = 16;
    boolean usernameNotEmpty = false;
    boolean passwordNotEmpty = false;
    ReportManager reporter = new ReportManager();
    private List<LoginInfoBean> loginInfos;
    private AvatarPagerAdapter avatarAdapter;
    /**
     * Holds one item per saved entry with a non-empty name, in saved order, plus at most one
     * placeholder at the end. The avatar adapter reads this same list object.
     */
    List<AccountItem> avatarItems = new ArrayList<AccountItem>();
    private AccountItem placeholderItem = new AccountItem("","");  // Placeholder item shown when the entered name has no saved account.
    /**
     * True only when the first saved entry has a non-empty token. It triggers the masked password
     * and the automatic login in initViews.
     */
    private boolean hasSavedToken = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loginInfos = AccountManager.getInstance().getLoginInfos();
        if (StringUtils.isNotEmpty(loginInfos)){
            currentLoginInfo = loginInfos.get(0);
            if (StringUtils.isNotEmpty(currentLoginInfo.token)){
                hasSavedToken = true;
            }
            for(LoginInfoBean info:loginInfos){
                // Unnamed entries are skipped, so an avatar's pager index need not equal its
                // loginInfos index.
                if(isValidAccount(info)){
                    String accountName = info.accountName;
                    String avatarUrl = info.avatorUrl;
                    avatarItems.add(new AccountItem(accountName,avatarUrl));
                }
            }
        }
    }


    @Override
    public void initViews() {
        checkNetEnvironment();
        setUpAvatarPager();
        mBtn_Clear.setOnClickListener(this);
        ViewUtils.appendUnderlined(mTvForget, getString(R.string.login_forget_password));
        if(currentLoginInfo != null){
            mEtUsername.setText(currentLoginInfo.accountName);
            mEtUsername.setSelection(currentLoginInfo.accountName.length());
            if(hasSavedToken){
                // The field gets a six-asterisk mask instead of a real password, and the token
                // path is used.
                mEtPassword.setText("******");
                mEtPassword.setSelection(minPasswordLength);
                scheduleAutoLogin();
            }
        }else{
            mEtUsername.setText("");
        }
        mValidateCodeImgView.setOnClickListener(this);

        // RxBinding emits each field's current text on subscription, so the handlers run once with
        // the values set above and then on every edit. bindToLifecycle ties the merged
        // subscription to the activity's lifecycle.
        RxTextView.textChangeEvents(mEtUsername)
                .doOnNext(new UsernameChangeAction(this))
                .mergeWith(RxTextView.textChangeEvents(mEtPassword).doOnNext(new PasswordValidityAction(this)))
                .compose(this.<TextViewTextChangeEvent>bindToLifecycle())
                .subscribe(new LoginStateAction(this));
        // With no observeOn, the action runs on RxJava's default timer scheduler, off the main
        // thread, one second after setup.
        rx.Observable.timer(1, TimeUnit.SECONDS).subscribe(new SessionSyncAction(this));
    }

    private void scheduleAutoLogin() {

        com.qualatec.appframework.log.AppLogger.debug("gotoBackgroundLogin");
        // After the 200 ms delay, observeOn moves AutoLoginAction onto the main thread.
        rx.Observable
                .timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AutoLoginAction(this));
    }

    /**
     * Token-based path. The start time goes into the callback so the result can be timed, and the
     * progress dialog opens after the request is issued.
     */
    final void loginAccount(String username, String password,String accountId,String token) {
        reporter.reportLoginStart();
        final long loginBeginTime = System.currentTimeMillis();
        AccountManager.getInstance().login(new LoginResultCallback(this, loginBeginTime), username, password,accountId,token,"");
        showProgressDialog(R.string.progressbar_dialog_txt);
    }

    /**
     * Login needs both flags true. The clear icon uses INVISIBLE, so its space stays reserved. The
     * pager then follows the typed name: with saved "alice", typing "ali" finds no exact match, so
     * selectAccount("") shows the placeholder page.
     */
    final void updateLoginButtons() {
        mBtnLogin.setEnabled(usernameNotEmpty && passwordNotEmpty);
        mBtn_Clear.setVisibility(usernameNotEmpty ? View.VISIBLE:View.INVISIBLE);
        LoginInfoBean currentInfo = findLoginInfoByName(mEtUsername.getText().toString());
        if(currentInfo != null){
            selectAccount(currentInfo.accountName);
        }else{
            selectAccount("");
        }
    }

    private void setUpAvatarPager() {
        leftArrowView.setOnClickListener(this);
        rightArrowView.setOnClickListener(this);
        mAvatarViewPager.setPageTransformer(true,new AvatarPageTransformer());
        // The adapter gets avatarItems itself, so later edits to that list show after
        // notifyDataSetChanged.
        avatarAdapter = new AvatarPagerAdapter(avatarItems);
        mAvatarViewPager.setAdapter(avatarAdapter);
        mAvatarViewPager.addOnPageChangeListener(new AccountPageChangeListener(this));
    }

    /**
     * Moves the pager to the given account, or to a placeholder page when the name is empty.
     * @param accountName
     */
    void selectAccount(String accountName) {
        // AccountItem does not override equals, so contains and remove match this exact
        // placeholder instance. Removing it first keeps at most one placeholder in the list.
        if(avatarItems.contains(placeholderItem)){
            avatarItems.remove(placeholderItem);
        }
        int accountIndex = -1;
        if(StringUtils.isNotEmpty(accountName)){
            // A name not found in avatarItems gives -1, and the pager then stays where it is.
            accountIndex = findAccountIndex(accountName);
        }else{                                                // if account name is empty, add a temporary account item.
            avatarItems.add(placeholderItem);
            // The placeholder always sits last. With two saved avatars it lands at index 2, and
            // the pager moves there.
            accountIndex = avatarItems.size() - 1;
        }
        // May be null if this runs before the adapter is created in setUpAvatarPager.
        if (avatarAdapter != null){
            // Together with getItemPosition returning POSITION_NONE, this rebuilds every page, so
            // an added or removed placeholder shows up.
            avatarAdapter.notifyDataSetChanged();
        }
        if (accountIndex >= 0){
            mAvatarViewPager.setCurrentItem(accountIndex);
        }
        updateArrowVisibility();
    }

    /**
     * Returns the position of the first item whose name matches exactly, or -1. indexOf compares
     * by identity, so it finds that same item.
     */
    private int findAccountIndex(String accountName) {
        int ret = -1;
        for (AccountItem item:avatarItems){
            if(item.accountName.equals(accountName)){
                ret = avatarItems.indexOf(item);
                break;
            }
        }
        return ret;
    }

    /**
     * The left arrow hides on the first page and the right arrow on the last. With three items at
     * index 1 both arrows show; with one item both hide.
     */
    private void updateArrowVisibility() {
        boolean hideLeftArrow = false;
        boolean hideRightArrow = false;
        int currentIndex = mAvatarViewPager.getCurrentItem();
        hideLeftArrow = (currentIndex == 0);
        hideRightArrow = (currentIndex == avatarItems.size() - 1);

        if (hideLeftArrow){
            leftArrowView.setVisibility(View.INVISIBLE);
        }else{
            leftArrowView.setVisibility(View.VISIBLE);
        }
        if (hideRightArrow){
            rightArrowView.setVisibility(View.INVISIBLE);
        }else{
            rightArrowView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * position is the page's offset from the centred slot in page widths: 0 is centred, -1 is one
     * page left and 1 is one page right.
     */
    class AvatarPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float ALPHA_BASE = 0.5f;

    @Override
    @SuppressLint("NewApi")
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 1) { // [-1,1]
            // Pages shrink with distance but never below MIN_SCALE. Position 0.1 gives max(0.85,
            // 0.9) = 0.9, and any offset of 0.15 or more gives 0.85.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                // Pulls side pages toward the centre. A 200x200 page at scale 0.85 has both
                // margins at 15, so the left page shifts by 15 − 7.5 = 7.5 px.
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            float alphaFactor = ALPHA_BASE + (scaleFactor - MIN_SCALE) /
                    (1 - MIN_SCALE) * (1 - ALPHA_BASE);
            // Maps scale 0.85–1 onto alpha 0.5–1. Scale 0.9 gives 0.5 + (0.05 / 0.15) × 0.5 ≈
            // 0.67, and a centred page gets 1.
            view.setAlpha(alphaFactor);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}

    /**
     * equals is not overridden, so list lookups compare instances, not names.
     */
    class AccountItem {
    String accountName;
    String avatarUrl;

    AccountItem(String name,String avatarUrl){
        this.accountName = name;
        this.avatarUrl = avatarUrl;
    }
}


    private class AvatarPagerAdapter extends PagerAdapter {
    List<AccountItem> items;

    public AvatarPagerAdapter(List<AccountItem> accountItems) {
        this.items = accountItems;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = getLayoutInflater().inflate(R.layout.login_avatar_img, null);
        CircleUrlImageView avatarView = (CircleUrlImageView) imageLayout.findViewById(R.id.login_avatar_img_view);

        AccountItem remoteAvatar = items.get(position);
        String imageUrl = StringUtils.isEmpty(remoteAvatar)?"":remoteAvatar.avatarUrl;
        // An empty URL, such as the placeholder's, falls back to the bundled login_avatar
        // drawable.
        if (StringUtils.isNotEmpty(imageUrl)){
            ImageLoader.getInstance().displayImage(imageUrl, avatarView, ImageLoaderHelper.avatarOptions());
        }else{
            avatarView.setImageResource(R.drawable.login_avatar);
        }
        container.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (container instanceof ViewPager && object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager recreate all pages on each data change,
        // which keeps positions right after the placeholder moves.
        return POSITION_NONE;
    }

}

    /**
     * Covers the views registered with this activity in initViews and setUpAvatarPager; any other
     * id does nothing. The arrows step the pager by one page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_imgButton_clear:
                clearUsername();
                break;
            case R.id.img_validateCode:
                TWLoginManager.refreshValidateCode(new ValidateCodeListener(this));
                break;
            case R.id.login_avatar_left_arrow:
                mAvatarViewPager.setCurrentItem(mAvatarViewPager.getCurrentItem() - 1);
                break;
            case R.id.login_avatar_right_arrow:
                mAvatarViewPager.setCurrentItem(mAvatarViewPager.getCurrentItem() + 1);
                break;
        }
    }

    /**
     * False for null entries and for entries whose account name is empty.
     */
    private boolean isValidAccount(LoginInfoBean info) {
        boolean valid = false;
        if(info != null){
            String userName = info.accountName;
            valid = StringUtils.isNotEmpty(userName);
        }
        return valid;
    }


    /**
     * Returns the first entry whose name equals userName exactly. An empty name or no saved
     * entries gives null. Entries without a name are skipped.
     */
    private LoginInfoBean findLoginInfoByName(String userName) {
        if(StringUtils.isNotEmpty(userName)){
            if(StringUtils.isNotEmpty(loginInfos)){
                for (LoginInfoBean info:loginInfos){
                    if(isValidAccount(info) && info.accountName.equals(userName)){
                        return info;
                    }
                }
            }
        }
        return null;
    }


    private String password;
    /**
     * The first saved entry, or null when none were saved.
     */
    LoginInfoBean currentLoginInfo;

    @OnClick(R.id.tv_login_forget)
    public void forgetPassword(View v) {
        ReportEvent.FORGET_PASSWD.sendEvent();
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Does nothing without a network. Checks run in order: empty username, empty password, then a
     * non-alphanumeric password, which also clears the field.
     */
    @OnClick(R.id.btn_login)
    public void login(View v) {

        if(NetworkUtil.isNetworkAvailable()){
            String username = mEtUsername.getText().toString().trim();
            if(TextUtils.isEmpty(username)){
                ToastUtil.showToast(R.string.login_no_username);
            }else{
                password = mEtPassword.getText().toString().trim();
                if(TextUtils.isEmpty(password)){
                    ToastUtil.showToast(R.string.login_no_password);
                }
                else if (!RegexUtils.isAlphanumeric(password)) {
                    ToastUtil.showToast(R.string.format_dialog_txt);
                    mEtPassword.setText("");
                }
                else{
                    String validateCode = "";
                    // The validate code is sent only while its layout is visible; otherwise an
                    // empty string is passed.
                    if (mValidateLayout.getVisibility() == View.VISIBLE) {
                        validateCode = mEtValidateCode.getText().toString();
                    }
                    loginRemote(username, password, validateCode);
                }
            }
        }
    }

    @OnClick(R.id.tv_login_register)
    public void register(View v){
        startActivity(new Intent(this, RegisterActivty.class));
    }

    @OnClick(R.id.tv_login_join)
    public void join(View v){
        startActivity(new Intent(this, JoinRegisterActivity.class));
    }

    /**
     * Same reporting and timing as loginAccount, but the listener also receives the username.
     */
    private void loginRemote(String username, String password, String validateCode) {
        reporter.reportLoginStart();
        long loginBeginTime = System.currentTimeMillis();
        TWLoginManager.login(new LoginRetryListener(this,loginBeginTime,username),username, password, validateCode);
        showProgressDialog(R.string.progressbar_dialog_txt);
    }

    /**
     * The stored flag is cleared at once, but the local copy keeps the old value, so this call
     * still branches as a first open. On success: phone binding when no phone is bound, else
     * avatar upload. On failure: phone binding only on a first open with no bound phone, else
     * MainActivity. Every branch then finishes this activity.
     */
    void navigateAfterLogin(boolean loginSuccess) {
        boolean isFirstOpen = (boolean) CacheUtil.get(this, firstOpenKey, true);
        if(isFirstOpen){
            CacheUtil.put(this, firstOpenKey, false);
        }
        if(loginSuccess && !AccountManager.getInstance().isPhoneBound()){
            gotoBindPhone();
        } else if(loginSuccess){
            gotoUploadAvatar();
        } else {
            if(isFirstOpen && (!AccountManager.getInstance().isPhoneBound() ) ){
                AppLogger.debug(LOG_TAG, "local first open & jump to BindingPhoneNumberActivity");
                IntentLauncher.enterBindingPhone(this, false, true, MainActivity.class);
            } else {
                AppLogger.debug(LOG_TAG,"is not FirstLogin");
                startActivity(new Intent(this, MainActivity.class));
            }
        }
        finish();
    }


    /**
     * 绑定手机号
     */
    private void gotoBindPhone(){
        AppLogger.debug(LOG_TAG,"isFirstLogin");
        // The extras pass hasBackBtn, hasRightBtn and UploadAvatarActivity as toActivityClazz to
        // the binding screen.
        Intent intent = new Intent(this, BindingPhoneNumberActivity.class);
        intent.putExtra("hasBackBtn", true);
        intent.putExtra("hasRightBtn", true);
        intent.putExtra("toActivityClazz", UploadAvatarActivity.class);
        startActivity(intent);
    }

    private void gotoUploadAvatar(){
        startActivity(new Intent(this, UploadAvatarActivity.class));
    }

    public void checkNetEnvironment(){
        // Offered only on internal devices that have no "netEnvironment" entry cached yet.
        boolean isExists = CacheUtil.contains(this, "netEnvironment");
        AppLogger.debug(LOG_TAG,"isExists:"+isExists);
        if(DeviceUtil.isInternalDevice() && !isExists) {
            // Posting to the button's queue defers the dialog until the current setup work has
            // finished.
            mBtnLogin.post(new NetEnvDialogRunnable(this));
        }
    }

    final void showEnvironmentDialog() {
        final EditText editText = new EditText(this);
        // 给编辑框先输入http
        editText.setText("http://");
        editText.setSelection(editText.length());

        // The EditText itself goes to the confirm listener, so its text is there when the positive
        // button is pressed.
        new AlertDialog.Builder(this)
                .setTitle("输入新环境地址:")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new CustomEnvConfirmListener(this,editText))
                .setNegativeButton("取消", null)
                .show();
    }

    private void clearUsername() {
        mEtUsername.setText("");
    }

}
