/*
 * LinearLayout that decides in onMeasure whether its text must be cut. The relayout flag, set by
 * setText and toggle, makes the next measure run the text at full length, compare its line count
 * with maxCollapsedLines, then apply the limit and show the toggle label when needed. findViews
 * uses an inflated child with id expandable_text or creates one, and always appends the toggle
 * label. With setText(text, states, position) the caller shares the state array, so toggle writes
 * back into it and a recycled row reads the state of its own position.
 */
package com.qualatec.cloudcampus.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;

/**
 * A text block (its child TextView {@code expandable_text}) cut to a few lines, with a toggle
 * below it that expands it to the full text and collapses it again. The toggle shows only when
 * the text is longer than the collapsed height. In a list, the expanded state of each row is kept
 * in a SparseBooleanArray by position, so a reused row shows its own state.
 */
public class ExpandableTextView extends LinearLayout {
    private static final int DEFAULT_MAX_COLLAPSED_LINES = 6;

    /**
     * Read from the maxCollapsedLines attribute, default 6, and fixed after construction.
     */
    private final int maxCollapsedLines;
    private TextView textView;
    private TextView toggleView;
    private boolean collapsed = true;
    /**
     * True when the next onMeasure must redo the full-length check; false means the last result
     * stands.
     */
    private boolean relayout;
    private SparseBooleanArray expandStates;
    private int position;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxCollapsedLines = array.getInt(R.styleable.ExpandableTextView_maxCollapsedLines,
                DEFAULT_MAX_COLLAPSED_LINES);
        array.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        // Runs only once; setText calls it as well, so a view made in code without inflation still
        // gets its children.
        if (textView != null) {
            return;
        }
        textView = (TextView) findViewById(R.id.expandable_text);
        if (textView == null) {
            textView = new TextView(getContext());
            textView.setId(R.id.expandable_text);
            // Index 0 keeps the text above the toggle, which is appended after it.
            addView(textView, 0);
        }
        toggleView = new TextView(getContext());
        toggleView.setTextColor(Color.parseColor("#FF5B8FD6"));
        toggleView.setPadding(0, textView.getPaddingTop(), 0, 0);
        toggleView.setOnClickListener(new ExpandToggleClickListener(this));
        toggleView.setVisibility(GONE);
        addView(toggleView);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    /** Shows text; its expanded state is read from and kept in states at position. */
    public void setText(CharSequence text, SparseBooleanArray states, int position) {
        this.expandStates = states;
        this.position = position;
        // Positions missing from states default to collapsed.
        collapsed = states == null || !states.get(position, false);
        setText(text);
    }

    public void setText(CharSequence text) {
        findViews();
        relayout = true;
        textView.setText(text);
        // Null or empty text hides the whole view, and onMeasure then takes the plain path.
        setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    public CharSequence getText() {
        // Before findViews has run there is no text view, so the empty string is returned.
        return textView == null ? "" : textView.getText();
    }

    final void toggle() {
        collapsed = !collapsed;
        if (expandStates != null) {
            // Stored as true when expanded, at this row's position.
            expandStates.put(position, !collapsed);
        }
        relayout = true;
        requestLayout();
        if (listener != null) {
            // Called after the state is stored and the layout requested, with the new expanded
            // state.
            listener.onExpandStateChanged(textView, !collapsed);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unchanged text or a GONE view skips the check, so only setText or toggle makes it run
        // again; a change of width alone does not.
        if (!relayout || textView == null || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        // Measured at full length first to learn whether the text needs the toggle at all.
        toggleView.setVisibility(GONE);
        // Lines unlimited, so getLineCount reports the full text.
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text that fits, such as 4 lines against the default 6, keeps no toggle and the first
        // measure stands; 7 lines go on below.
        if (textView.getLineCount() <= maxCollapsedLines) {
            return;
        }
        // Expanded text keeps unlimited lines; collapsed text shows maxCollapsedLines, 6 by
        // default.
        if (collapsed) {
            textView.setMaxLines(maxCollapsedLines);
        }
        // The label names the next action: expand while collapsed, collapse while expanded.
        toggleView.setText(collapsed ? "全文" : "收起");
        toggleView.setVisibility(VISIBLE);
        // Measured again because the line limit and the toggle's visibility changed after the
        // first pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Told when the user expands (true) or collapses (false) the text. */
    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
