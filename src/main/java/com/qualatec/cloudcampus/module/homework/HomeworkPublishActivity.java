/*
 * Lets a teacher write and publish homework: the editor starts with the user's content header and
 * a bullet, and a text watcher handles bullets while typing. On the right-hand button, publishing
 * goes ahead only when the network is available and the input is valid. The activity then passes
 * itself as the HomeworkView to a new FeedPostPresenter, which reads classes, text, photos and the
 * draft flag through the overridden getters and reports back through onPublishStart, onFinish or
 * showError. When publishing succeeds, HomeworkActivity is opened with the "publishhomework" flag
 * and this screen closes.
 */
package com.qualatec.cloudcampus.module.homework;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.qualatec.appframework.util.NetworkUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.config.type.ClassInfoManager;
import com.qualatec.cloudcampus.feed.FeedPostPresenter;
import com.qualatec.cloudcampus.ui.common.PublishActivity;
import com.qualatec.thrift.cloudcampus.LinkText;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布作业
 */
public class HomeworkPublishActivity extends PublishActivity implements FeedPostPresenter.HomeworkView {
    private static final int DEFAULT_TYPE = 0;
    /**
     * Backs isDraft; it starts true and follows the check box through onCheckedChanged.
     */
    protected Boolean checked = true;
    private static final String LOG_TAG = HomeworkPublishActivity.class.getSimpleName();
    String content;
    boolean sending = false;
    public static final int REQUEST_CODE = 1000;

    @Override
    public void onTitleBarCreated() {
        setTitleText("布置作业");
        showBackButton();
        setRightText("布置");
    }

    @Override
    protected boolean isNoticeMode(){
        return true;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The editor is seeded with the content header, a newline and a bullet, and the cursor is
        // placed at the end of the text.
        contentEditText.setText(AppUserConfig.getContentHeader() + "\n• ");
        content = contentEditText.getText().toString();
        contentEditText.setSelection(content.length());
        // restoreDraft runs after seeding, so anything it restores applies on top of the seeded
        // text.
        restoreDraft();
        bindInputWatcher();
    }

    private void bindInputWatcher() {
        contentEditText.addTextChangedListener(new BulletTextWatcher(this));
    }

    @Override
    public void onRightClick(View mBtnRight) {
        // Without a network connection the click does nothing, and no message is shown.
        if(NetworkUtil.isNetworkAvailable()) {
            AppLogger.debug(LOG_TAG, "send homework");
            if (validateInput()) {
                super.onRightClick(mBtnRight);
                // Since indexOf finds the first bullet, the trim applies only when that first
                // bullet is the last character: "Header\n•" becomes "Header\n", while text with an
                // earlier bullet is kept whole.
                content = getContentLinkText().toString().trim();
                int index = content.indexOf("•");//末尾如果有添加的只有 "•"，就去掉
                if (index == content.length() - 1) {
                    content = content.substring(0, index);
                }
                new FeedPostPresenter().start(this);
            }
        }
    }

    /*----- 判断输入有效性 -----*/
    private boolean validateInput() {
        // With no class selected, the toast tells apart three cases: no classes at all, classes
        // but none active, and active classes that were not chosen.
        if (StringUtils.isEmpty(getClassIds())) {
            if(StringUtils.isNotEmpty(ClassInfoManager.getInstance().getClassList())){
                if(StringUtils.isEmpty(ClassInfoManager.getInstance().getActiveClassList())){
                    ToastUtil.show((CharSequence) getResources().getString(R.string.confirm_homework_none_ungraduatedclass));
                }else{
                    ToastUtil.show((CharSequence) getResources().getString(R.string.confirm_no_class));
                }
            }
            else{
                ToastUtil.show((CharSequence) getResources().getString(R.string.confirm_none_class));
            }
            return false;
        } else if (TextUtils.isEmpty(getContentLinkText().getText()) && getPicPaths().size() == 0) {
            ToastUtil.show((CharSequence) getResources().getString(R.string.confirm_no_content));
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
        return 1000;
    }

    @Override
    public Boolean shouldShowHelp() {
        return true;
    }

    @Override
    public void updatePhotoViews() {
    }

    @Override
    public boolean isValid() {
        // Valid when there is any text or at least one selected photo, the same content rule that
        // validateInput applies.
        return !TextUtils.isEmpty(getContentLinkText().getText()) || getPicPaths().size() != 0;
    }
    @Override
    public List<String> getPicPaths() {
        // Returns a new list on every call, built from selectedPhotos.
        return new ArrayList<String>(selectedPhotos);
    }

    @Override
    public LinkText getContentLinkText() {
        return new LinkText(contentEditText.getText().toString());
    }

    @Override
    public void onPublishStart() {
        showProgressDialog(R.string.homework_publish);
    }

    @Override
    public void onFinish() {
        dismissProgressDialog();
        Intent intent = new Intent(this, HomeworkActivity.class);
        intent.putExtra("publishhomework", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(String errText) {
        ToastUtil.show((CharSequence) errText);
        dismissProgressDialog();
    }

    @Override
    public List<Long> getClassIds() {
        // Returns the selection list owned by the base class itself, not a copy.
        return selectedClassIds;
    }

    @Override
    public int getMaxPhotoCount() {
        return 3;
    }
    @Override
    public boolean isDraft(){
        return checked;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Each check box change overwrites the draft flag that isDraft reports to the presenter.
        this.checked = b;
    }
}
