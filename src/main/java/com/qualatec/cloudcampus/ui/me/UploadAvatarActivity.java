/*
 * Screen that lets the user pick an avatar picture or skip the step. The choose button opens
 * PhotoSelectedGridActivity with clip_pic set, under request code 203. onActivityResult reads the
 * file path from a camera or gallery result, shows a progress dialog and passes the path to
 * ImageUploadManager through cacheAvatar. The right title action reports a skip event and opens
 * MainActivity in place of the current task.
 */
package com.qualatec.cloudcampus.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.manger.ImageUploadManager;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.MainActivity;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.ui.common.photo.PhotoSelectedGridActivity;
import com.qualatec.cloudcampus.view.CircleUrlImageView;
import com.qualatec.thrift.cloudcampus.UserModifyType;

public class UploadAvatarActivity extends TitleBarActivity {

    @Bind(R.id.imgView_upload_avatar)
    CircleUrlImageView avatarImage;
    @Bind(R.id.btn_choose_avator)
    Button button;

    public UploadAvatarActivity() {
        Class<Hack> c = Hack.class;
    }

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleText("上传图片");
        setRightText("跳过");
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @OnClick(R.id.btn_choose_avator)
    public void chooseAvator(View v) {
        openAvatarPhotoPicker();
    }

    @Override
    public void onRightClick(View view) {
        ReportEvent.SET_PICTURE_INGORE.sendEvent();
        returnToMain();
    }


    /**
     * Code 203 must match the case checked in onActivityResult, or the chosen picture is never
     * uploaded.
     */
    private void openAvatarPhotoPicker() {
        Intent intent = new Intent(this, PhotoSelectedGridActivity.class);
        intent.putExtra("clip_pic", true);
        startActivityForResult(intent, 203);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        switch (requestCode) {
            case 203:
                // This event is sent for every result under code 203, including a cancelled pick,
                // before the result code is checked.
                ReportEvent.SET_PICTURE.sendEvent();
                String filePath = null;
                // A result code of 1 is distinct from RESULT_OK (-1), so camera and gallery
                // results carry the path under different extra keys.
                if (1 == resultCode) {//拍照成功
                    filePath = intent.getStringExtra("camera_file");
                } else if (Activity.RESULT_OK == resultCode) {// 选照片成功
                    filePath = intent.getStringExtra("selected_pic");
                }
                // When filePath fails the isNotEmpty check, the case ends without showing a dialog
                // or starting an upload.
                if (!StringUtils.isNotEmpty(filePath)) {
                    break;
                }
                showProgressDialog("头像上传中...");
                cacheAvatar(filePath);
                break;
        }
        // The superclass receives every result, including code 203, after the local handling.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_avator;
    }

    /**
     * 交给图片上传管理器上传
     *
     * @param filePath 图片路径
     */
    void cacheAvatar(String filePath) {
        ImageUploadManager.getInstance().uploadAvatar(new UploadAvatarCallback(this, filePath),
                filePath);
    }

    /**
     * 上传头像
     *
     * @param path 文件路径
     */
    void uploadAvatar(final String path) {
        showProgressDialog("正在上传图像中.....");
        // The avatar change goes through requestClassInfo with UserModifyType.Avatar and the path;
        // the remaining arguments are empty strings and zero.
        RequestManager.getInstance().requestClassInfo(new AvatarChangeCallback(this, path),
                UserModifyType.Avatar, path, "", (long) 0, "", "");
    }

    /**
     * 进入首页
     */
    final void returnToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so MainActivity becomes its
        // root and Back cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
