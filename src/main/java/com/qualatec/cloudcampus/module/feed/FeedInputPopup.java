/*
 * Shows a popup at the bottom of the screen for writing feed text, with a toggle between the soft
 * keyboard and a paged emoji panel. The constructor inflates the layout, wires the click and
 * text-change listeners and builds the PopupWindow. show() then stores the anchor, the send
 * callback and any extra arguments, and opens the popup in text mode. Modes switch by dismissing
 * and re-showing the window: to emojis directly in showFacePanel, and back to text through a
 * Handler message that runs showAtAnchor 10 ms later. Sending hands the text and the stored extra
 * arguments to the SendListener, and a dismissal reaches the InputDismissListener if one is set.
 */
package com.qualatec.cloudcampus.module.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualatec.appframework.util.KeyboardUtils;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.feed.classfeed.FeedEmojiPanel;
import com.qualatec.cloudcampus.view.RichEditText;
import com.qualatec.cloudcampus.view.indicator.IconPageIndicator;

import java.lang.ref.WeakReference;

public class FeedInputPopup implements ViewPager.OnPageChangeListener, View.OnClickListener, FeedEmojiPanel.EmojiBackspaceListener {

    private Context context;
    private View anchorView;
    private PopupWindow popupWindow;
    private View contentView;

    private ImageView keyboardToggleIcon;

    RichEditText inputEditText;
    private LinearLayout faceContainer;
    private ViewPager facePager;
    private IconPageIndicator pageIndicator;

    TextView sendButton;

    private SendListener sendListener;
    /**
     * These are the extra arguments given to show(), returned unchanged as the second argument of
     * SendListener.onSend.
     */
    private Object[] sendArgs;

    private FeedEmojiPanel emojiPanel = null;

    /**
     * Guards the one-time emoji pager setup in showFacePanel; it is cleared after the first switch
     * to the emoji panel.
     */
    private boolean firstShow = true;

    private final Handler handler = new InputPopupHandler(this);
    private static final int MSG_SHOW = 1;

    private final static int MODE_TEXT = 10;
    private final static int MODE_FACE = 20;

    /**
     * Static, so the current mode is shared by every FeedInputPopup instance; showAtAnchor resets
     * it to MODE_TEXT on each open.
     */
    private static int inputMode = MODE_TEXT;

    final static String TAG = FeedInputPopup.class.getSimpleName();

    private static final int DURATION_MS = 500;

    public FeedInputPopup(Context context) {
        this.context = context;
        // initViews must run here because show(), setDismissListener and the setters all use the
        // views and the PopupWindow it creates.
        initViews();
    }

    private void initPopupWindow() {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background lets the PopupWindow react to outside touches and the back key by
        // dismissing, together with the focusable and outside-touchable flags above.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.PopWindow_anim_alph);

        // INPUT_METHOD_NEEDED lets the popup work with the soft keyboard so the edit text can take
        // typing, and ADJUST_RESIZE lets the window resize when the keyboard appears.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setKeyboardIcon(true);
    }

    public void show(View anchorView, SendListener sendListener, Object... ext) {

        // A view without a window token is not attached to a window, and showAtLocation needs one,
        // so show() does nothing in that case.
        if (anchorView == null || anchorView.getWindowToken() == null) {
            return;
        }

        this.anchorView = anchorView;
        this.sendListener = sendListener;
        this.sendArgs = ext;

        // Set again on each show so the panel's backspace key deletes from this popup's edit text.
        emojiPanel.setOnEmojiconBackspaceClickedListener(this);

        showAtAnchor();
    }

    private void showAtAnchor() {

        // Each open starts in text mode: emoji panel hidden, size reset to full width and wrap
        // height, edit text focused and the keyboard requested.
        inputMode = MODE_TEXT;
        faceContainer.setVisibility(View.GONE);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        inputEditText.requestFocus();
        KeyboardUtils.showSoftInput(context);
    }

