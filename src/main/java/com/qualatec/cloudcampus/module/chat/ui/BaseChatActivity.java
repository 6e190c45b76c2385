/*
 * Base screen for one chat conversation: it loads the conversation named by the intent's
 * conversationId extra, shows its messages in a list through ChatMessageAdapter, and sends text
 * and images through ChatManager. The messages list is shared with the adapter and with helper
 * classes in this package, which read and change it directly, along with autoScroll,
 * clickedPosition, listView and inputBar. Sends report back through ChatCallback, and incoming
 * messages arrive as ChatRefreshEvent on the EventBus; both paths end in an adapter refresh on the
 * main thread. Subclasses supply the local message query, the chat name and whether the chat is a
 * group.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.log.FileLogger;
import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.event.ChatRefreshEvent;
import com.qualatec.cloudcampus.module.chat.ChatCallback;
import com.qualatec.cloudcampus.module.chat.ChatManager;
import com.qualatec.cloudcampus.module.profile.UserProfileActivity;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.ui.IntentLauncher;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.ui.common.photo.PhotoPreviewPagerWithDigitalActivity;
import com.qualatec.cloudcampus.ui.common.photo.PhotoSelectedGridActivity;
import com.qualatec.cloudcampus.view.InputBarLayout;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.cloudcampus.UpdateType;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseChatActivity extends TitleBarActivity implements ChatCallback, MessageActionListener,
        InputBarLayout.OnInputListener, XListView.RefreshListener {

    /**
     * Number of stored messages fetched for the first page; LoadOlderMessagesTask uses its own
     * literal 20 for later pages.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * 发送的图片路径
     */
    protected List<String> selectedImagePaths = new ArrayList<String>();

    /**
     * 显示消息内容的列表视图
     */
    protected XListView listView;

    /**
     * Built in initViews over this same messages list object, so any change to messages shows once
     * notifyDataSetChanged is called.
     */
    protected ChatMessageAdapter adapter;

    /**
     * Holds the activity weakly and runs the scroll-to-bottom step; its queue is cleared in
     * onDestroy.
     */
    private final Handler handler = new ChatHandler(this);
    private static final int MSG_SCROLL_BOTTOM = 0;

    /**
     * 输入框小工具栏
     */
    protected InputBarLayout inputBar;

    protected EMConversation conversation;
    protected String conversationId;
    protected String chatName;

    /**
     * True while the user is at the bottom of the list; ChatScrollListener sets it, and
     * addIncomingMessage checks it to decide whether to jump to the end and clear the unread
     * count.
     */
    protected boolean autoScroll = true;
    /**
     * 正在显示的消息列表
     */
    protected List<EMMessage> messages = new ArrayList<EMMessage>();

    /**
     * 点击或长按的消息索引位置
     */
    protected int clickedPosition = -1;


    // logger
    static final String TAG = BaseChatActivity.class.getSimpleName();


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_main_layout;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // 接受上层传递过来的数据
        this.conversationId = getIntent().getStringExtra("conversationId");
        // 设置 会话界面初始化的工作
        loadConversation();
    }

    /**
     * Fetches the conversation from the chat SDK; an IllegalStateException is logged as a login
     * problem and leaves conversation null, after which loadMessages clears the list. The adapter
     * refresh is posted to the main thread rather than run here.
     */
    private void loadConversation() {
        try {
            this.conversation = EMChatManager.getInstance().getConversation(conversationId);
            this.chatName = resolveChatName(conversationId);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            AppLogger.error(TAG, "Please login first!");
        }
        // 初始化 当初主UI数据
        loadMessages();
        refreshAdapterOnMainThread();
    }


    /**
     * Replaces messages with the page queryMessages returns from the last message's id, then
     * appends that last message itself and marks the conversation read; if there is no last
     * message, messages is left as it was.
     */
    private void loadMessages() {
        // Clears `messages` when there is nothing to show.
        if (conversation == null || conversation.getAllMsgCount() == 0) {
            messages.clear();
            AppLogger.debug(TAG, "no message");
            ToastUtil.showShort("conversation is null");
            return;
        }
        if (conversation.getLastMessage() != null) {
            List<EMMessage> messageList = queryMessages(conversation.getLastMessage().getMsgId(), PAGE_SIZE);
            messages.clear();
            messages.addAll(messageList);
            // The appended message is the same one whose id started the query.
            if (!StringUtils.isEmpty(getLastMessage())) {
                messages.add(getLastMessage());
            }
            markConversationRead();
        }
    }

    /**
     * Resets the unread count and posts ChatRefreshEvent so other screens can update; does nothing
     * when the conversation failed to load.
     */
    final void markConversationRead() {
        if (conversation != null) {
            conversation.resetUnreadMsgCount();
            // 聊天刷新 绑定 更改记录状态
            EventBus.getDefault().post(new ChatRefreshEvent());
        }
    }

    /**
     * Saves the draft text for this conversation before leaving, so initViews can restore it
     * through setCacheInputContent next time.
     */
    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        inputBar.saveInputContent(conversationId);
        markConversationRead();
    }

    /**
     * Reuses this screen for another conversation: an intent that is not empty replaces
     * conversationId (null if it lacks the extra), and the conversation and its messages are then
     * reloaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!StringUtils.isEmpty(intent)) {
            conversationId = intent.getStringExtra("conversationId");
        }
        loadConversation();
    }

    @Override
    public void onRightClick(View v) {
        IntentLauncher.openMainPush(this, conversationId);
    }


    /**
     * Wires the input bar and message list, sends pull and scroll callbacks to this activity and
     * its helpers, starts the list at its last item, and restores any saved draft.
     */
    @Override
    public void initViews() {
        inputBar = (InputBarLayout) findViewById(R.id.chat_input_content_bar);
        inputBar.setOnInputListener(this);
        inputBar.setCheckBtn(16);

        listView = (XListView) findViewById(R.id.chat_content_list);
        adapter = new ChatMessageAdapter(this, messages, BaseChatActivity.this);
        listView.setAdapter(adapter);
        listView.setAutoLoadEnable(false);
        listView.setPullLoadEnable(false);

        listView.setOnScrollListener(new ChatScrollListener(this));


        listView.setOnTouchListener(new InputTouchListener(this));
        listView.setXListViewListener(this);
        // Selecting the item count places the view at the newest message.
        listView.setSelection(adapter.getCount());

        inputBar.setCacheInputContent(conversationId);
    }

    @Override
    public void openPhotoPicker() {
        Intent intent = new Intent(BaseChatActivity.this, PhotoSelectedGridActivity.class);
        // Request code 203 is matched in onActivityResult to send the chosen photos.
        startActivityForResult(intent, 203);
    }

    @Override
    public void onInputSend(String text) {
        sendTextMessage(text);
    }

    /**
     * While the keyboard or panel is shown, the list is kept pinned to the bottom.
     */
    @Override
    public void onInputShown() {
        setScrollToBottomMode(true);
    }

    /**
     * Queues at most one pending MSG_SCROLL_BOTTOM; when ChatHandler handles it, the
     * conversation's last message is appended and scrolled to.
     */
    private void scheduleScrollToBottom() {
        if (!handler.hasMessages(MSG_SCROLL_BOTTOM)) {
            Message msg = handler.obtainMessage(MSG_SCROLL_BOTTOM);
            handler.sendMessage(msg);
        }
    }

    private void onImageSent() {
        appendLastMessage();
    }


    /**
     * Adds whatever the conversation currently reports as its last message, refreshes at once and
     * selects the final row; without a conversation nothing happens.
     */
    private void appendLastMessage() {
        if (conversation == null) {
            return;
        }
        messages.add(conversation.getLastMessage());
        adapter.notifyDataSetChanged();
        listView.setSelection(listView.getCount() - 1);
    }


    /**
     * Ignores empty text; otherwise hands the text to ChatManager with this activity as callback,
     * clears the stored draft, and schedules appending the new message.
     */
    private void sendTextMessage(String content) {
        if (!StringUtils.isEmpty(content)) {
            FileLogger.debug(TAG, "send new text message start");
            ChatManager.getInstance().sendText(content, conversationId, isGroupChat(), this);
            inputBar.clearInputContent(conversationId);
            scheduleScrollToBottom();
        }
    }

    /**
     * Sends one image and appends the conversation's last message straight away rather than
     * through the handler.
     */
    private void sendImageMessage(String filePath) {
        if (!StringUtils.isEmpty(filePath)) {
            FileLogger.debug(TAG, "send new img message start");
            ChatManager.getInstance().sendImage(filePath, conversationId, isGroupChat(), this);
            onImageSent();
        }
    }


    /* ChatCallback */

    @Override
    public void onSuccess() {
        // Redraws rows so a changed send status shows; the message list itself is not reloaded.
        refreshAdapterOnMainThread();
    }

    @Override
    public void onError(int code, String message) {
        AppLogger.debug(TAG, "onError " + message);
        refreshAdapterOnMainThread();
    }

    /**
     * Progress is ignored; only success or error refreshes the list.
     */
    @Override
    public void onProgress(int progress, String status) {
    }


    /**
     * Posts an AdapterRefreshTask to the main looper, so ChatManager callbacks may call this from
     * any thread.
     */
    public void refreshAdapterOnMainThread() {
        new Handler(Looper.getMainLooper()).post(new AdapterRefreshTask(this));
    }

    /**
     * 接收到消息更新UI
     */
    public void onEventMainThread(ChatRefreshEvent event) {
        // Handling is posted to the main looper again, so ReceiveMessageTask runs after the
        // current event delivery finishes.
        AppLogger.debug("ReceiveMessageEvent", event.message + "");
        new Handler().post(new ReceiveMessageTask(this, event));
    }

    /**
     * Appends an incoming message unless one with the same id is already shown; only with
     * autoScroll on does it jump to the end and clear the unread count, so a user reading older
     * messages keeps both position and unread state.
     */
    void addIncomingMessage(EMMessage message) {
        if (!isDuplicateMessage(message)) {
            messages.add(message);
            adapter.notifyDataSetChanged();
            AppLogger.debug("TAGadapter", "adapter.notifyDataSetChanged()");
            // 如果允许自动滚回到底部
            if (autoScroll) {
                listView.setSelection(listView.getCount() - 1);
                markConversationRead();
            }
        }
    }


    /**
     * Linear scan comparing message ids; an empty list never holds a duplicate.
     */
    private boolean isDuplicateMessage(EMMessage message) {
        if (StringUtils.isNotEmpty(messages)) {
            for (EMMessage m : messages) {
                if (m.getMsgId().equals(message.getMsgId())) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }


    /**
     * 根据滚动情况设置列表是否自动滚动到底部
     */
    void setScrollToBottomMode(boolean fullScrollMode) {
        // ALWAYS_SCROLL makes the list follow newly added rows; DISABLED keeps the current scroll
        // position.
        if (fullScrollMode) {
            listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        } else {
            listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
        }
    }

    /**
     * Pull-down refresh does nothing here; older history goes through onLoadMore.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        loadOlderMessagesAfterDelay();
    }

    /**
     * Waits 500 ms through a Handler on the calling thread's looper, then LoadOlderMessagesTask
     * prepends the previous page.
     */
    public void loadOlderMessagesAfterDelay() {
        final LoadOlderMessagesTask loadOlderMessagesTask = new LoadOlderMessagesTask(this);
        new Handler().postDelayed(loadOlderMessagesTask, 500L);
    }

    /**
     * 根据当前 会话id 查询本地消息
     *
     * @param startMsgId 起始消息id
     * @param pageSize   分页大小
     * @return List<EMMessage> 返回 相应 会话的本地消息列表
     */
    protected abstract List<EMMessage> queryMessages(String startMsgId, int pageSize);


    /**
     * Request 203 comes from openPhotoPicker: result code 1 carries one camera file, RESULT_OK a
     * list of picked photos; request 4 with RESULT_OK carries a list under orign_files.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 返回结果集
        if ((203 == requestCode) ||
                (4 == requestCode)) {
            // Cleared first so paths from an earlier pick are not sent again.
            selectedImagePaths.clear();
            switch (requestCode) {
                case 4:
                    if (resultCode == Activity.RESULT_OK) {
                        selectedImagePaths.addAll(data.getStringArrayListExtra("orign_files"));
                    }
                    break;
                case 203:
                    if (resultCode == 1) {
                        selectedImagePaths.add(data.getStringExtra("camera_file"));
                    } else if (resultCode == Activity.RESULT_OK) {
                        selectedImagePaths.addAll(data.getStringArrayListExtra("selected_pic"));
                    }
                    break;
            }

            // Each path is sent on its own, e.g. three picked photos make three sends and three
            // appended rows.
            for (String imagePath : selectedImagePaths) {
                AppLogger.debug(TAG, "send picture path: " + imagePath);
                sendImageMessage(imagePath);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Resends the message at the given adapter position through ChatManager; -1 or a missing
     * message does nothing. The list refreshes now and again from onSuccess or onError.
     */
    @Override
    public void onRetryClick(int index) {
        if (index != -1) {
            EMMessage emMessage = adapter.getMessage(index);    // 获取失败的消息
            if (emMessage != null) {
                ChatManager.getInstance().sendMessage(emMessage, this);
                refreshAdapterOnMainThread();
                listView.setSelection(index);
            }
        }
    }

    @Override
    public void onMessageLongClick(int postion) {
        clickedPosition = postion;
        DialogUtils.showListDialog(this, R.array.chat_dialog_copy, new CopyItemListener(this));

    }

    /**
     * Builds a gallery of every image in the conversation, not only those on screen: it queries as
     * many stored messages as the conversation's count from the last one, appends the last, and
     * collects received thumbnail URLs and sent local files as file URIs. The start page is the
     * clicked image's place among images only; e.g. text, image A, text, image B with B clicked
     * gives page 1. A null query result opens nothing.
     */
    @Override
    public void onImageClick(EMMessage message) {
        List<String> imgUrlList = new ArrayList<String>();

        if (conversation.getLastMessage() != null) {
            List<EMMessage> messageList = queryMessages(conversation.getLastMessage().getMsgId(), conversation.getMsgCount());
            if (messageList != null) {
                messageList.add(conversation.getLastMessage());
            } else {
                return;
            }

            int indexPhotoPreView = 0;
            int index = 0;
            for (int i = 0; i < messageList.size(); i++) {
                EMMessage msg = messageList.get(i);
                if (msg.getType() == EMMessage.Type.IMAGE) {
                    if (msg.direct == EMMessage.Direct.RECEIVE) {
                        imgUrlList.add(((ImageMessageBody) msg.getBody()).getThumbnailUrl());
                    } else if (msg.direct == EMMessage.Direct.SEND) {
                        imgUrlList.add(ImageDownloader.Scheme.FILE.wrap(((ImageMessageBody) msg.getBody()).getLocalUrl()));
                    }
                    if (message.getMsgId().equals(msg.getMsgId())) {
                        indexPhotoPreView = index;
                    }
                    index += 1;
                }
            }
            Intent photoViewIntent = new Intent(BaseApplication.getContext(), PhotoPreviewPagerWithDigitalActivity.class);
            photoViewIntent.putExtra("page_indicator", indexPhotoPreView);
            photoViewIntent.putExtra("page_images", (ArrayList<String>) imgUrlList);
            startActivity(photoViewIntent);
        }
    }


    /**
     * Opens the sender's profile and records the avatar-click report event.
     */
    @Override
    public void onAvatarClick(String from) {
        // 根据用户id 开启用户Profile界面UI
        Intent intent = new Intent(BaseApplication.getContext(), UserProfileActivity.class);
        intent.putExtra("personal_user_id", from);
        startActivity(intent);
        ReportEvent.CHAT_PAGE_AVATAR.sendEvent();
    }


    /**
     * Requires a loaded conversation.
     */
    protected EMMessage getLastMessage() {
        return conversation.getLastMessage();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key clears the unread count before normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            markConversationRead();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取需要更新的配置
     */
    @Override
    public List<UpdateType> getRequiredConfigs() {
        // Only the address book update type is requested.
        List<UpdateType> configs = new ArrayList<UpdateType>();
        configs.add(UpdateType.UpdateAddressBook);
        return configs;
    }

    @Override
    protected void onDestroy() {
        // Drops pending scroll-to-bottom messages so none runs after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * The weak reference keeps a queued message from holding the activity alive; messages arriving
     * after it is collected are dropped.
     */
    private static class ChatHandler extends Handler {
        private WeakReference<BaseChatActivity> activityRef;

        public ChatHandler(BaseChatActivity activity) {
            this.activityRef = new WeakReference<BaseChatActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseChatActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_SCROLL_BOTTOM:
                        activity.appendLastMessage();
                        break;
                }
            }
        }
    }


    /**
     * Subclasses map the conversation id to the name stored in chatName.
     */
    public abstract String resolveChatName(String conversationId);

    /**
     * Chooses group or single chat for outgoing text and image sends.
     */
    protected abstract boolean isGroupChat();
}
