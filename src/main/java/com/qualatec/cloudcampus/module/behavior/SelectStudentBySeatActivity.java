/*
 * Lets a teacher pick students of a class and add positive or negative behavior marks to them
 * before submitting everything in one request. initData loads the class, its students and the
 * behavior config, and builds one PerformanceInfo per named student with a counter per supported
 * type. initViews wires the two operation buttons to those types. The selection lives in
 * selectedPositions, which the adapter and row listeners share. operate raises the counters of
 * selected rows and remembers the touched rows in pendingPositions. collectRecords turns those
 * counters into records, both for submitting and for the quit check.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.config.type.ClassInfoManager;
import com.qualatec.cloudcampus.account.config.type.PerformanceConfigHolder;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.module.behavior.bean.PerformanceInfo;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.UrlImageView;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.thrift.cloudcampus.ClassInfo;
import com.qualatec.thrift.cloudcampus.PerformanceReportConfig;
import com.qualatec.thrift.cloudcampus.PerformanceReportRecord;
import com.qualatec.thrift.cloudcampus.PerformanceReportSubject;
import com.qualatec.thrift.cloudcampus.PerformanceReportValue;
import com.qualatec.thrift.cloudcampus.Student;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级表现详情-选择学生----按座位
 */
public class SelectStudentBySeatActivity extends TitleBarActivity implements View.OnClickListener {

    //已选择的位置
    ArrayList<Integer> selectedPositions = new ArrayList<>();

    @Bind(R.id.behavior_student_list)
    ListView mListView;

    @Bind(R.id.button_select_all)
    CheckBox mSelectAllButton; // 全选

    @Bind(R.id.select_count)
    TextView mSelectTextView;  // 已选人数

    @Bind(R.id.tv_behavior_choose_student)
    TextView mTvPrompt; //提示语

    @Bind(R.id.ll_registry_operate)
    View mOperateView;

    @Bind(R.id.tv_top_tip_image)
    UrlImageView topTipImage;

    @Bind(R.id.btn_behavior_flower)
    UrlImageView btn_flower;

    @Bind(R.id.btn_behavior_anger)
    UrlImageView btn_anger;

    /**
     * Minimum number of support values the first subject needs before the two operation buttons
     * are set up; only the first two values are used.
     */
    private static final int MAX_SUPPORT_VALUES = 2;
    private SingleLayoutListAdapter adapter;

    // 行为记录
    List<PerformanceReportRecord> records;
    private List<ClassInfo> classInfos;
    List<Student> students;
    /**
     * Support values of the config's first subject, keyed by type. They are filled once in
     * initStudentItems and read by bindOperationCounts to find each type's display icon.
     */
    private SparseArray<PerformanceReportValue> supportValues;
    /**
     * Class from the CLASSID extra, defaulting to the first class in ClassInfoManager's list; it
     * stays null when that list is empty.
     */
    private Long classId;
    // 本次点赞或点负的对象
    private List<Integer> pendingPositions;
    /**
     * Behavior config for classId. It is null when there are no classes or none is configured, and
     * then initViews leaves the buttons without tag or listener.
     */
    private PerformanceReportConfig reportConfig;

    // 数据
    List<PerformanceInfo> studentItems = new ArrayList<>();

    /**
     * Subject chosen by the POSITION extra. Every submitted record carries it, whichever type was
     * counted.
     */
    private byte subjectId;

