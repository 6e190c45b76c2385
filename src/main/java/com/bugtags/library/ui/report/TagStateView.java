/*
 * Base class for the tag editor rows. It builds an icon, a stretched title and an arrow in code,
 * and links the row to one slave view whose visibility follows activate and deactivate.
 * setStateListener wraps the listener in a TagClickListener and installs it as the row's click
 * handler. Callers decide which row to activate. Subclasses keep their own value and use label to
 * turn it into a title from a string array.
 */
package com.bugtags.library.ui.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bugtags.library.ui.rounded.CircleImageView;

/**
 * One row of the tag editor (icon, title, arrow). A tap tells the state listener; while the row
 * is active it is shown selected and its slave view (the picker that belongs to it) is shown.
 */
public class TagStateView extends LinearLayout {

    /**
     * Told when a row is tapped.
     */
    public interface StateListener {
        void onTagSelected(TagStateView view);
    }

    /**
     * A CircleImageView, so an avatar set on it shows as a circle.
     */
    private final CircleImageView leftImage;
    private final TextView titleText;
    private final ImageView rightImage;
    private View slaveView;

    public TagStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftImage = new CircleImageView(context);
        titleText = new TextView(context);
        rightImage = new ImageView(context);
        // 32 dp converted to pixels; e.g. at density 2 this is 64 px square.
        int icon = (int) (32 * context.getResources().getDisplayMetrics().density);
        addView(leftImage, new LayoutParams(icon, icon));
        // Zero width with weight 1 gives the title all the space between the two icons.
        addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns this so that icon setters can be chained.
     */
    public TagStateView setLeftIcon(int resId) {
        leftImage.setImageResource(resId);
        return this;
    }

    public TagStateView setRightIcon(int resId) {
        rightImage.setImageResource(resId);
        return this;
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public CharSequence getTitle() {
        return titleText.getText();
    }

    public CircleImageView getLeftImage() {
        return leftImage;
    }

    public void setStateListener(StateListener listener) {
        // Each call replaces the row's click handler, so only the last listener is kept.
        setOnClickListener(new TagClickListener(this, listener));
    }

    /**
     * view is hidden until the row is activated.
     */
    public void setSlaveView(View view) {
        slaveView = view;
        // The slave starts hidden and appears only when activate runs. A null view throws here.
        slaveView.setVisibility(GONE);
    }

    /**
     * Subclasses may override this to change their value on each activation, as TagTypeView does.
     */
    public void activate() {
        setSelected(true);
        if (slaveView != null) {
            slaveView.setVisibility(VISIBLE);
        }
    }

    public void deactivate() {
        setSelected(false);
        if (slaveView != null) {
            slaveView.setVisibility(GONE);
        }
    }

    /**
     * The entry at index of a string array resource, or "" outside it.
     */
    String label(int arrayId, int index) {
        String[] labels = getResources().getStringArray(arrayId);
        // E.g. index 4 on a four-entry array returns "", so an unknown value shows a blank title.
        return index >= 0 && index < labels.length ? labels[index] : "";
    }
}
