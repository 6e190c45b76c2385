/*
 * Paper screen for marking wrongly checked answers, opened from the homework detail's feedback
 * button, with cancel and commit in the title bar and toolbar state 2.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import android.view.View;

import com.qualatec.cloudcampus.R;

public class WrongMarkActivity extends PaperDetailActivity {

    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.homework_check_detail_feedback);
        setLeftText(R.string.cancel);
        setRightText(R.string.commit);
    }

    @Override
    protected void showPaper() {
        super.showPaper();
        if (paper != null) {
            // Runs after super.showPaper, so wrong-feedback mode is set on an already bound page.
            layout.setPaperWrongFeedback(true);
        }
    }

    @Override
    public void loadContent() {
        toolbarController.setState(2);
    }

    @Override
    public void onRightClick(View v) {
        layout.getCheckMarkLayout().getWrongFeedbacks();
    }

}
