/*
 * Shows another user's profile card. initData reads the user id from the launching intent and, for
 * a non-zero id, requests the profile; ProfileRequestCallback then calls showProfile, which stores
 * the Person and fills in text, photos and the role-based visibility of the contact, call and chat
 * controls. The avatar and feed handlers act on the stored Person and do nothing until the
 * response arrives. The bound views are package-private because the binder and the callback both
 * reach them.
 */
package com.qualatec.cloudcampus.module.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.type.AddressBookManager;
import com.qualatec.cloudcampus.module.chat.ui.PrivateChatActivity;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.IntentLauncher;
import com.qualatec.cloudcampus.ui.address.contacts.ContactsManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.ui.common.photo.PhotoPreviewPagerActivity;
import com.qualatec.cloudcampus.util.PhoneUtil;
import com.qualatec.cloudcampus.util.RoleUtil;
import com.qualatec.cloudcampus.view.CardImageView;
import com.qualatec.cloudcampus.view.CircleUrlImageView;
import com.qualatec.thrift.cloudcampus.Person;
import com.qualatec.thrift.cloudcampus.UserRole;
import com.qualatec.thrift.common.Gender;

import java.util.ArrayList;
import java.util.List;

public class UserProfileActivity extends TitleBarActivity {
    private static final String TAG = "user_profile";
    /**
     * The intent extra holds the user id as a decimal string, for example "12345", which initData
     * parses with Long.parseLong.
     */
    public static final String EXTRA_USER_ID = "personal_user_id";


    @Bind(R.id.personal_card_avatar)
    CircleUrlImageView mUserAvatar;            //头像
    @Bind(R.id.personal_card_name)
    TextView mUserName;                        //姓名
    @Bind(R.id.personal_card_campus)
    TextView mUserCampus;                     //学校
    @Bind(R.id.layout_contact_info)
    RelativeLayout mLayoutContactInfo;        //手机号父节点
    @Bind(R.id.personal_card_phone)
    TextView mUserPhone;                      //手机号
    @Bind(R.id.personal_card_ivs)
    CardImageView mCardImageView;              //图片框
    @Bind(R.id.personal_card_btn_call)
    Button mBtnCall;                          //呼叫按钮
    @Bind(R.id.personal_card_btn_chat)
    Button mBtnChat;                          //聊天按钮
    @Bind(R.id.layout_feed_preview)
    RelativeLayout mFeedPreviewLayout;
    @Bind(R.id.personal_card_grow_up_tv)
    TextView mGrowRecordView;

    @Bind(R.id.tv_error_info)
    TextView tvErrorInfo;
    @Bind(R.id.ll_person_info)
    LinearLayout person_info;

