/*
 * Composes a feed post of text and photos, switching the area under the editor between the soft
 * keyboard and an emoji pager. Tapping the title's right button disables it and hands the
 * activity, as a FeedPostView, to a new FeedPostPresenter; the callbacks onPublishStart, showError
 * and onFinish then update the screen. On finish the post is stored locally as a FeedBean with a
 * GrowRecordBean, or as an AmusementFeedBean when an amusement id was passed, and an
 * AmusementFeedEvent is posted. Switching between keyboard and emoji relies on the static
 * currentState (20 emoji, 30 input) and on messages to StateHandler, which applies the view
 * changes.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jiajixin.nuwa.Hack;

import com.j256.ormlite.dao.Dao;
import com.qualatec.appframework.util.KeyboardUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.cloudcampus.event.AmusementFeedEvent;
import com.qualatec.cloudcampus.feed.FeedPostPresenter;
import com.qualatec.cloudcampus.module.feed.bean.AmusementFeedBean;
import com.qualatec.cloudcampus.module.feed.bean.FakeFeed;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.feed.bean.GrowRecordBean;
import com.qualatec.cloudcampus.ui.common.PublishActivity;
import com.qualatec.cloudcampus.util.ResourceUtils;
import com.qualatec.cloudcampus.view.ResizeLayout;
import com.qualatec.cloudcampus.view.indicator.IconPageIndicator;
import com.qualatec.thrift.cloudcampus.LinkText;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FeedPublishActivity extends PublishActivity implements FeedPostPresenter.FeedPostView, FeedEmojiPanel.EmojiBackspaceListener {

    static final String TAG = FeedPublishActivity.class.getSimpleName();

    /**
     * Returned by getMaxLength as the content length limit.
     */
    public static final int MAX_LENGTH = 2000;

    private static final int STATE_NONE = 0;
    private static final int STATE_EMOJI = 1;
    private static final int STATE_INPUT = 2;

    private static final int STATE_DEFAULT = STATE_EMOJI;
    /**
     * Static, so it is shared across instances; initViews sets it to true, and StateHandler's
     * input branch clears it after it has acted on it.
     */
    private static boolean keyboardShown = true;
    // 20: 表情状态, 30: 输入状态
    static int currentState = 30;
    /**
     * Set when the activity is built. It is the time given to the local FakeFeed and the value
     * returned by getFakeFeedId.
     */
    private long startTime = System.currentTimeMillis();

    private ViewPager emojiPager;
    private LinearLayout emojiContainer;
    private ImageView emojiButton;

    IconPageIndicator emojiIndicator;
    FeedEmojiPanel emojiPanel;
    private LinearLayout inputContainer;
    /**
     * It is 0 when the intent has no "amusementId" extra; any other value sends saveFeed to the
     * amusement branch.
     */
    private long amusementId = 0;
    /**
     * pendingEmoji gates switchToInput. switchToEmoji sets both flags, and StateHandler sets
     * pendingEmoji again after hiding both panels.
     */
    private boolean pendingInput = false;
    private boolean pendingEmoji = false;
    private View sendButton;

    public FeedPublishActivity() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // Disabled to block repeat taps; only showError makes it clickable again, through the view
        // kept in sendButton.
        v.setClickable(false);
        sendButton = v;
        AppLogger.debug(TAG, "send feed");
        new FeedPostPresenter().post(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        amusementId = getIntent().getLongExtra("amusementId", 0L);
    }

    @Override
    public long getAmusementId() {
        return amusementId;
    }

    @Override
    public boolean isValid() {
        // Valid when the text is not empty or at least one photo is chosen; for example, no text
        // with one photo is valid.
        return !TextUtils.isEmpty(getContentLinkText().getText()) || getPicPaths().size() != 0;
    }

    @Override
    public LinkText getContentLinkText() {
        return new LinkText(getContent());
    }

    @Override
    public void onPublishStart() {
        showProgressDialog(R.string.upload);
    }

    @Override
    public void onFinish() {
        dismissProgressDialog();
        // The local copy is saved before the result is set and the screen closes; finish() then
        // replaces result 20 with 10 when the inherited submitted flag is set.
        saveFeed();
        setResult(20);
        finish();
    }

    private void saveFeed() {
        // Stamped with startTime, the same value getFakeFeedId returns, so the saved post and the
        // presenter see the same id.
        FakeFeed fakeFeed = new FakeFeed(AccountManager.getInstance().getCurrentUser(), getContentLinkText(), getPicPaths(), startTime);
        try {
            // An id of 0 means an ordinary feed, which is also written as a growth record for the
            // current user; any other id stores only an amusement feed.
            if (getAmusementId() == 0L) {
                FeedBean feedBean = new FeedBean(fakeFeed);
                Dao<FeedBean, Long> dao = DatabaseHelper.getHelper().getDao(FeedBean.class);
                dao.createOrUpdate(feedBean);
                //同时应该把这条新鲜事保存下成长记录里面
                GrowRecordBean recordBean = new GrowRecordBean(fakeFeed, AccountManager.getInstance().getCurrentUserId());
                Dao<GrowRecordBean, Long> gdao = DatabaseHelper.getHelper().getDao(GrowRecordBean.class);
                gdao.createOrUpdate(recordBean);
            } else {
                //新增娱乐圈
                fakeFeed.amusementId = getAmusementId();
                AmusementFeedBean bean = new AmusementFeedBean(fakeFeed);
                Dao<AmusementFeedBean, Long> dao = DatabaseHelper.getHelper().getDao(AmusementFeedBean.class);
                dao.createOrUpdate(bean);
            }
            //触发列表的刷新事件
            de.greenrobot.event.EventBus.getDefault().post(new AmusementFeedEvent());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String errorMsg) {
        dismissProgressDialog();
        if (sendButton != null) {
            sendButton.setClickable(true);
        }
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public long getFakeFeedId() {
        return startTime;
    }

    @Override
    public List<String> getPicPaths() {
        // Returns a copy of selectedPhotos, so changes made by a caller do not touch the
        // selection.
        List<String> savedPhotos = new ArrayList<>(selectedPhotos.size());
        savedPhotos.addAll(this.selectedPhotos);
        return savedPhotos;
    }

    @Override
    public List<UpdateType> getRequiredConfigs() {
        return null;
    }

    @Override
    public void onTitleBarCreated() {
        setTitleText("发动态");
        setRightText("发布");
        showBackButton();
        updateSendButton();
    }

    @Override
    public void initViews() {
        super.initViews();
        EditText editText = getEditText();
        editText.addTextChangedListener(this);
        getContentView().findViewById(R.id.rl_publish_group).setVisibility(View.GONE);

        ResizeLayout ll = (ResizeLayout) getContentView().findViewById(R.id.rl_publish_root);
        // Reset on every setup because the static value may have been left false by an earlier
        // instance.
        keyboardShown = true;
        ll.setOnResizeListener(new KeyboardResizeListener(this));

        initEmojiPanel();
        editText.requestFocus();

        editText.setOnClickListener(this);

    }

    @Override
    public String getHintText() {
        return ResourceUtils.getString(R.string.activity_publish_feed_hint);
    }

    @Override
    public int getMaxLength() {
        return MAX_LENGTH;
    }

    @Override
    public void updatePhotoViews() {
        updateSendButton();
    }


    @Override
    public void onClick(View v) {
        AppLogger.debug(TAG, "onClick event");
        int id = v.getId();
        switch (id) {
            case R.id.ll_publish_editContainer:// 点击整个输入区域
                AppLogger.debug(TAG, "R.id.ll_publish_editContainer :");
                switchToInput();
                break;
            case R.id.webView_publish_work:
                switchToInput();
                break;
            case R.id.activity_publish_emoji_img:
                switchToEmoji();
                break;
            default:
                break;
        }
    }

    private void switchToInput() {
        // Acts only when pendingEmoji is set; it then marks an input switch as pending and clears
        // pendingEmoji, so a second tap does nothing until pendingEmoji is set again.
        if (pendingEmoji) {
            pendingInput = true;
            pendingEmoji = false;
        } else {
            return;
        }
        Message msg = stateHandler.obtainMessage();
        AppLogger.debug(TAG, "changeToInputState");

        // currentState only ever holds 20 or 30, and both branches hide the pager container and
        // leave the state at 30, so the message sent below always carries 30.
        if (currentState == 20) {
            AppLogger.debug(TAG, "changeToInputState currentState == Constant.EMOJI_STATE");
            hideView(inputContainer);
            currentState = 30;
        } else if (currentState == 30) {
            AppLogger.debug(TAG, "changeToInputState currentState == Constant.INPUT_STATE");
            hideView(inputContainer);
        }

        KeyboardUtils.showKeyboard(this);
        msg.what = currentState;
        stateHandler.sendMessage(msg);
    }

    /**
     * Works as a toggle, and both pending flags become true either way. From 30 it closes the
     * keyboard, rebinds the pager and posts 20; from 20 it opens the keyboard and posts 30. Each
     * view change arrives 50 ms after the keyboard call.
     */
    private void switchToEmoji() {
        Message msg = stateHandler.obtainMessage();
        pendingInput = true;
        pendingEmoji = true;
        if (currentState == 30) {
            currentState = 20;
            KeyboardUtils.closeKeyboard(this);
            emojiPanel.bindPager(emojiPager, emojiPanelListener);
            msg.what = currentState;
            stateHandler.sendMessageDelayed(msg, 50L);
        } else if (currentState == 20) {
            currentState = 30;
            KeyboardUtils.openKeyboard(this);
            msg.what = currentState;
            stateHandler.sendMessageDelayed(msg, 50L);
        }
    }

    private FeedEmojiPanel.EmojiSelectListener emojiPanelListener = new InputListener(this);

    private void initEmojiPanel() {
        View root = getContentView();
        emojiContainer = (LinearLayout) root.findViewById(R.id.activity_publish_emoji_rl);
        emojiButton = (ImageView) root.findViewById(R.id.activity_publish_emoji_img);
        emojiPager = (ViewPager) root.findViewById(R.id.input_face_viewPager);
        emojiIndicator = (IconPageIndicator) root.findViewById(R.id.popup_input_face_viewpager_indicator);
        inputContainer = (LinearLayout) root.findViewById(R.id.input_face_viewPager_ll);
        emojiPanel = new FeedEmojiPanel(this);
        emojiPanel.bindPager(emojiPager, emojiPanelListener);
        emojiPanel.setOnEmojiconBackspaceClickedListener(this);

        emojiIndicator.setOnPageChangeListener(pageChangeListener);
        emojiIndicator.setViewPager(emojiPager, emojiPager.getCurrentItem());
        emojiButton.setOnClickListener(this);//切换到表情模块
    }

    private void adjustTitleMargin(View emojiContainer) {
        emojiContainer.setVisibility(View.VISIBLE);
    }

    private void hideView(View emojiContainer) {
        emojiContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        currentState = 30;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // Builds an ACTION_DOWN DEL key event flagged as coming from the soft keyboard, so the
        // editor treats the emoji panel's backspace as one delete keystroke.
        KeyEvent event = new KeyEvent(
                0L, 0L, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        contentEditText.dispatchKeyEvent(event);
    }

    // <editor-fold desc="ViewPager">

    private static class StateHandler extends Handler {

        /**
         * Held weakly so queued messages do not keep a destroyed activity alive; handleMessage
         * drops a message once the activity is gone.
         */
        private WeakReference<FeedPublishActivity> activityRef;

        private StateHandler(FeedPublishActivity ia) {
            this.activityRef = new WeakReference<>(ia);
            Class<Hack> hackClass = Hack.class;
        }

        @Override
        public void handleMessage(Message msg) {
            AppLogger.debug(TAG, "handleMessage");
            FeedPublishActivity activity = activityRef.get();
            if (activity == null)
                return;
            // Message codes match currentState values. 20 shows the emoji container and the pager
            // and sets the keyboard icon on the toggle button.
            switch (msg.what) {
                case 20:
                    AppLogger.debug(TAG, "handleMessage  Constant.EMOJI_STATE");
                    // 表情布局可见
                    activity.adjustTitleMargin(activity.emojiContainer);
                    activity.adjustTitleMargin(activity.inputContainer);
                    activity.emojiButton.setImageResource(R.drawable.ic_keyboard_type);
                    break;
                case 30:
                    AppLogger.debug(TAG, "handleMessage currentState == Constant.INPUT_STATE");
                    // 表情布局隐藏
                    if (!activity.pendingInput && !keyboardShown) {
                        activity.hideView(activity.emojiContainer);
                        activity.hideView(activity.inputContainer);
                        currentState = 30;
                        activity.pendingEmoji = true;
                    } else {
                        // Otherwise the emoji container stays, the pager is hidden and the toggle
                        // shows the mood icon. The keyboard reopens only if keyboardShown was
                        // true, and keyboardShown is then cleared. For example, the first input
                        // message after initViews opens the keyboard and sets pendingInput, while
                        // a later one sets pendingInput to false.
                        activity.adjustTitleMargin(activity.emojiContainer);
                        activity.hideView(activity.inputContainer);
                        activity.emojiButton.setImageResource(R.drawable.ic_keyboard_mood);
                        if (keyboardShown) {
                            KeyboardUtils.openKeyboard(activity);
                            activity.pendingInput = true;
                        } else {
                            activity.pendingInput = false;
                        }
                        keyboardShown = false;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    final Handler stateHandler = new StateHandler(this);
    // </editor-fold>

    ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    @Override
    protected void onDestroy() {
        // Drops queued state messages, including the 50 ms delayed ones, so none run against views
        // being torn down.
        stateHandler.removeCallbacksAndMessages(null);
        emojiPanel = null;
        super.onDestroy();
    }

    @Override
    public void finish() {
        // When the inherited submitted flag is set, the result becomes 10, replacing any 20 set by
        // onFinish.
        if (submitted) {
            setResult(10);
        }
        super.finish();
    }
}
