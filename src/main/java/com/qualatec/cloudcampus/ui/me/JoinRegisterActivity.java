/*
 * Collects a school name, contact name, phone number and a student-or-work role, then sends them
 * as one feedback text through ShareUpdateManager. After initViews, the three text fields feed a
 * validator object, and its result goes to an action object that receives this activity. The two
 * role handlers recompute the submit button's state themselves with isFormValid. setAccountName
 * disables the button, checks the phone format and that the contact name has no digit, and submits
 * only when a network is available. Each failed check re-enables the button through enableSubmit.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.NetworkUtil;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.manger.ShareUpdateManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.util.PhoneUtil;

import rx.Observable;

/**
 * @Full_name: JoinRegisterActivity
 * @Description: 学校合作页，仅像相关人员反馈信息
 */
public class JoinRegisterActivity extends TitleBarActivity {

    /**
     * This is static, so every instance of the activity shares it and it outlives each one. Both
     * role handlers set it to true.
     */
    static boolean selectionChanged;

    /**
     * 学校名称输入框
     */
    @Bind(R.id.edit_join_schoolName)
    EditText mSchoolName;

    /**
     * 联系电话输入框
     */
    @Bind(R.id.edit_join_phoneNumber)
    EditText mPhoneNumber;

    /**
     * 联系人姓名输入框
     */
    @Bind(R.id.edit_join_contactName)
    EditText mContactName;

    /**
     * 确定提交按钮
     */
    @Bind(R.id.btn_join_sure)
    Button mSure;

    /**
     * 用户角色
     */
    private String role;

    @Bind(R.id.check_join_student)
    CheckBox mBtnStudent;

    @Bind(R.id.check_join_work)
    CheckBox mBtnWork;

    @Override
    public void onTitleBarCreated() {
        setTitleText("学校合作");
        showBackButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_register;
    }

    @Override
    public void initViews() {
        super.initViews();
        watchFormToEnableSureButton();
    }

    /**
     * @return void
     * @Description 选择学生角色
     */
    @OnClick(R.id.ll_join_student)
    public void studentCheck(View view) {
        // Flips the student box, then forces the work box to the opposite, so the two stay
        // mutually exclusive. Example: student unchecked gives student checked, work unchecked,
        // and role set to the join_student string. A second tap gives student unchecked, work
        // checked, and role set to join_work.
        mBtnStudent.setChecked(!mBtnStudent.isChecked());
        mBtnWork.setChecked(!mBtnStudent.isChecked());
        role = getString(mBtnStudent.isChecked() ? R.string.join_student : R.string.join_work);
        // A role tap changes no text, so the text-change stream does not fire and the button must
        // be recomputed here. The role itself is not part of the check.
        mSure.setEnabled(isFormValid());
        selectionChanged = true;
    }

    /**
     * @return void
     * @Description 选择工作角色
     */
    @OnClick(R.id.ll_join_work)
    public void workCheck(View view) {
        mBtnWork.setChecked(!mBtnWork.isChecked());
        mBtnStudent.setChecked(!mBtnWork.isChecked());
        // Mirrors studentCheck, so role always names whichever box ends up checked.
        role = getString(mBtnWork.isChecked() ? R.string.join_work : R.string.join_student);
        mSure.setEnabled(isFormValid());
        selectionChanged = true;
    }

    /**
     * @return void
     * @Description 提交
     */
    @OnClick(R.id.btn_join_sure)
    public void setAccountName(View view) {
        // 禁止连续点击
        mSure.setEnabled(false);
        String phoneNum = mPhoneNumber.getText().toString();

        // The phone format is checked only at submit. isFormValid only requires the field to be
        // non-empty.
        if (!PhoneUtil.isPhoneNumber(phoneNum)) {
            ToastUtil.show("请输入正确的手机号码!");
            enableSubmit();
            return;
        }
        // The pattern matches any string with at least one digit anywhere. For example, "Li 3" is
        // rejected. An empty name has no digit and passes this check.
        String regex = ".*\\d+.*";
        String contactName = mContactName.getText().toString();
        boolean b = contactName.matches(regex);
        if (b) {
            ToastUtil.show("联系人不能包含数字");
            enableSubmit();
            return;
        }

        // If neither role row was tapped, role is null, and string concatenation writes the text
        // "null" into the message.
        String join = "学校合作注册：" +
                "\n合作学校：" + mSchoolName.getText().toString() +
                "\n联系人：" + mContactName.getText().toString() +
                "\n联系电话：" + mPhoneNumber.getText().toString() +
                "\n我是+" + role + "\n";

        // On the network path the button is not re-enabled here. It stays disabled until something
        // calls enableSubmit.
        if (NetworkUtil.isNetworkAvailable(JoinRegisterActivity.this)) {
            ShareUpdateManager.getInstance().submitFeedback(join,
                    new JoinRegisterFeedbackListener(this));
        } else {
            ToastUtil.show(R.string.error_no_net);
            enableSubmit();
        }
    }

    final void enableSubmit() {
        mSure.setEnabled(true);
    }

    private void watchFormToEnableSureButton() {
        // textChanges emits the current text on subscription, and skip(1) drops that first value.
        // As a result, combineLatest emits only after each of the three fields has been edited at
        // least once, and until then the button keeps its earlier state. bindToLifecycle ties the
        // subscription to the activity's lifecycle.
        Observable.combineLatest(com.jakewharton.rxbinding.widget.RxTextView.textChanges(mSchoolName).skip(1),
                com.jakewharton.rxbinding.widget.RxTextView.textChanges(mContactName).skip(1),
                com.jakewharton.rxbinding.widget.RxTextView.textChanges(mPhoneNumber).skip(1),
                new JoinRegisterFormValidator(this))
                .compose(bindToLifecycle())
                .subscribe(new JoinRegisterSureEnableAction(this));
    }

    /**
     * @Description 条件验证
     */
    private boolean isFormValid() {
        // All three fields must be non-empty. The role, the phone format and digits in the name
        // are not checked here.
        return (StringUtils.isNotEmpty(mSchoolName.getText().toString()) &&
                StringUtils.isNotEmpty(mContactName.getText().toString()) &&
                StringUtils.isNotEmpty(mPhoneNumber.getText().toString()));
    }

}
