/*
 * Keeps references to its list and to two parallel lists of section names and row positions, and
 * uses as many slots as the shorter list has entries. onDraw splits its height into equal slots
 * and draws one name centred in each. The list feeds onTouch with events in the list's
 * coordinates. A touch that starts over the bar is followed until it ends: each step maps y to a
 * slot, scrolls the list to that row and shows the name as a preview, and the end hides the
 * preview.
 */
package com.qualatec.cloudcampus.view.listfilter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * The index bar drawn by a {@link PinnedHeaderListView} along its right edge: one section name
 * (an initial) per slot, top to bottom. Touching or dragging over a name scrolls the list to that
 * section's header and shows the name in the list's preview view.
 */
public class IndexBarView extends View {
    private PinnedHeaderListView listView;
    private List<String> sectionNames;
    private List<Integer> sectionPositions;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean touching;

    public IndexBarView(Context context) {
        this(context, null);
    }

    public IndexBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * Ties the bar to its list: sectionNames[i] is drawn in slot i and leads to the list row
     * sectionPositions[i]. Both lists are read when drawn or touched, so later changes show.
     */
    public void setData(PinnedHeaderListView listView, List<String> sectionNames, List<Integer> sectionPositions) {
        this.listView = listView;
        this.sectionNames = sectionNames;
        this.sectionPositions = sectionPositions;
    }

    private int count() {
        // No names means no slots; otherwise the shorter of the two lists sets the count.
        return sectionNames == null ? 0 : Math.min(sectionNames.size(), sectionPositions.size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) {
            return;
        }
        // Example: a height of 520 px and 26 names give 20 px slots, and with 24 px text the first
        // baseline is at (20 + 24) / 2 = 22.
        float slot = (float) getHeight() / count;
        float x = getWidth() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawText(sectionNames.get(i), x, slot * i + (slot + paint.getTextSize()) / 2, paint);
        }
    }

    /**
     * Handles a touch given in the list's coordinates. Returns true when the touch is the bar's
     * (it started on the bar).
     */
    boolean onTouch(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Decided once per gesture, on the down event, by x only, against the bar's left and
            // right within the list. Later moves off the bar still count.
            touching = count() > 0 && ev.getX() >= getLeft() && ev.getX() <= getRight();
        }
        if (!touching) {
            return false;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            // The gesture ends here: the preview is hidden and the list is not moved again.
            listView.showPreview(false, null);
            return true;
        }
        // Example: 26 slots over 520 px and a touch 130 px below the bar's top give 130 * 26 / 520
        // = 6. The max of 1 avoids dividing by zero before layout.
        int index = (int) ((ev.getY() - getTop()) * count() / Math.max(getHeight(), 1));
        // Drags above or below the bar stay on the first or the last section.
        index = Math.max(0, Math.min(count() - 1, index));
        listView.setSelection(sectionPositions.get(index));
        listView.showPreview(true, sectionNames.get(index));
        return true;
    }
}