    /**
     * An id of 0 means no request is made, and the chat handler then does nothing.
     */
    long userId;
    /**
     * This field is assigned only in showProfile from the response, and the avatar and feed
     * handlers check it for null.
     */
    private Person person;


    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.personal_card);
        showBackButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_card;
    }

    @Override
    public void initData(Bundle bundle) {
        // Example: an extra of "12345" gives userId 12345, shows the dialog and starts the
        // request, while "0" only hides the feed preview and leaves the card unfilled.
        userId = Long.parseLong(getIntent().getStringExtra(EXTRA_USER_ID));
        if (userId == 0) {
            mFeedPreviewLayout.setVisibility(View.GONE);
        } else {
            showProgressDialog("加载中...");
            RequestManager.getInstance().requestUserProfileInfo(new ProfileRequestCallback(this), userId);
        }
    }

    /**
     * person must be assigned first, because updateContactVisibility reads person.tel. Both
     * visibility checks compare the logged-in user's role with the role of the user being shown.
     */
    void showProfile(UserProfileBean profileRsp) {
        person = profileRsp.rsp.getPerson();
        mUserAvatar.setUrl(person.getAvatarUrl());
        mUserName.setText(person.getName());

        updateContactVisibility(AccountManager.getInstance().getCurrentUser().role, person.getRole());
        updateChatVisibility(AccountManager.getInstance().getCurrentUser().role, person.getRole());
        updateGrowRecordText(person.getRole());
        mUserCampus.setText(person.getNote());
        mUserPhone.setText(person.getTel());
        List<String> photoUrls = profileRsp.rsp.getPhotoUrls();
        // A null photo list hides the whole feed preview, and with it the tap target for
        // enterFeed. An empty list is still passed on to the image view.
        if (photoUrls != null) {
            mCardImageView.setImageUrls(photoUrls);
        } else {
            mFeedPreviewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {

    }



    /**
     * 只有可联系且有手机号时才显示手机号和呼叫按钮
     */
    private void updateContactVisibility(UserRole myRole, UserRole userRole) {
        // Example: for a role pair that RoleUtil.canContact allows, an empty tel sets both views
        // to GONE and a present number sets both to VISIBLE. A null role hides both without
        // calling RoleUtil.
        if (userRole == null) {
            mLayoutContactInfo.setVisibility(View.GONE);
            mBtnCall.setVisibility(View.GONE);
        } else if (RoleUtil.canContact(myRole, userRole)) {
            if (!StringUtils.isNotEmpty(person.tel)) {
                mLayoutContactInfo.setVisibility(View.GONE);
                mBtnCall.setVisibility(View.GONE);
            } else {
                mLayoutContactInfo.setVisibility(View.VISIBLE);
                mBtnCall.setVisibility(View.VISIBLE);
            }
        } else {
            mLayoutContactInfo.setVisibility(View.GONE);
            mBtnCall.setVisibility(View.GONE);
        }
    }

    /**
     * The chat button is shown only when the shown user has a role and RoleUtil.canChat allows it.
     * Unlike the contact check, no phone number is needed.
     */
    private void updateChatVisibility(UserRole myRole, UserRole userRole) {
        if (userRole == null) {
            mBtnChat.setVisibility(View.GONE);
        } else if (RoleUtil.canChat(myRole, userRole)) {
            mBtnChat.setVisibility(View.VISIBLE);
        } else {
            mBtnChat.setVisibility(View.GONE);
        }
    }

    /**
     * Teacher, SchoolManager and Staff get the leader wording, and Student and Parent get the
     * plain wording. A null role or any role not listed leaves the text as it is.
     */
    private void updateGrowRecordText(UserRole role) {
        if (role != null) {
            switch (role) {
                case Teacher:
                case SchoolManager:
                case Staff:
                    mGrowRecordView.setText(R.string.growup_record_leader);
                    break;
                case Student:
                case Parent:
                    mGrowRecordView.setText(R.string.growup_record);
                    break;
            }
        }
    }

    private void updateGenderIcon(Gender gender) {
        if (gender == null) {
            mUserName.setVisibility(View.GONE);
        } else {
            switch (gender) {
                case Male: {//男生
                    mUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.personal_male), null);
                    break;
                }
                case Female: {//女生
                    mUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.personal_female), null);
                    break;
                }
                default: {//未知
                    mUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    break;
                }
            }
        }
    }

    /**
     * Wraps the single avatar URL in a list passed as "page_images", so the photo viewer opens
     * with one page.
     */
    @OnClick(R.id.personal_card_avatar)
    public void magnifyAvatar(View view) {
        if (person != null) {

            Intent intent = new Intent(this, PhotoPreviewPagerActivity.class);
            ArrayList<String> list = Lists.newArrayList(person.getAvatarUrl());
            intent.putExtra("page_images", list);
            startActivity(intent);
        }
    }


    /**
     * Passes the shown user's id, avatar and name, with an empty final string, to the grow-record
     * screen.
     */
    @OnClick(R.id.layout_feed_preview)
    public void enterFeed(View view) {
        // 跳转到成长记录
        if (person != null) {
            IntentLauncher.enterGrowRecord(this, person.getUserId(), person.getAvatarUrl(), person.getName(), "");
        }
    }

    /**
     * The event is reported first, then the person found by AddressBookManager is saved through
     * ContactsManager, and then the trimmed number is dialled. Any exception in these steps,
     * including a null person or phone before loading finishes, ends in the error toast instead of
     * a crash.
     */
    @OnClick(R.id.personal_card_btn_call)
    public void call(View view) {
        try {
            ReportEvent.DETAIL_PAGE_CALL_PHONE.sendEvent();
            String phone = person.getTel().trim();
            //保存这个联系人
            ContactsManager.getInstance().addContact(AddressBookManager.getInstance().queryPersonById(person.getUserId()));
            PhoneUtil.callPhone(this, phone);
        } catch (Exception e) {
            ToastUtil.show("无法拨打电话！");
        }
    }

    /**
     * Uses userId rather than person, so it works as soon as initData has a non-zero id. The
     * conversation id is the id written in decimal, for example 12345 becomes "12345".
     */
    @OnClick(R.id.personal_card_btn_chat)
    public void sendMessage(View view) {
        if (userId != 0) {
            ReportEvent.DETAIL_PAGE_SEND_MESSAGE.sendEvent();
            Intent intent = new Intent(this, PrivateChatActivity.class);
            intent.putExtra("conversationId", userId + "");
            startActivity(intent);
        }
    }

}
