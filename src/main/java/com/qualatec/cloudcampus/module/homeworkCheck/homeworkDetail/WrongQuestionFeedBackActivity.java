/*
 * Feedback screen for a wrong question, showing a list of string choices through
 * ChooseClassAdapter and an edit box whose text is read when the submit button is pressed.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.qualatec.appframework.BaseApplication;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.listview.XListView;

import java.util.ArrayList;
import java.util.List;

public class WrongQuestionFeedBackActivity extends TitleBarActivity {
    /**
     * 列表集合
     */
    @Bind(R.id.xlv_explain_feedback)
    XListView mListview;

    /**
     * 反馈编辑框
     */
    @Bind(R.id.edit_explain_feedback_content)
    EditText mEdit_Feedback;


    private List<String> items;
    private SingleLayoutListAdapter<String> adapter;

    /**
     * Created empty in initViews alongside items.
     */
    ArrayList<Integer> selectedIndexes;


    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleRes(R.string.paper_wrong_question_feedback_title);
        setRightText(R.string.submit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_explain_feedback;
    }

    @Override
    public void initViews() {
        items = new ArrayList<String>();
        selectedIndexes = new ArrayList<Integer>();
        // The adapter gets both the activity and the application context; items starts empty, so
        // the list shows no rows until it is filled.
        adapter = new ChooseClassAdapter(WrongQuestionFeedBackActivity.this, BaseApplication.getContext(), R.layout.item_choose, items);
        mListview.setAdapter(adapter);
        // Auto-load, pull-to-load and pull-to-refresh are all turned off, so the list acts as a
        // plain fixed list; its divider is removed too.
        mListview.setAutoLoadEnable(false);
        mListview.setPullLoadEnable(false);
        mListview.setPullRefreshEnable(false);
        mListview.setDivider(null);
    }

    /**
     * 提交
     */
    @Override
    public void onRightClick(View v) {
        mEdit_Feedback.getText().toString();

    }


}
