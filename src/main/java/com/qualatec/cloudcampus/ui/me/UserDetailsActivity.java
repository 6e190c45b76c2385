/*
 * Shows the signed-in user's profile and lets them edit the avatar, gender, birthday, account name
 * and phone binding. initViews shapes the layout by the role from AccountManager. initData fills
 * the fields through the show*Info method for that role, then fills the class list. onResume
 * refreshes the account name and phone state. Gender and birthday edits go through updateUserInfo
 * to the server; ModifyUserInfoCallback updates the view and the cached UserInfo. An avatar pick
 * returns through onActivityResult, is uploaded, and comes back as an AvatarEvent. The
 * hasPendingAvatar flag links the start of an upload to the progress dialog shown in
 * onResumeFragments.
 */
package com.qualatec.cloudcampus.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.util.DialogUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.event.AvatarEvent;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.type.AddressBookManager;
import com.qualatec.cloudcampus.account.config.type.ClassInfoManager;
import com.qualatec.cloudcampus.util.PopupHelper;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.manger.ImageUploadManager;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.IntentLauncher;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.ui.common.photo.PhotoSelectedGridActivity;
import com.qualatec.cloudcampus.view.CircleUrlImageView;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.cloudcampus.UserModifyType;
import com.qualatec.thrift.cloudcampus.UserRole;
import com.qualatec.thrift.common.Gender;

import java.util.List;

/**
 * 个人资料页面
 */
public class UserDetailsActivity extends TitleBarActivity {
    /**
     * Log tag for the avatar and upload messages below.
     */
    static final String TAG = UserDetailsActivity.class.getSimpleName();

