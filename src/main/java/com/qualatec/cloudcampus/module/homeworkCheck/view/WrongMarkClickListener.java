/*
 * Click listener on a tick mark that flips its wrong-feedback flag and swaps its icon to match.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.view;

import android.view.View;
import android.widget.ImageView;

import com.qualatec.cloudcampus.R;

class WrongMarkClickListener implements View.OnClickListener {
    final CheckMarkLayout layout;
    final int position;
    final ImageView markView;

    WrongMarkClickListener(CheckMarkLayout layout, int position, ImageView markView) {
        this.layout = layout;
        this.position = position;
        this.markView = markView;
    }

    public void onClick(View v) {
        // The position is the mark's index when its view was built, which is also the index of its
        // flag.
        boolean current = layout.wrongFeedbacks.get(position);
        current = !current;
        layout.wrongFeedbacks.set(position, current);
        // A flagged mark shows the complaint icon and an unflagged one shows the tick.
        markView.setImageResource(current ? R.drawable.ic_type_complain : R.drawable.ic_type_tick_normal);
    }
}
