/*
 * Lets the user tick any number of classes from a name list passed in the intent, and returns the
 * ticked positions. chosenClasses holds list indices and is shared with ChooseClassAdapter, which
 * ticks each row whose position it contains, and with the row and header listeners, which edit it.
 * The header row's checkbox mirrors allChecked, and updateAllChecked recomputes that flag whenever
 * a row changes the chosen count. initData builds the header, the adapter and the chosen list, and
 * every later method relies on them.
 */
package com.qualatec.cloudcampus.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.qualatec.appframework.BaseApplication;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.listview.XListView;

import java.util.ArrayList;
import java.util.List;

public class ChooseClassActivity extends TitleBarActivity {

    /**
     * Package-visible so the adapter and ClassItemClickListener can read and edit it; it holds
     * indices from 0 to allClasses.size()-1, not class names.
     */
    ArrayList<Integer> chosenClasses;

    private List<String> allClasses;

    private View headView;
    private CheckBox headCheckBox;

    private BaseAdapter classAdapter;

    @Bind(R.id.list_choose_class)
    XListView mListview;

    /**
     * Passed to setResult in place of RESULT_OK, so the caller must test for this code.
     */
    private static final int RESULT_CODE = 0x1234;

    private boolean allChecked = false;

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleText("选择班级");
        setRightText("完成");
    }

    @Override
    public void onRightClick(View v) {
        Intent intent = new Intent();
        // The chosen indices go back to the caller under the key "chooseClasses".
        intent.putIntegerArrayListExtra("chooseClasses", chosenClasses);
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_class;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The header is built before addHeaderView below uses it; at this point allChecked still
        // has its default false, so the header box starts unticked.
        initHeadView();

        chosenClasses = getIntent().getIntegerArrayListExtra("choosedClasses");
        allClasses = getIntent().getStringArrayListExtra("allClasses");

        // A missing extra means nothing was chosen yet; an empty list keeps the later contains and
        // size calls from failing.
        if (chosenClasses == null) {
            chosenClasses = new ArrayList<>();
        }

        classAdapter = new ChooseClassAdapter(this, BaseApplication.getContext(), R.layout.item_choose, allClasses);
        mListview.addHeaderView(headView);
        mListview.setAdapter(classAdapter);
        mListview.setAutoLoadEnable(false);
        mListview.setPullLoadEnable(false);
        mListview.setPullRefreshEnable(false);
        mListview.setDivider(null);
        // Example: with 4 classes and all 4 indices passed in, the header starts ticked.
        updateAllChecked();
    }

    final void updateAllChecked() {
        // Compares counts only, so 3 chosen out of 3 classes gives true and 2 out of 3 gives
        // false.
        allChecked = (chosenClasses.size() == allClasses.size());
        updateHeadCheckBox();
    }

    public void initHeadView() {
        headView = getLayoutInflater().inflate(R.layout.item_choose_head, null);
        LinearLayout classHeadLayout = (LinearLayout) headView.findViewById(R.id.ll_item_choose_class_head);
        headCheckBox = (CheckBox) headView.findViewById(R.id.chk_choose_class_head);
        updateHeadCheckBox();

        classHeadLayout.setOnClickListener(new ClassHeadClickListener(this));
    }

    //选择全部按钮
    public void toggleAllClasses() {
        if (chosenClasses == null) {
            chosenClasses = new ArrayList<>();
        }
        // headCheckBox is read before it is updated at the end, so a ticked header here means
        // clear all and an unticked one means select all.
        if (headCheckBox.isChecked()) {
            chosenClasses.clear();
        } else {
            chosenClasses.clear();
            // Fills indices 0 to n-1, for example 0, 1, 2 for three classes, matching the
            // positions the adapter checks.
            for (int i = 0; i < allClasses.size(); i++) {
                chosenClasses.add(i);
            }
        }
        // Redraws every row so each checkbox shows the new chosen list.
        classAdapter.notifyDataSetChanged();
        // Inverts the old checkbox state, so the header flips on every tap.
        allChecked = !headCheckBox.isChecked();
        updateHeadCheckBox();
    }

    public void updateHeadCheckBox() {
        headCheckBox.setChecked(allChecked);
    }
}