    @Bind(R.id.titleBar_left_btn)
    ImageButton mLeftBtn;

    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.user_info);
        showBackButton();
    }
    /**
     * This layout must contain every id bound here, because the binder fails on any missing view.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_userinfo;
    }

    @Bind(R.id.user_image_avatar)
    CircleUrlImageView mUserAvatarIv;
    @Bind(R.id.user_account)
    TextView mUserAccountTv;
    @Bind(R.id.user_phone_bind_tip)
    TextView mPhoneBindTipTv;
    @Bind(R.id.user_name)
    TextView mUserNameTv;
    @Bind(R.id.user_gender)
    TextView mUserGenderTv;
    @Bind(R.id.user_school)
    TextView mUserSchoolTv;

    /**
     * part2 and part3 are section containers whose margin, padding or visibility change by role in
     * initViews and in the show*Info methods.
     */
    @Bind(R.id.userinfo_part2)
    View part2;

    @Bind(R.id.userinfo_part3)
    View part3;


    @Bind(R.id.userdetails_childInfo)
    View childInfo;

    @Bind(R.id.parent_phone_number)
    TextView mParenPhoneNumberTv;

    @Bind(R.id.account_name_layout)
    RelativeLayout mAccountLayout;

    @Bind(R.id.account_layout)
    RelativeLayout changeAccountLayout;

    @Bind(R.id.line_below_gender)
    View lineBelowGender;
    @Bind(R.id.line_below_birthday)
    View lineBelowBirthday;
    @Bind(R.id.item_exitlogin)
    View mLogout;
    @Bind(R.id.userdetails_gender_layout)
    RelativeLayout mGenderLayout;
    @Bind(R.id.student_view_for_parent_info)
    LinearLayout parentInfoLayout;
    @Bind(R.id.userdetails_birthday_layout)
    RelativeLayout mBirthdayLayout;
    @Bind(R.id.user_birthday)
    TextView mBirthdayTv;
    @Bind(R.id.user_class_right_arrow)
    ImageView classArrow;
    @Bind(R.id.user_class)
    TextView userClass;
    @Bind(R.id.user_class_list_layout)
    RelativeLayout userClassLayout;
    @Bind(R.id.gender_arrow)
    ImageView mGenderArrow;
    @Bind(R.id.birthday_arrow)
    ImageView mBirthdayArrow;
    @Bind(R.id.account_arrow)
    ImageView mAccountArrow;
    @Bind(R.id.school_manager_role_layout)
    LinearLayout mSchoolManagerLayout;
    @Bind(R.id.school_manager_role_job)
    TextView mSchoolManagerTextView;


    /**
     * Each role gets its own layout tweaks; a role that matches no branch keeps the layout as
     * inflated.
     */
    @Override
    public void initViews() {
        UserRole role = AccountManager.getInstance().getRole();
        if (UserRole.Teacher.equals(role)) {
            lineBelowGender.setVisibility(View.GONE);
            lineBelowBirthday.setVisibility(View.GONE);
        } else if (UserRole.Parent.equals(role)) {
            ((LinearLayout.LayoutParams) part2.getLayoutParams()).topMargin = 0;
            childInfo.setVisibility(View.VISIBLE);
            mBirthdayLayout.setVisibility(View.VISIBLE);
            part3.setPadding(0, 0, 0, 0);
        } else if (UserRole.Student.equals(role)) {
            // The binder already gave these rows click listeners, which made them clickable, so
            // clearing the flag here stops taps. changeGender still guards students separately.
            mBirthdayLayout.setClickable(false);
            mGenderLayout.setClickable(false);
            parentInfoLayout.setVisibility(View.VISIBLE);
            mGenderArrow.setVisibility(View.GONE);
            mAccountArrow.setVisibility(View.GONE);
            mBirthdayArrow.setVisibility(View.GONE);
            part3.setPadding(0, 0, 0, 0);
        } else if (UserRole.SchoolManager.equals(role) || UserRole.Staff.equals(role)) {
            lineBelowGender.setVisibility(View.GONE);
            lineBelowBirthday.setVisibility(View.GONE);
            mSchoolManagerLayout.setVisibility(View.VISIBLE);
        }
        //根据帐号名称控制是否显示用户名为空的布局
        String accountName = AccountManager.getInstance().getAccountName();
        // Only an empty account name hides the row; a null name leaves it shown.
        if ("".equals(accountName)) {
            changeAccountLayout.setClickable(false);
            mAccountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The role branches are tested first, and isOtherRole only when none of them matched. Without
     * login or a role, only a toast is shown, but the class list below is still filled from local
     * data.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        AccountManager am = AccountManager.getInstance();
        UserRole role = am.getRole();
        if (am.isLoggedIn()&&StringUtils.isNotEmpty(role)) {
            UserInfo userInfo = am.getUserInfo();
            if (role.equals(UserRole.Teacher)) {
                showTeacherInfo(userInfo);
            } else if (role.equals(UserRole.Parent)) {
                showParentInfo(userInfo);
            } else if (role.equals(UserRole.Student)) {
                showStudentInfo(userInfo);
            } else if (role.equals(UserRole.SchoolManager) || role.equals(UserRole.Staff)) {
                showSchoolManagerInfo(userInfo);
            }
            else if (am.isOtherRole()) {
                showOtherInfo(userInfo);
            }
        }else{
            ToastUtil.showToast(R.string.no_userinfo);
        }
        //添加本地的待班级列表
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        // Class names cached in ClassInfoManager take precedence over the names in UserInfo. The
        // UserInfo string is used only when the local list is empty.
        List<String> localClassName = ClassInfoManager.getInstance().getClassNames();
        if (StringUtils.isNotEmpty(localClassName)) {
            final String[] className=localClassName.toArray(new String[localClassName.size()]);
            // With two or more classes, the single-line text is hidden and an arrow shown instead.
            // Tapping the row lists all names in a choice dialog whose listener is null, so a
            // selection changes nothing.
            if (className.length > 1) {
                userClass.setVisibility(View.GONE);
                classArrow.setVisibility(View.VISIBLE);
                userClassLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        DialogUtil.showChoiceDialog(UserDetailsActivity.this, null, className, null);
                    }
                });
            } else {
                userClass.setVisibility(View.VISIBLE);
                classArrow.setVisibility(View.GONE);
                userClass.setText(localClassName.get(0));
            }
        } else if(StringUtils.isNotEmpty(userInfo)&& StringUtils.isNotEmpty(userInfo.getClassNames())){
            // The UserInfo field holds names separated by single spaces; for example, two names
            // joined by one space give a two-element array and take the arrow branch.
            final String[] localClassNames=userInfo.getClassNames().split(" ");
            if (localClassNames.length > 1) {
                userClass.setVisibility(View.GONE);
                classArrow.setVisibility(View.VISIBLE);
                userClassLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        DialogUtil.showChoiceDialog(UserDetailsActivity.this, null, localClassNames, null);
                    }
                });
            } else {
                userClass.setVisibility(View.VISIBLE);
                classArrow.setVisibility(View.GONE);
                userClass.setText(userInfo.getClassNames());
            }
        }
    }

    /**
     * A failure to load the avatar is logged and swallowed, so the remaining fields are still
     * filled.
     */
    private void showStudentInfo(UserInfo userResp) {
        try{
            mUserAvatarIv.setUrl(userResp.getAvatarURL());
        }catch (Exception e){
            AppLogger.info(TAG, "头像暂不显示", e);
        }
        mUserNameTv.setText(userResp.getNickName().trim());//去除两边的空格
        showGender(userResp.getGender());
        // formatBirthday may hide the birthday row for students whose birthday is not a
        // 10-character string.
        String birthday = formatBirthday(userResp.getBirthday(),userResp.getRole());
        mBirthdayTv.setText(birthday);
        mUserSchoolTv.setText(userResp.getSchoolName());
        userClass.setText(userResp.getClassNames());
        // Only the student view shows the parent's phone number, inside parentInfoLayout, which
        // initViews made visible for students.
        mParenPhoneNumberTv.setText(userResp.getParentMobilePhone());

        refreshAccountNameAndPhoneBinding();
    }

    private void showParentInfo(UserInfo userInfo) {
        try {
            mUserAvatarIv.setUrl(userInfo.getAvatarURL());
        } catch (Exception e) {
            AppLogger.info(TAG, "头像暂不显示", e);
        }

        String userName = userInfo.getNickName().trim();
        // A nickname that is blank after trimming leaves the name view empty.
        if (!TextUtils.isEmpty(userName)) {
            userName = userName.replace("", "").trim();
            mUserNameTv.setText(userName);
        } else {
            mUserNameTv.setText("");
        }
        showGender(userInfo.getGender());
        String birthday = formatBirthday(userInfo.getBirthday(),userInfo.getRole());
        mBirthdayTv.setText(birthday);
        mUserSchoolTv.setText(userInfo.getSchoolName());
        userClass.setText(userInfo.getClassNames());
        refreshAccountNameAndPhoneBinding();
    }

    /**
     * Teachers get no birthday. This method is also the shared tail of showSchoolManagerInfo.
     */
    private void showTeacherInfo(UserInfo userInfo) {
        try {
            mUserAvatarIv.setUrl(userInfo.getAvatarURL());
        } catch (Exception e) {
            AppLogger.info(TAG, "头像暂不显示", e);
        }
        mUserNameTv.setText(userInfo.getNickName());
        mUserSchoolTv.setText(userInfo.getSchoolName());
        userClass.setText(userInfo.getClassNames());
        showGender(userInfo.getGender());
        refreshAccountNameAndPhoneBinding();
    }

    /**
     * Users with another role see only the avatar, name and account rows; part3, the manager
     * section and the gender row are hidden.
     */
    private void showOtherInfo(UserInfo userInfo) {
        try {
            mUserAvatarIv.setUrl(userInfo.getAvatarURL());
        } catch (Exception e) {
            AppLogger.info(TAG, "头像暂不显示", e);
        }
        refreshAccountNameAndPhoneBinding();
        mUserNameTv.setText(userInfo.getNickName());
        part3.setVisibility(View.GONE);
        mSchoolManagerLayout.setVisibility(View.GONE);
        mGenderLayout.setVisibility(View.GONE);
    }

    //刷新帐号名和手机绑定状态
    private void refreshAccountNameAndPhoneBinding() {
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        if (StringUtils.isEmpty(userInfo)) {
            return;
        }
        //显示用户名
        if (AccountManager.getInstance().hasAccountName()) {
            mAccountName.setTextColor(getResources().getColor(R.color.black));
            mAccountName.setText(userInfo.getCustomId());
        } else {
            mAccountName.setTextColor(getResources().getColor(R.color.auth_prompt));
            mAccountName.setText(R.string.activity_set_account);
        }

        //处理手机绑定逻辑
        if (AccountManager.getInstance().isPhoneBound()) {
            mPhoneBindTipTv.setText(R.string.mobile_phone);
            mUserAccountTv.setTextColor(getResources().getColor(R.color.user_header_tv_class));
            mUserAccountTv.setText(userInfo.getMobilePhone());
            // Clearing the compound drawables removes a warning icon left from an earlier unbound
            // state.
            mUserAccountTv.setCompoundDrawables(null, null, null, null);
        } else {
            mPhoneBindTipTv.setText(R.string.mobile_phone_unbind);
            mUserAccountTv.setTextColor(getResources().getColor(R.color.unbind_color));
            mUserAccountTv.setText(R.string.activity_unbind_phone);
            Drawable warning = getResources().getDrawable(R.drawable.icon_warning);
            // setCompoundDrawables uses the drawable's own bounds, so they must be set first;
            // without them the icon would draw at zero size.
            warning.setBounds(0, 0, warning.getMinimumWidth(), warning.getMinimumHeight());
            mUserAccountTv.setCompoundDrawables(warning, null, null, null);
            // The padding value is in pixels.
            mUserAccountTv.setCompoundDrawablePadding(5);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshAccountNameAndPhoneBinding();
    }

    /**
     * Switching on an enum throws NullPointerException for a null gender, so callers must pass a
     * non-null value. Unknown is shown in red; any other constant leaves the view unchanged.
     */
    private void showGender(Gender gender) {
        switch (gender) {
            case Male:
                mUserGenderTv.setText("");
                mUserGenderTv.setTextColor(getResources().getColor(R.color.user_header_tv_class));
                break;
            case Female:
                mUserGenderTv.setText("");
                mUserGenderTv.setTextColor(getResources().getColor(R.color.user_header_tv_class));
                break;
            case Unknown:
                mUserGenderTv.setText("");
                mUserGenderTv.setTextColor(getResources().getColor(R.color.red));
                break;
        }
    }

    /**
     * 格式化生日 规范生日格式
     */
    private String formatBirthday(String birthday,UserRole role) {
        // The row is made visible first, so a later call with a valid birthday shows it again
        // after an earlier call hid it.
        mBirthdayLayout.setVisibility(View.VISIBLE);
        // Any value that is not exactly 10 characters, such as null or a 9-character string, is
        // replaced by the set-birthday prompt. Only the Student role also hides the row.
        if (birthday == null || birthday.length() != 10) {
            if(role.equals(UserRole.Student)){
                mBirthdayLayout.setVisibility(View.GONE);
            }
            birthday = "点击设置生日";
        }
        return birthday;
    }

    @OnClick(R.id.rl_user_avatar)
    public void changeAvatar(View v) {
        Intent intent = new Intent(this, PhotoSelectedGridActivity.class);
        intent.putExtra("", true);
        // The request code 203 is matched in onActivityResult to recognise the picker's result.
        startActivityForResult(intent, 203);
        ReportEvent.USER_DETAIL_CHANGE_AVATAR.sendEvent();
    }


    /**
     * Set when an avatar upload starts in onActivityResult and cleared in onResumeFragments, which
     * then shows the progress dialog. The dialog is not shown from within onActivityResult itself.
     */
    private boolean hasPendingAvatar = false;

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (hasPendingAvatar) {
            hasPendingAvatar = false;
            showProgressDialog("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 203:
                String imagePath = null;
                // Result code 1 carries a camera capture under camera_file, and RESULT_OK carries
                // a gallery pick under selected_pic. Any other code, such as a cancel, leaves the
                // path null and nothing is uploaded.
                if (resultCode == 1) {
                    imagePath = data.getStringExtra("camera_file");
                } else if (resultCode == Activity.RESULT_OK) {
                    imagePath = data.getStringExtra("selected_pic");
                }
                if (imagePath == null || "".equals(imagePath)) {
                    break;
                }
                hasPendingAvatar = true;
                ImageUploadManager.getInstance().uploadAvatar(new UserDetailsUploadCallback(this, imagePath), imagePath);
                break;
        }
    }

    /**
     * The event bus calls this on the main thread because of the onEventMainThread name. The
     * progress dialog is dismissed for every event, while the avatar is updated only when the
     * event carries a URL.
     */
    public void onEventMainThread(AvatarEvent event) {
        dismissProgressDialog();
        if (event.avatarUrl != null) {
            //若修改成功则使用返回的头像url
            ImageLoader.getInstance().displayImage(event.avatarUrl, mUserAvatarIv, ImageLoaderHelper.avatarEmptyOptions());
            // 记录用户头像url
            AccountManager.getInstance().setAvatarUrl(event.avatarUrl);
            // The new URL is written to both the account cache and the address book entry for the
            // current user id, so other screens that read either one match.
            AddressBookManager.getInstance().updateAvatarUrl(AccountManager.getInstance().getUserId(), event.avatarUrl);
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Holds the kind of change and its new value for one modify request. mBoldChange carries the
     * nickname or birthday string, or the chosen gender's string form; mChooseSex is set only for
     * gender changes.
     */
    private class ModifyUserInfoCallback implements RequestManager.RequestListener {

        public ModifyUserInfoCallback(UserModifyType type, String boldChange, Gender chooseSex) {
            this.mBoldChange = boldChange;
            this.mType = type;
            this.mChooseSex = chooseSex;
        }

        private UserModifyType mType;
        private String mBoldChange;
        private Gender mChooseSex;

        @Override
        public void onSuccess(Object response) {
            dismissProgressDialog();
            switch (mType) {
                case Nickname:
                    mUserNameTv.setText(mBoldChange);
                    break;
                case Gender:
                    showGender(mChooseSex);
                    break;
                case Birthday:
                    // Passing the Parent role keeps the birthday row visible even if the returned
                    // string is not 10 characters.
                    mBirthdayTv.setText(formatBirthday(mBoldChange,UserRole.Parent));
                    break;
            }
            // The cached UserInfo is replaced for every change type, even those the switch does
            // not show.
            AccountManager.getInstance().setUserInfo(AccountManager.getInstance().updateUserInfo(mType, mBoldChange, mChooseSex));
            ToastUtil.showToast(R.string.activity_modify_ok);
        }

        @Override
        public void onFailure() {
            dismissProgressDialog();
            ToastUtil.showToast(R.string.activity_modify_fail);
        }
    }

    /**
     * Sends an already-uploaded image URL as an Avatar change. On success it shows the image and
     * stores the URL in the account cache and the address book, the same way the AvatarEvent
     * handler does.
     */
    void uploadAvatar(final String netImagePath) {
        RequestManager.getInstance().sendAvatarUpdate(new RequestManager.RequestListener() {
            @Override
            public void onSuccess(Object response) {
                dismissProgressDialog();
                AppLogger.info(TAG, "设置头像成功");
                ImageLoader.getInstance().displayImage(netImagePath, mUserAvatarIv);
                // 记录用户头像url
                AccountManager.getInstance().setAvatarUrl(netImagePath);

                // 同步最新头像到通讯录
                AddressBookManager.getInstance().updateAvatarUrl(AccountManager.getInstance().getUserId(), netImagePath);
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
                AppLogger.info(TAG, "设置头像失败");
            }
        }, UserModifyType.Avatar, netImagePath, "", Long.valueOf(0L), "", "");
    }

    //点击退出登录时显示dialog

    @OnClick(R.id.item_exitlogin)
    public void loginOut(View v) {
        showLogoutOptionsDialog();
    }

    /**
     * The chosen position is passed to a new LogoutDialogListener, which decides what each option
     * does.
     */
    public void showLogoutOptionsDialog() {
        String[] items = getResources().getStringArray(R.array.me_logout_options);
        DialogUtil.showChoiceDialog(this, null, items, new DialogUtil.DialogItemChooseListener() {
            @Override
            public void onClick(View view, int position) {
                new LogoutDialogListener(UserDetailsActivity.this).onSelect(position);
            }
        });
    }

    public interface PairCallback {
        void onResult(String first, String second);
    }


    private void showGenderDialog() {
        String[] items = new String[]{};
        DialogUtil.showChoiceDialog(this, null, items, new DialogUtil.DialogItemChooseListener() {
            @Override
            public void onClick(View view, int position) {
                com.qualatec.thrift.common.Gender boldChange = null;
                com.qualatec.thrift.common.Gender chooseSex = null;
                // Position 0 chooses Male and position 1 chooses Female. boldChange gets the
                // chosen constant's string form via String.valueOf.
                switch (position) {
                    case 0:
                        boldChange = Gender.Male;
                        chooseSex = Gender.Male;
                        break;
                    case 1:
                        boldChange = Gender.Female;
                        chooseSex = Gender.Female;
                        break;
                }
                showProgressDialog("");
                updateUserInfo(UserModifyType.Gender, chooseSex, String.valueOf(boldChange));
            }
        });
    }

    /**
     * Every modify request goes through here, and ModifyUserInfoCallback applies the result. The
     * caller shows the progress dialog, which the callback dismisses on success or failure.
     */
    final void updateUserInfo(UserModifyType type, final Gender chooseSex, String boldChange) {
        RequestManager.getInstance().sendModifyUserInfo(
                new ModifyUserInfoCallback(type, boldChange, chooseSex),
                type.getValue(), 0L, null, null, chooseSex, null, boldChange, "", false, "");
    }

    @OnClick(R.id.account_layout)
    public void ChangePhoneNumber(View view) {
        //根据是否已绑定手机决定跳转
        if (AccountManager.getInstance().isPhoneBound()) {
            startActivity(new Intent(this, ChangePhoneNumberActivity.class));
        } else {
            IntentLauncher.enterBindingPhone(this, true, false, null);
        }
        ReportEvent.USER_DETAIL_PHONU_NUMBER.sendEvent();
    }

    @Bind(R.id.user_name_account)
    TextView mAccountName;

    /**
     * 修改帐号名称
     */
    @OnClick(R.id.account_name_layout)
    public void settingAccountName(View view) {
        startActivity(new Intent(this, SettingAccountNameActivity.class));
    }

    @OnClick(R.id.userdetails_gender_layout)
    public void changeGender(View view) {
        //学生不能修改性别
        if (UserRole.Student == AccountManager.getInstance().getRole()) {
            return;
        }
        showGenderDialog();
    }

    @OnClick(R.id.userdetails_birthday_layout)
    public void changeBirthday(View view) {
        // The picked date string goes to the server as is; on success ModifyUserInfoCallback
        // passes it through formatBirthday before showing it.
        PopupHelper.showDatePicker(mBirthdayTv, new PopupHelper.PickCallback() {
            @Override
            public void onDatePick(String dateString) {
                showProgressDialog("");
                updateUserInfo(UserModifyType.Birthday, null, dateString);
            }
        });
    }

    /**
     * Fills the manager-only role tag, then delegates to showTeacherInfo, which sets the gender
     * again along with the other shared fields.
     */
    public void showSchoolManagerInfo(UserInfo userInfo) {
        mSchoolManagerTextView.setText(userInfo.getTag());
        part3.setVisibility(View.GONE);
        showGender(userInfo.getGender());
        showTeacherInfo(userInfo);
    }
}