    @Override
    public void onTitleBarCreated() {
        // The title comes from the TYPENAME extra; the right action submits and the left one
        // cancels.
        setTitleText(getIntent().getStringExtra("TYPENAME"));
        setRightText("提交");
        setLeftText(R.string.cancel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.behavior_select_student_by_seat;
    }

    @Override
    public void onRightClick(View v) {
        // collectRecords() rebuilds records from all counters, so a submit after a failed one
        // sends each full count once.
        collectRecords();
        // Empty records means no pending row has a counter above zero, so nothing is sent and a
        // toast explains why.
        if (records.isEmpty()) {
            ToastUtil.show(R.string.no_appraise);
        } else {
            showProgressDialog("正在登记中");
            // The progress dialog stays up until RecordReportCallback dismisses it, on success or
            // on failure.
            RequestManager.getInstance().recordPerformanceReport(new RecordReportCallback(this), records);
        }

    }

    @Override
    public void initViews() {

        adapter = new StudentSeatAdapter(this, this, R.layout.item_select_student, studentItems);
        this.mListView.setAdapter(adapter);
        // Needs a config, a non-empty subject list and at least two support values in the first
        // subject, because both buttons index into that list. The first subject is used even when
        // POSITION chose another.
        if (reportConfig != null && StringUtils.isNotEmpty(reportConfig.subjectList)
                && reportConfig.subjectList.get(0).supportValues != null
                && reportConfig.subjectList.get(0).supportValues.size() >= MAX_SUPPORT_VALUES) {
            // value1 drives the flower button and value2 the anger button, in the first subject's
            // list order.
            PerformanceReportValue value1 = reportConfig.subjectList.get(0).supportValues.get(0);
            PerformanceReportValue value2 = reportConfig.subjectList.get(0).supportValues.get(1);

            btn_flower.loadImage(value1.iconOperationURL, ImageLoaderHelper.defaultOptions(), R.drawable.smaile_white);
            btn_anger.loadImage(value2.iconOperationURL, ImageLoaderHelper.defaultOptions(), R.drawable.anger_white);
            // The type is an i32, so the tag is a boxed Integer; operate() narrows it to byte.
            btn_flower.setTag(value1.type);
            btn_anger.setTag(value2.type);

            btn_flower.setOnClickListener(this);
            btn_anger.setOnClickListener(this);

            if (reportConfig.defaultOperationType != null)
                topTipImage.loadImage(reportConfig.defaultOperationType.iconPresentationURL, ImageLoaderHelper.defaultOptions(), R.drawable.neutral);
        }
        // Runs even when the guard fails, so the prompt and the panel match the current selection.
        updateOperatePanel();
    }

    /**
     * Fills one row's icons and count texts from its counters, pairing counts[i] with
     * btn_images[i] and views[i]; the loop stops at the shortest of the three. A positive score
     * shows the type's presentation icon from supportValues (placeholder smaile at index 0, sad at
     * index 1) and its count. A zero score hides the icon with INVISIBLE, which keeps its space,
     * and blanks the text. Example: scores [2, 0] show the first icon with "2" and an empty second
     * slot.
     */
    final void bindOperationCounts(List<PerformanceInfo.SubjectScore> counts, UrlImageView[] btn_images, TextView[] views) {

        for (int i = 0; i < counts.size() && i < btn_images.length && i < views.length; i++) {
            PerformanceInfo.SubjectScore bc = counts.get(i);
            if (bc.score > 0) {
                switch (i) {
                    case 0:
                        btn_images[i].loadImage(supportValues.get(bc.subjectId).iconPresentationURL, ImageLoaderHelper.defaultOptions(), R.drawable.smaile);
                        break;
                    case 1:
                        btn_images[i].loadImage(supportValues.get(bc.subjectId).iconPresentationURL, ImageLoaderHelper.defaultOptions(), R.drawable.sad);
                        break;
                }
                btn_images[i].setVisibility(View.VISIBLE);
            } else {
                btn_images[i].setVisibility(View.INVISIBLE);
            }
            // Zero maps to an empty string so rows without marks show no number.
            views[i].setText(bc.score == 0 ? "" : bc.score + "");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // records is created here so collectRecords and onRightClick can clear and reuse it even
        // when no class exists.
        records = new ArrayList<>();
        this.classInfos = ClassInfoManager.getInstance().getClassList();
        // With no classes, classId, students and reportConfig stay null and the list stays empty.
        if (StringUtils.isNotEmpty(classInfos)) {
            // The first class's id is used only when the intent carries no CLASSID extra.
            this.classId = getIntent().getLongExtra("CLASSID", classInfos.get(0).classId);
            //找出班里所有学生
            this.students = ClassInfoManager.getInstance().getStudentsInClass(classId);

            reportConfig = PerformanceConfigHolder.getInstance().getBehaviorConfig(classId);
            if (reportConfig != null && StringUtils.isNotEmpty(reportConfig.subjectList)) {
                // POSITION picks the subject; it defaults to 0 and has to be a valid index into
                // subjectList.
                initStudentItems(reportConfig.subjectList.get(getIntent().getIntExtra("POSITION", 0)));
            }

        }
    }

    @Override
    public List<UpdateType> getRequiredConfigs() {
        List<UpdateType> configs = new ArrayList<>();
        configs.add(UpdateType.UpdateBehavior);
        return configs;
    }

    /**
     * Builds studentItems from students, skipping those with an empty name, so list positions
     * index studentItems and not students. item.time holds the student id and item.summary the
     * seat name; collectRecords reads time back as the student id. Each item gets one SubjectScore
     * per support value, in the SparseArray's ascending key order.
     */
    private void initStudentItems(PerformanceReportSubject subject) {

        subjectId = subject.subjectId;
        // Loaded only when not yet set, so later calls reuse the map built the first time.
        if (supportValues == null) {
            supportValues = loadSupportValues(classId);
        }

        if (StringUtils.isNotEmpty(students)) {
            for (Student s : students) {
                if (!TextUtils.isEmpty(s.getStudentName())) {
                    PerformanceInfo item = new PerformanceInfo();
                    item.title = s.studentName;
                    item.time = s.studentId;
                    item.summary = s.seatName;

                    List<PerformanceInfo.SubjectScore> bcs = new ArrayList<>();
                    for (int i = 0; i < supportValues.size(); i++) {
                        PerformanceInfo.SubjectScore bc = item.new SubjectScore();
                        // Keys come from the int value.type, narrowed to byte to match
                        // SubjectScore.subjectId and the narrowed tag that operate compares
                        // against.
                        bc.subjectId = (byte) supportValues.keyAt(i);
                        bcs.add(bc);
                    }

                    item.items = bcs;
                    studentItems.add(item);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        confirmQuitOrFinish();
    }

    @Override
    public void onLeftClick(View v) {
        confirmQuitOrFinish();
    }

    private void confirmQuitOrFinish() {
        // This rebuilds records from the counters as a side effect. Scores from a failed submit
        // also trigger the dialog.
        if (collectRecords().size() > 0) {
            // Confirming finishes without sending anything; cancelling keeps the screen and its
            // counters.
            DialogUtils.showConfirmDialog(SelectStudentBySeatActivity.this, getString(R.string.comfirm_quit), new QuitConfirmCallback(this));
        } else {
            finish();
        }
    }

    /**
     * Reads the config again for the given class and maps the first subject's support values by
     * type. A missing config or subject list gives an empty map. A later value with the same type
     * replaces the earlier one.
     */
    public SparseArray<PerformanceReportValue> loadSupportValues(long classId) {
        SparseArray<PerformanceReportValue> supportValues = new SparseArray<>();
        PerformanceReportConfig reportConfig = PerformanceConfigHolder.getInstance().getBehaviorConfig(classId);

        if (reportConfig != null && StringUtils.isNotEmpty(reportConfig.subjectList)) {
            //第一个item
            List<PerformanceReportValue> reportValues = reportConfig.subjectList.get(0).supportValues;
            for (PerformanceReportValue value : reportValues) {
                supportValues.put(value.type, value);
            }
        }

        return supportValues;
    }

    /**
     * 全选按钮点击时调用
     */
    @OnClick(R.id.select_all_area)
    void onClickSeletAll(View view) {
        // The selection changes first, so the count text and the panel read the new selection.
        toggleSelectAll();
        updateSelectedCount();
        updateOperatePanel();
    }

    /**
     * 处理全选按钮
     */
    private void toggleSelectAll() {
        // If everyone is already selected, this clears the selection. Otherwise it selects
        // positions 0 to studentItems.size() - 1.
        if (selectedPositions.size() >= studentItems.size()) {
            selectedPositions.clear();
            mSelectAllButton.setChecked(false);
        } else if (selectedPositions.size() < studentItems.size()) {
            selectedPositions.clear();
            for (int i = 0; i < studentItems.size(); i++) {
                selectedPositions.add(i);
            }
            mSelectAllButton.setChecked(true);
        }
        // Redraws the rows so each checkbox picks up the new selection in convert.
        adapter.notifyDataSetChanged();
    }

    final void updateSelectedCount() {
        // Formats the selected_people resource with the current selection size.
        mSelectTextView.setText(String.format(getResources().getString(R.string.selected_people), selectedPositions.size()));
    }

    @Override
    public void onClick(View v) {
        // Only the two operation buttons are routed here; other ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.btn_behavior_flower:
            case R.id.btn_behavior_anger:
                operate(v);
                break;
        }
    }

    /**
     * 对已选学生登记所点的表现(操作)
     */
    public void operate(View view) {

        // Created on the first operation and kept afterwards, so rows touched by earlier
        // operations stay pending.
        if (pendingPositions == null) {
            pendingPositions = new ArrayList<>();
        }

        //批量操作
        if (selectedPositions.size() > 0) {
            // Each selected row gets one point on the counter whose type equals the clicked
            // button's tag. Example: with two students selected, a button tagged 1 raises each
            // one's type-1 counter by one and adds both positions once.
            for (int position : selectedPositions) {

                PerformanceInfo item = studentItems.get(position);
                for (int j = 0; j < item.items.size(); j++) {
                    PerformanceInfo.SubjectScore bc = item.items.get(j);
                    // Both sides are narrowed from the same int type, so they compare equal for
                    // matching types.
                    if (bc != null && bc.subjectId == (byte) (int) view.getTag()) {
                        bc.score++;
                        // The contains check keeps each position once, so collectRecords emits no
                        // duplicate records for a row.
                        if (!pendingPositions.contains(position)) {
                            pendingPositions.add(position);
                        }
                    }
                }
            }

            // The selection is cleared after each operation, so the next tap needs a new
            // selection.
            selectedPositions.clear();
            mSelectAllButton.setChecked(false);
            updateSelectedCount();
            adapter.notifyDataSetChanged();
        } else {
            // With nothing selected, no counter changes and only a toast is shown.
            ToastUtil.show("您尚未选择学生。");
        }
        updateOperatePanel();
    }

    /**
     * 更新操作面板的显示与隐藏
     */
    final void updateOperatePanel() {
        // The prompt and the operation panel swap visibility; INVISIBLE keeps their layout space.
        if (selectedPositions.size() > 0) {
            mTvPrompt.setVisibility(View.INVISIBLE);
            mOperateView.setVisibility(View.VISIBLE);
        } else {
            mTvPrompt.setVisibility(View.VISIBLE);
            mOperateView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 将本次选中的赞/点负行为进行收集
     */
    public List<PerformanceReportRecord> collectRecords() {
        // Rebuilt from the current counters on every call, so a collect on back or before a
        // failed submit leaves nothing for a later submit to repeat.
        records.clear();
        // Only rows in pendingPositions are scanned, and each counter above zero becomes one
        // record whose value is the full count. Example: a row with 2 on one type and 0 on the
        // other gives a single record with value 2.
        if (!StringUtils.isEmpty(pendingPositions)) {
            for (int position : pendingPositions) {
                PerformanceInfo item = studentItems.get(position);
                for (PerformanceInfo.SubjectScore bc : item.items) {
                    if (bc.score > 0) {
                        PerformanceReportValue tmp = new PerformanceReportValue();
                        tmp.setType(bc.subjectId);
                        tmp.setValue(bc.score);

                        PerformanceReportRecord record = new PerformanceReportRecord();
                        record.setReportValue(tmp);
                        // item.time carries the student id set in initStudentItems.
                        record.setStudentId(item.time);
                        // Every record uses the screen's subjectId; the counted type goes in the
                        // report value.
                        record.setSubjectId(subjectId);
                        records.add(record);
                    }
                }
            }
        }
        return records;
    }
}
