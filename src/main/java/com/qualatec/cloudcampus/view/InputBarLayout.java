/*
 * Builds a chat or comment input bar in code: a "+" button, an EditText, a hidden CheckBox and a
 * send button in one row, with a hidden panel holding a photo button below. Every control shares
 * an InputBarClickListener that calls onControlClick. That method tells the EditText apart by
 * identity and the buttons by their tag strings, and reports to the optional OnInputListener.
 * Drafts live in one private SharedPreferences file keyed by the conversation id: callers restore
 * them with setCacheInputContent, keep them with onExit or saveInputContent, and drop them with
 * clearInputContent.
 */
package com.qualatec.cloudcampus.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The input bar at the bottom of a chat or a comment page: a text field with a send button, and
 * either a check box (a comment's option) or a "+" button that opens a panel with a photo button
 * (chat). A draft can be kept per conversation and restored when the conversation is opened
 * again.
 */
public class InputBarLayout extends LinearLayout {
    /** {@link #setCheckBtn} flag: show the check box instead of the "+" panel. */
    public static final int FLAG_CHECK_BOX = 0x01;

    /**
     * One preferences file holds the drafts of every conversation.
     */
    private static final String DRAFT_PREFS = "input_bar_drafts";

    private final EditText editText;
    private final CheckBox checkBox;
    private final Button moreButton;
    private final LinearLayout panel;
    /**
     * May be null; every callback checks it first.
     */
    OnInputListener listener;

    public InputBarLayout(Context context) {
        this(context, null);
    }

    public InputBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // Kept so setCheckBtn can swap it with the check box; the send button needs no field.
        moreButton = addButton(bar, "+", "more");
        editText = new EditText(context);
        // A tap on the field closes the panel, which onControlClick handles.
        editText.setOnClickListener(new InputBarClickListener(this));
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        checkBox = new CheckBox(context);
        checkBox.setVisibility(GONE);
        bar.addView(checkBox);
        addButton(bar, "发送", "send");
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        panel = new LinearLayout(context);
        panel.setVisibility(GONE);
        addButton(panel, "图片", "photo");
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Adds to parent a button with text whose taps come to {@link #onControlClick} by tag. */
    private Button addButton(LinearLayout parent, String text, String tag) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTag(tag);
        button.setOnClickListener(new InputBarClickListener(this));
        parent.addView(button);
        return button;
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    /** Sets which controls the bar shows; see {@link #FLAG_CHECK_BOX}. */
    public void setCheckBtn(int flags) {
        // Only bit 0 counts: 1 or 3 show the check box, while 0 or 2 show the "+" button.
        boolean check = (flags & FLAG_CHECK_BOX) != 0;
        checkBox.setVisibility(check ? VISIBLE : GONE);
        moreButton.setVisibility(check ? GONE : VISIBLE);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /** Empties the text field. */
    public void clearInput() {
        // The listener is told even when the field was already empty.
        editText.setText("");
        if (listener != null) {
            listener.onInputCleared();
        }
    }

    /** Empties the text field and forgets the conversation's draft. */
    public void clearInputContent(String conversationId) {
        clearInput();
        // String.valueOf turns a null id into the key null, so all null ids share one draft.
        drafts().edit().remove(String.valueOf(conversationId)).apply();
    }

    /** Keeps the text field's content as the conversation's draft (an empty field drops it). */
    public void saveInputContent(String conversationId) {
        String text = editText.getText().toString();
        SharedPreferences.Editor editor = drafts().edit();
        // Removing the key rather than storing an empty string lets setCacheInputContent find no
        // draft and leave the field alone; text made only of spaces is still kept.
        if (text.length() == 0) {
            editor.remove(String.valueOf(conversationId));
        } else {
            editor.putString(String.valueOf(conversationId), text);
        }
        editor.apply();
    }

    /** Puts the conversation's draft, if any, into the text field. */
    public void setCacheInputContent(String conversationId) {
        String draft = drafts().getString(String.valueOf(conversationId), null);
        if (draft != null) {
            editText.setText(draft);
            // Puts the cursor after the restored text.
            editText.setSelection(draft.length());
        }
    }

    /** Leaving the conversation: its draft is kept and the keyboard and panel close. */
    public void onExit(String conversationId) {
        saveInputContent(conversationId);
        hideKeyboard();
        hidePanel();
    }

    /**
     * Looked up on each use; edits are written with apply, which saves in the background.
     */
    private SharedPreferences drafts() {
        return getContext().getSharedPreferences(DRAFT_PREFS, Context.MODE_PRIVATE);
    }

    public boolean isPanelShown() {
        return panel.getVisibility() == VISIBLE;
    }

    public void hidePanel() {
        // onInputClosed fires only when the panel was open, so repeated calls report once.
        if (isPanelShown()) {
            panel.setVisibility(GONE);
            if (listener != null) {
                listener.onInputClosed();
            }
        }
    }

    final void togglePanel() {
        if (isPanelShown()) {
            hidePanel();
        } else {
            // The keyboard is hidden first so that it and the panel are not open at the same time.
            hideKeyboard();
            panel.setVisibility(VISIBLE);
            if (listener != null) {
                listener.onInputShown();
            }
        }
    }

    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    final void onControlClick(View v) {
        if (v == editText) {
            // The panel is hidden directly here, so onInputClosed is not sent; the listener hears
            // only onInputShown.
            panel.setVisibility(GONE);
            if (listener != null) {
                listener.onInputShown();
            }
        } else if ("more".equals(v.getTag())) {
            togglePanel();
        } else if ("photo".equals(v.getTag())) {
            if (listener != null) {
                listener.openPhotoPicker();
            }
        } else if ("send".equals(v.getTag()) && listener != null) {
            listener.onInputSend(editText.getText().toString());
        }
    }

    /**
     * Told what the user does in the bar. Only sending is required; the others do nothing unless
     * overridden.
     */
    public interface OnInputListener {
        /** The send button was pressed with this text (not yet cleared). */
        void onInputSend(String text);

        /** The keyboard or the panel opened. */
        default void onInputShown() {
        }

        /** The panel closed. */
        default void onInputClosed() {
        }

        /** The text field was emptied by {@link InputBarLayout#clearInput()}. */
        default void onInputCleared() {
        }

        /** The panel's photo button was pressed. */
        default void openPhotoPicker() {
        }
    }
}
