/*
 * Shows a feedback conversation and lets the user send new feedback. The list starts with a fixed
 * support-side message, followed by the replies kept by ShareUpdateManager. Unsent input is saved
 * in NoticeCache under the user's key and restored when the screen opens. Sent text gets client,
 * device and account info appended, and that part is hidden again when replies are displayed. A
 * few exact inputs act as hidden debug commands instead of being sent.
 */
package com.qualatec.cloudcampus.ui.me;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.DeviceUtil;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.manger.NoticeCache;
import com.qualatec.cloudcampus.manger.ShareUpdateManager;
import com.qualatec.cloudcampus.net.util.MobileUtil;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class FeedbackActivity extends TitleBarActivity{
    /**
     * Separator between the user's text and the appended device and account info; bindReply cuts
     * displayed content at its first occurrence.
     */
    private static final String APPENDED_INFO_HEADER = "\n附加信息:\n";
    final static String TAG = FeedbackActivity.class.getSimpleName();
    private static final int MAX_INPUT_LENGTH = 500;

    @Bind(R.id.input)
    EditText mInputView;

    @Bind(R.id.sendbtn)
    Button mBtnSend;

    @Bind(R.id.list)
    RecyclerView mRecyclerView;

    private String userKey;

    /**
     * Set once commit handles non-empty input; finish uses it to choose between dropping and
     * saving the draft.
     */
    private boolean hasCommitted = false;

    FeedbackActivity.ReplyAdapter adapter = new FeedbackActivity.ReplyAdapter();
    /**
     * Shared with ReplyAdapter, which reads this list directly for its counts, view types and
     * content.
     */
    List<com.umeng.fb.model.Reply> replies = Lists.newArrayList();

    /**
     * Support-side prompt that each refreshReplies call puts at index 0.
     */
    com.umeng.fb.model.Reply pendingReply;

    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.activity_feecback_title);
        showBackButton();
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        ShareUpdateManager.getInstance().initShare(this);
        // Type "dev_reply" makes getItemViewType render it with the support layout; the id is "R"
        // plus a fresh random UUID, and the timestamp is the current time.
        pendingReply = new com.umeng.fb.model.Reply(getString(R.string.activity_feedback_info),
                "R" + UUID.randomUUID().toString(), "dev_reply", (new Date()).getTime(),
              "text_reply", -1.0F);
        refreshReplies();

    }
    /**
     * Rebuilds replies in place with pendingReply first, followed by the stored replies; the
     * adapter is not notified here.
     */
    final void refreshReplies(){
        replies.clear();
        replies.add(pendingReply);
        replies.addAll(ShareUpdateManager.getInstance().getFeedbackReplies());

        // Fetches the stored replies a second time just for the debug log.
        AppLogger.debug(TAG, ShareUpdateManager.getInstance().getFeedbackReplies().toString());
    }
    @Override
    public void initViews() {
        super.initViews();
        android.support.v7.widget.LinearLayoutManager layoutManager = new android.support.v7.widget.LinearLayoutManager(this);
        // 1 is LinearLayoutManager.VERTICAL.
        layoutManager.setOrientation(1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        mInputView.addTextChangedListener(new FeedbackActionHandler(this));

        // 请求焦点，弹出输入键盘
        mInputView.setFocusable(true);
        mInputView.setFocusableInTouchMode(true);
        mInputView.requestFocus();
        // userKey is first assigned here; onKeyDown, finish and sendFeedback use it as the draft
        // cache key.
        userKey = String.valueOf(AccountManager.getInstance().getUserKey());
        // Restores the draft saved for this user, and the next lines put it in the field with the
        // cursor after its end.
        String content = NoticeCache.getInstance().getContent(userKey);
        mInputView.setText(content);
        mInputView.setSelection(mInputView.length());

        // 定位到最后一个Item
        mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Trimmed-empty input gets clear_text_color and any other text gets primary, following
     * isInputValid.
     */
    final void updateSendButtonColor() {
        if(isInputValid()){
            mBtnSend.setTextColor(getResources().getColor(R.color.clear_text_color));
        }else{
            mBtnSend.setTextColor(getResources().getColor(R.color.primary));
        }
    }

    /**
     * Returns true only when the trimmed text is empty; e.g. "  " gives true and " a " gives
     * false.
     */
    private boolean isInputValid() {
        String text = mInputView.getText().toString();
        text = text.trim();
        if( StringUtils.isEmpty(text)){
            return true;
        }else{
            return false;
        }
    }

    @OnClick(R.id.sendbtn)
    void commit(){
        // Trimmed before both the empty check and the debug-command match, so surrounding spaces
        // don't matter.
        String input = mInputView.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtil.showWarning(R.string.commit_no_input);
            mInputView.setText("");
        } else {
            // A matched debug command is not sent; the input is cleared and an info toast shown
            // instead.
            if(handleDebugCommand(input)){
                mInputView.setText("");
                ToastUtil.showInfo(R.string.activity_feecback_eggs);
            }else{
                sendFeedback(input);
            }
            // Not reached when handleDebugCommand throws, so a crash command leaves hasCommitted
            // unchanged.
            hasCommitted = true;
        }
    }

    /**
     * 隐藏的调试模式开启命令
     */
    private boolean handleDebugCommand(String command) {
        // Returns true for an exact match on "@log on" or "@log off", which switch forced logging
        // on or off; "@try crash" throws a RuntimeException out through commit; anything else
        // returns false.
        boolean match = true;
        if("@log on".equals(command.trim())){
            setLogEnabled(true);
        }else if("@log off".equals(command.trim())){
            setLogEnabled(false);
        }else if("@try crash".equals(command.trim())){
            throw new RuntimeException();
        }else{
            match = false;
        }
        return match;
    }

    private void setLogEnabled(boolean enable) {
        AppLogger.setForceEnabled(enable);
    }

    private void sendFeedback(String replyContent) {
        // The input and cached draft are cleared and the success toast shown before submitFeedback
        // is called, so the toast does not reflect the submission result.
        mInputView.setText("");
        NoticeCache.getInstance().remove(userKey);
        ToastUtil.showInfo(R.string.activity_feecback_success);
        replyContent = buildReplyWithInfo(replyContent);

        // The full text with appended info is logged only when DeviceUtil.isDebug() is true.
        if(DeviceUtil.isDebug()){
            AppLogger.debug(TAG, "Reply:" + replyContent);
        }
        ShareUpdateManager.getInstance().submitFeedback(replyContent, new FeedbackReplyListener(this));
    }

    /**
     * Appends APPENDED_INFO_HEADER and then Client, Device, UserInfo and UserId lines, so input
     * "hi" is sent as "hi" followed by the header and those four lines.
     */
    public String buildReplyWithInfo(String replyContent) {
        return replyContent + APPENDED_INFO_HEADER + "Client:" + MobileUtil.buildClientInfo().toString()
                    + "\nDevice:" + MobileUtil.buildDevice().toString() + "\nUserInfo:" + AccountManager.getInstance().getUserInfo()
                    + "\nUserId:" + AccountManager.getInstance().getUserInfo().getUserId();
    }

    @Override
    public int getLayoutId(){
        return R.layout.activity_feecback;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saves the current text as the draft on every key event, before the default key handling.
        NoticeCache.getInstance().setContent(userKey, mInputView.getText().toString());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // After a commit the draft is dropped; otherwise the current text is kept under userKey
        // for the next visit.
        if (hasCommitted) {
            NoticeCache.getInstance().remove(userKey);
        } else {
            NoticeCache.getInstance().setContent(userKey, mInputView.getText().toString());
        }
        super.finish();
    }

    class ReplyAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createViewHolderForType(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindReply((ReplyViewHolder) holder, position);
        }

        /**
         * Maps type 1 to the support layout and 0 to the user layout; any other type returns null,
         * but getItemViewType produces only 0 and 1.
         */
        public ReplyViewHolder createViewHolderForType(ViewGroup parent, int type){
            ReplyViewHolder holder = null;
            View v;
            switch(type) {
                case 1:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_feedback_reply_item_dev, null);
                    holder = new ReplyViewHolder(v);
                    break;
                case 0:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_feedback_reply_item_user, null);
                    holder = new ReplyViewHolder(v);
                    break;
            }
            return holder;

        }

        public void bindReply(ReplyViewHolder holder, int position) {
            String content = replies.get(position).content;
            // Strips everything from APPENDED_INFO_HEADER on, so only the user's own text is
            // shown; content without the header is shown whole.
            if(content.contains(APPENDED_INFO_HEADER)){
                content = content.substring(0, content.indexOf(APPENDED_INFO_HEADER));
            }
            holder.contentView.setText(content);

            // Branches on holder.getItemViewType() using the same 0/1 values that getItemViewType
            // returns. Type 0 gets the current user's avatar and name, type 1 the fixed support
            // avatar.
            if (holder.getItemViewType() == 0) {
                ImageLoader.getInstance().displayImage(AccountManager.getInstance().getAvatarUrl(), holder.avatarView, ImageLoaderHelper.avatarOptions());
                holder.userNameView.setText(AccountManager.getInstance().getUserName());
            } else if(holder.getItemViewType() == 1) {
                holder.kefuAvatarView.setImageResource(R.drawable.avatar_kefu);
            }
        }
        @Override
        public int getItemViewType(int position) {
            String type = replies.get(position).type;
            // Only "dev_reply" maps to 1, the support layout; every other type, including null,
            // maps to 0.
            if("dev_reply".equals(type)){
                return 1;
            }else{
                return 0;
            }
        }
        @Override
        public int getItemCount() {
            return replies.size();
        }

        public class ReplyViewHolder extends RecyclerView.ViewHolder {
            public TextView contentView;
            public ImageView avatarView;
            public TextView userNameView;
            public ImageView kefuAvatarView;

            /**
             * A view absent from the inflated layout leaves its field null, so bindReply touches
             * only the views that match the holder's type.
             */
            public ReplyViewHolder(View itemView) {
                super(itemView);
                contentView = (TextView) itemView.findViewById(R.id.text);
                avatarView = (ImageView) itemView.findViewById(R.id.avator);
                userNameView = (TextView) itemView.findViewById(R.id.user_name);

                kefuAvatarView = (ImageView) itemView.findViewById(R.id.avator_kefu);
            }
        }
    }
}
