/*
 * Switches a homework detail screen between a normal, a wrong-review and a feedback state by
 * showing and hiding its content, toolbar and feedback views. The constructor finds those views
 * once. setState changes visibility for the new state, and updateButtons picks which toolbar
 * buttons to show from the paper's state, but only in the normal state.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.view;

import android.view.View;

import com.qualatec.cloudcampus.R;

public class ToolbarStateController {

    private View detailView;

    private View contentView;
    private View toolbarLayout;
    private View refuseButton;
    private View takeButton;
    private View feedbackButton;
    private View wrongFeedbackButton;
    private View wrongMarkLayout;

    public static final int STATE_NORMAL = 1;
    public static final int STATE_WRONG_REVIEW = 2;
    public static final int STATE_FEEDBACK = 3;
    private int state = STATE_NORMAL;

    public ToolbarStateController(View detailView) {
        this.detailView = detailView;
        // With a null root no views are found, and later calls to setState or updateButtons reach
        // null fields.
        if (this.detailView != null) {
            contentView = detailView.findViewById(R.id.homeworkcheck_detail_layout);
            toolbarLayout = detailView.findViewById(R.id.homeworkcheck_toolbar_layout);
            refuseButton = detailView.findViewById(R.id.btn_refuse);
            feedbackButton = detailView.findViewById(R.id.btn_feedback);
            takeButton = detailView.findViewById(R.id.btn_take);
            wrongFeedbackButton = detailView.findViewById(R.id.btn_wrong_feedback);
            wrongMarkLayout = detailView.findViewById(R.id.wrong_mark_layout);
        }
    }

    public View getWrongFeedbackButton() {
        return wrongFeedbackButton;
    }

    /**
     * The cases use the values of the STATE constants. The wrong-review case leaves the toolbar
     * and wrong-feedback button as they were. Any other value is stored but changes no view.
     */
    public void setState(int state) {
        this.state = state;
        switch (state) {
            case 1:
                contentView.setVisibility(View.VISIBLE);
                toolbarLayout.setVisibility(View.VISIBLE);
                wrongFeedbackButton.setVisibility(View.GONE);
                wrongMarkLayout.setVisibility(View.GONE);
                break;
            case 2:
                contentView.setVisibility(View.GONE);
                wrongMarkLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                contentView.setVisibility(View.VISIBLE);
                toolbarLayout.setVisibility(View.GONE);
                wrongFeedbackButton.setVisibility(View.VISIBLE);
                wrongMarkLayout.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * 更新按钮
     */
    public void updateButtons(int paperState) {
        // Outside the normal state buttons keep their current visibility. For example paper state
        // 5 shows feedback and take, state 3 shows only feedback, and an unlisted state hides all
        // three.
        if (state == STATE_NORMAL) {
            switch (paperState) {
                case 2:
                    feedbackButton.setVisibility(View.VISIBLE);
                    refuseButton.setVisibility(View.VISIBLE);
                    takeButton.setVisibility(View.VISIBLE);
                    break;
                case 3:
                case 4:
                    feedbackButton.setVisibility(View.VISIBLE);
                    refuseButton.setVisibility(View.GONE);
                    takeButton.setVisibility(View.GONE);
                    break;
                case 5:
                case 6:
                    feedbackButton.setVisibility(View.VISIBLE);
                    refuseButton.setVisibility(View.GONE);
                    takeButton.setVisibility(View.VISIBLE);
                    break;
                default:
                    feedbackButton.setVisibility(View.GONE);
                    refuseButton.setVisibility(View.GONE);
                    takeButton.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