    public void showFacePanel() {

        // show the face panel
        setFaceVisible(true);

        if (firstShow) {// 第一次打开表情，初始化表情面板
            initFacePanel();
            firstShow = false;
        }

        // hide the softInput
        KeyboardUtils.hideSoftInput(context);
        // Dismissing and re-showing lays the window out again with the emoji container visible and
        // the keyboard hidden; the dismiss also fires any dismiss listener.
        popupWindow.dismiss();
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_input_adjust:

                // From text to face, the emoji panel is shown at once. From face to text, the
                // window is dismissed and reopened about 10 ms later in text mode through the
                // handler.
                if (inputMode == MODE_TEXT) {
                    setKeyboardIcon(false);
                    showFacePanel();
                    inputMode = MODE_FACE;
                } else if (inputMode == MODE_FACE) {
                    setKeyboardIcon(true);
                    scheduleShow();
                    inputMode = MODE_TEXT;
                }

                break;
            case R.id.popup_input_et:
                // Tapping the edit text while the emoji panel is open returns to keyboard mode; in
                // text mode the tap is left to the edit text.
                if (inputMode == MODE_FACE) {
                    keyboardToggleIcon.setImageResource(R.drawable.ic_keyboard_type);
                    setKeyboardIcon(true);
                    scheduleShow();
                    inputMode = MODE_TEXT;
                }
                break;
            case R.id.popup_input_send_btn:
                // Only the trimmed copy is checked, but the untrimmed text is sent. For example, "
                // hi " is sent as "  hi ", while "   " trims to empty, so nothing is sent and the
                // popup stays open.
                String sendText = inputEditText.getText().toString().trim();
                if (!StringUtils.isEmpty(sendText) && !"".equals(sendText)) {
                    sendListener.onSend(inputEditText.getText().toString(), sendArgs);
                    // Dismissing after a send also triggers the dismiss listener with the sent
                    // text still in the field, since it is not cleared here.
                    popupWindow.dismiss();
                }
                break;
            default:
                break;
        }
    }

    private void initFacePanel() {

        // Binds the emoji pages to the pager with a callback that inserts into this popup's edit
        // text. It then attaches the indicator at the pager's current page and routes page changes
        // to onPageSelected.
        emojiPanel.bindPager(facePager, new FeedInputEmojiCallback(this));
        pageIndicator.setViewPager(facePager, facePager.getCurrentItem());
        pageIndicator.setOnPageChangeListener(this);
    }

    /**
     * true shows ic_keyboard_mood, used in text mode where a tap opens the emojis; false shows
     * ic_keyboard_type, used in emoji mode where a tap returns to the keyboard.
     */
    private void setKeyboardIcon(boolean showKeyboard) {
        if (showKeyboard) {
            keyboardToggleIcon.setImageResource(R.drawable.ic_keyboard_mood);
        } else {
            keyboardToggleIcon.setImageResource(R.drawable.ic_keyboard_type);
        }
    }

    @SuppressLint("WrongViewCast")
    private void initViews() {

        // Created before the layout is inflated; its pages are bound to the pager only on the
        // first switch to emojis.
        emojiPanel = new FeedEmojiPanel(context);

        contentView = View.inflate(context, R.layout.popup_input, null);

        keyboardToggleIcon = (ImageView) contentView.findViewById(R.id.check_input_adjust);
        inputEditText = (RichEditText) contentView.findViewById(R.id.popup_input_et);

        sendButton = (TextView) contentView.findViewById(R.id.popup_input_send_btn);

        faceContainer = (LinearLayout) contentView.findViewById(R.id.popup_input_face_rl);
        facePager = (ViewPager) contentView.findViewById(R.id.popup_input_face_viewPager);
        pageIndicator = (IconPageIndicator) contentView.findViewById(R.id.popup_input_face_viewpager_indicator);
        inputEditText.setOnClickListener(this);
        inputEditText.requestFocus();
        inputEditText.addTextChangedListener(new InputTextWatcher(this));

        sendButton.setOnClickListener(this);
        keyboardToggleIcon.setOnClickListener(this);

        // This comes last because the PopupWindow wraps contentView, and initPopupWindow sets the
        // toggle icon found above.
        initPopupWindow();
    }

    /**
     * Holds the popup weakly so a pending MSG_SHOW does not keep it reachable; a message that
     * arrives after the popup is collected is dropped.
     */
    private static class InputPopupHandler extends Handler {

        private WeakReference<FeedInputPopup> ownerRef;

        public InputPopupHandler(FeedInputPopup owner) {
            ownerRef = new WeakReference<FeedInputPopup>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            if (ownerRef.get() == null) {
                return;
            }

            switch (msg.what) {
                case MSG_SHOW:
                    ownerRef.get().showAtAnchor();
                    break;
                default:
                    break;
            }
        }
    }

    public interface SendListener {
        void onSend(String sentText, Object[] ext);
    }

    public interface InputDismissListener {
        void onTextCommitted(String eidttext);
    }

    /**
     * Only call this after construction, since it uses the window built there; each call replaces
     * the window's previous dismiss listener.
     */
    public void setDismissListener(final InputDismissListener listener) {
        popupWindow.setOnDismissListener(new FeedInputDismissListener(this, listener));
    }

    public void setInputText(String inputText) {
        if (!TextUtils.isEmpty(inputText)) {
            inputEditText.setText(inputText);
            // Places the cursor after the restored text; null or empty input just clears the
            // field.
            inputEditText.setSelection(inputText.length());
        } else {
            inputEditText.setText("");
        }
    }

    /**
     * Dismisses at once and reopens through the handler after 10 ms, so showAtAnchor runs in a
     * later message-loop pass than the dismissal.
     */
    public void scheduleShow() {
        popupWindow.dismiss();

        Message msg = handler.obtainMessage();
        msg.what = MSG_SHOW;
        handler.sendMessageDelayed(msg, 10);
    }

    private void setFaceVisible(boolean visible) {
        if (faceContainer != null) {
            faceContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {

        // Keeps the indicator in step when the pager is swiped; initFacePanel registers this class
        // as the indicator's page listener.
        pageIndicator.setCurrentItem(arg0);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // Builds a soft-keyboard DEL key-down event and dispatches it, so the edit text handles it
        // as it would a delete press from the keyboard.
        KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        inputEditText.dispatchKeyEvent(event);
    }

    public void setHint(String hintText) {

        inputEditText.setHint(hintText);
    }

    public void setMaxLength(int maxLength) {
        // Replaces every existing input filter with this single length limit.
        inputEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
    }

}
