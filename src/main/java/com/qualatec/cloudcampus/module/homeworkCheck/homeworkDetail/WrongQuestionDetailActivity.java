/*
 * Paper screen for a wrong question. It adds a rotate button and a title-bar answer toggle, and
 * its loadContent sets toolbar state 3 and wires the wrong-feedback button.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import android.view.View;

import butterknife.OnClick;

import com.qualatec.cloudcampus.R;

public class WrongQuestionDetailActivity extends PaperDetailActivity {

    @Override
    protected void showPaper() {
        super.showPaper();
        if (paper != null) {
        }
    }

    @OnClick(R.id.btn_rotate)
    public void onClickRotateBtn(View v) {
        if (layout != null) {
            layout.addRotation(90);
        }
    }

    @Override
    public void loadContent() {
        toolbarController.setState(3);
        toolbarController.getWrongFeedbackButton().setOnClickListener(new WrongFeedbackClickListener(this));
    }

    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.paper_wrong_question_detail_title);
        showBackButton();
        // answerVisible starts false, so the title bar opens with ic_show_normal.
        updateRightIcon();
    }

    private boolean answerVisible = false;

    @Override
    public void onRightClick(View v) {
        // Toggles before applying: the first click sets answerVisible true, shows the check marks
        // and switches the icon to ic_show_disable.
        answerVisible = !answerVisible;
        updateRightIcon();
        layout.setCheckMarkVisible(answerVisible);
    }

    private void updateRightIcon() {
        setRightIcon(answerVisible ? R.drawable.ic_show_disable : R.drawable.ic_show_normal);
    }

}
