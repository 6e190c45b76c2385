/*
 * Header bar that inflates a notice text and an operation button and fills them from stored
 * strings. The setters only store values; updateText then copies the notice and operation text
 * into the views, so it must be called after them for changes to show.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;

public class HomeworkCheckHeadLayout extends FrameLayout {

    private String noticeMsg;
    private int serviceStatus;
    private String operationText;

    private TextView noticeView;
    private TextView operationButton;

    public HomeworkCheckHeadLayout(Context context) {
        super(context);
        initView(context);
    }

    public HomeworkCheckHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeworkCheckHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent and then added as the only child.
        View view = View.inflate(context, R.layout.layout_homework_check_head, null);
        noticeView = (TextView) view.findViewById(R.id.homework_check_head_notice_msg);
        operationButton =(TextView) view.findViewById(R.id.homework_check_head_btn);
        addView(view);
    }

    public void setNoticeMsg(String noticeMsg){
        this.noticeMsg = noticeMsg;
    }

    public void setServiceStatus(int status){
        this.serviceStatus = status;
    }

    public void setOperationText(String operationName){
        this.operationText = operationName;
    }

    /**
     * Pushes the stored notice and operation text into the views; the status value is not shown
     * here.
     */
    public void updateText(){
        noticeView.setText(noticeMsg);
        operationButton.setText(operationText);
    }

}
