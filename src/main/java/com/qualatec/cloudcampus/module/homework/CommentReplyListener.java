/*
 * Click handler that starts HomeUnCheckedActivity for a result from HomeworkActivity, so the
 * answer comes back to that activity's onActivityResult.
 */
package com.qualatec.cloudcampus.module.homework;

import android.content.Intent;
import android.view.View;

/**
 * A tap on the unconfirmed-homework count above the list opens the list of homework still to
 * confirm.
 */
class CommentReplyListener implements View.OnClickListener {

    /**
     * Used both as the intent's context and as the activity that receives the result.
     */
    final HomeworkActivity activity;

    CommentReplyListener(HomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Request code 2, as the notice lists start their unconfirmed lists; the list answers with
        // result code 2 on finishing, which stops load-more here.
        activity.startActivityForResult(new Intent(activity, HomeUnCheckedActivity.class), 2);
    }
}
