/*
 * Publishing screen for a notice, built on the shared PublishActivity. The right title action
 * posts only when the network is available and validateInput passes. It then starts a
 * FeedPostPresenter with this view, which answers the PostFeedView getters for content, pictures,
 * classes, receivers and flags. On onFinish the screen sets result REQUEST_CODE_EDIT, opens the
 * notice list, posts a badge-clearing event for the role's notice type and closes. On showError it
 * stays open and shows a failure dialog.
 */
package com.qualatec.cloudcampus.module.notice;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.util.NetworkUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.type.ClassInfoManager;
import com.qualatec.cloudcampus.event.ClearCountEvent;
import com.qualatec.cloudcampus.feed.FeedPostPresenter;
import com.qualatec.cloudcampus.ui.IntentLauncher;
import com.qualatec.cloudcampus.ui.common.PublishActivity;
import com.qualatec.cloudcampus.util.ResourceUtils;
import com.qualatec.thrift.cloudcampus.LinkText;
import com.qualatec.thrift.cloudcampus.UserRole;

import java.util.ArrayList;
import java.util.List;

public class NoticePublishActivity extends PublishActivity implements
        FeedPostPresenter.PostFeedView {
    private static final String TAG = NoticePublishActivity.class
            .getSimpleName();

    /**
     * The upper bound that getMaxLength reports.
     */
    private static final int MAX_TEXT_LENGTH = 1000;
    private static final int MIN_TEXT_LENGTH = 0;
    /**
     * Starts as true and follows the checkbox through onCheckedChanged; isAnonymous reports it.
     */
    protected Boolean checkboxChecked = true;
    /**
     * Used as a result code, not a request code. NoticeActivity compares resultCode with it to
     * detect a successful post.
     */
    public static final int REQUEST_CODE_EDIT = 100;

    public NoticePublishActivity() {
        Class<Hack> c = Hack.class;
    }

    @Override
    public void onTitleBarCreated() {
        setTitleText("发通知");
        showBackButton();
        setRightText("发布");
    }

    @Override
    public void onRightClick(View rightTitleView) {
        // Without a network connection, the click does nothing and no message is shown.
        if (NetworkUtil.isNetworkAvailable()) {
            AppLogger.debug(TAG, "send feed");
            if (validateInput()) {
                // The parent's click handling and the post both run only after validation
                // succeeds.
                super.onRightClick(rightTitleView);
                new FeedPostPresenter().start(this);
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        setContentHint(getResources().getString(R.string.notice_hint));


    }

    @Override
    protected boolean isNoticeMode() {
        return true;
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns false. Staff fail when
     * getLinkType is negative. Teachers fail when getPicIds, which returns selectedClassIds, is
     * empty. Anyone fails when the text is empty and no photo is selected. For the teacher case,
     * the message depends on the class lists: no classes at all, classes but none active, or
     * active classes but none selected.
     */
    private boolean validateInput() {
        UserRole accountUserRole = AccountManager.getInstance().getUserRole();
        if (UserRole.Staff.equals(accountUserRole) && getLinkType() < 0) {
            // 学校通知 没有接收者
            ToastUtil.show((CharSequence) getResources().getString(
                    R.string.confirm_no_teacher));
            return false;
        } else if (UserRole.Teacher.equals(accountUserRole)
                && StringUtils.isEmpty(getPicIds())) {
            // 班级通知没有班级
            if (StringUtils.isNotEmpty(ClassInfoManager.getInstance()
                    .getClassList())) {
                if (StringUtils.isEmpty(ClassInfoManager.getInstance()
                        .getActiveClassList())) {
                    ToastUtil
                            .show((CharSequence) getResources()
                                    .getString(
                                            R.string.confirm_notice_none_ungraduatedclass));
                } else {
                    ToastUtil.show((CharSequence) getResources().getString(
                            R.string.confirm_no_class));
                }
            } else {
                ToastUtil.show((CharSequence) getResources().getString(
                        R.string.confirm_none_class));
            }
            return false;
        } else if (TextUtils.isEmpty(getContentLinkText().getText()) && getPicPaths().size() == 0) {
            ToastUtil.show((CharSequence) getResources().getString(
                    R.string.confirm_no_content));
            return false;
        }
        return true;
    }

    @Override
    public String getHintText() {
        return null;
    }

    @Override
    public int getMaxLength() {
        return MAX_TEXT_LENGTH;
    }

    @Override
    public Boolean shouldShowHelp() {
        return true;
    }

    @Override
    public String getTitleText() {
        return ResourceUtils.getString(R.string.publish_text_note_notice);
    }

    @Override
    public void updatePhotoViews() {

    }

    @Override
    public boolean isValid() {
        // Uses the same content rule as the last check in validateInput.
        return !(TextUtils.isEmpty(getContentLinkText().getText()) && getPicPaths().size() == 0);
    }

    @Override
    public List<String> getPicPaths() {
        // Returns a new copy on every call, so changes to the returned list do not reach
        // selectedPhotos.
        return new ArrayList<String>(selectedPhotos);
    }

    @Override
    public LinkText getContentLinkText() {
        return new LinkText(getContent());
    }

    @Override
    public void onPublishStart() {
        showProgressDialog(R.string.notice_publish);
    }

    @Override
    public void onFinish() {
        dismissProgressDialog();
        // NoticeActivity.onActivityResult checks for this result code to show the success dialog
        // and jump to the new notice.
        setResult(REQUEST_CODE_EDIT);
        IntentLauncher.enterNotice(NoticePublishActivity.this);
        postRefreshEvent();
        finish();
    }

    private void postRefreshEvent() {
        UserRole accountUserRole = AccountManager.getInstance().getUserRole();
        // Staff clear the school notice count and all other roles clear the class notice count.
        // NoticeActivity updates the badge for these same keys in its ClearCountEvent handler.
        if (UserRole.Staff.equals(accountUserRole)) {
            de.greenrobot.event.EventBus.getDefault().post(
                    new ClearCountEvent("main.schoolNotice"));
        } else {
            de.greenrobot.event.EventBus.getDefault().post(
                    new ClearCountEvent("main.classNotice"));
        }
    }

    @Override
    public void showError(String errMsg) {
        // Only the progress dialog is dismissed; no result is set and the screen stays open.
        dismissProgressDialog();
        showDelayedDialog(R.string.notice_send_fail, R.drawable.dialog_fail);
    }

    @Override
    public List<Long> getPicIds() {
        return selectedClassIds;
    }

    @Override
    public List<Long> getReceiverIds() {
        return selectedContactIds;
    }

    @Override
    public boolean isAnonymous() {
        return checkboxChecked;
    }

    @Override
    public int getLinkType() {
        // validateInput treats a negative value as no receivers chosen for staff.
        return selectedAllCount;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        checkboxChecked = isChecked;
    }

    public int getPublishType() {
        return 3;
    }
}
