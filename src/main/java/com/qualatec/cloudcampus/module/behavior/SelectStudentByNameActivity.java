/*
 * Lists the students of one class, sorted by the pinyin of their names with a letter header row
 * before each group, and lets the user select students, tap one of two operation buttons, and
 * submit the changed scores. initData loads the class and behavior config, loadSubjectStudents
 * builds one zero-score entry per support type for each named student, and buildIndexedList sorts
 * them and inserts the headers into the list the adapter shows. Selections and changes are kept as
 * positions in that same list, so it must not be rebuilt once the user has started selecting.
 * Submitting, back and cancel all rebuild the upload records from the changed positions.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.PinyinUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.config.type.ClassInfoManager;
import com.qualatec.cloudcampus.account.config.type.PerformanceConfigHolder;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.module.behavior.bean.PerformanceInfo;
import com.qualatec.cloudcampus.module.behavior.bean.PerformanceInfo.SubjectScore;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.UrlImageView;
import com.qualatec.cloudcampus.view.adapter.BaseListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.cloudcampus.view.listfilter.IndexBarView;
import com.qualatec.cloudcampus.view.listfilter.PinnedHeaderListView;
import com.qualatec.thrift.cloudcampus.ClassInfo;
import com.qualatec.thrift.cloudcampus.PerformanceReportConfig;
import com.qualatec.thrift.cloudcampus.PerformanceReportRecord;
import com.qualatec.thrift.cloudcampus.PerformanceReportSubject;
import com.qualatec.thrift.cloudcampus.PerformanceReportValue;
import com.qualatec.thrift.cloudcampus.Student;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Show student list grouping by name
 */
public class SelectStudentByNameActivity extends TitleBarActivity implements View.OnClickListener {

	/**
	 * Receives the list view, indexNames and headerPositions by reference.
	 */
	private IndexBarView indexBar;
	
	/**
	 * Keyed by support value type; the keys become each student's SubjectScore.subjectId, and
	 * bindOperationCounts reads icon URLs back by those ids.
	 */
	private SparseArray<PerformanceReportValue> typeValues; // 笑脸/生气数据
	/**
	 * bindOperationCounts reads exactly this many score entries, so each student needs at least
	 * two support types in the config.
	 */
	private static final int SUPPORT_VALUE_COUNT = 2;		// 笑脸/生气两个基本操作记录

	private PerformanceReportConfig reportConfig;
	private List<Student> studentList;
	private List<ClassInfo> classes;
	private StudentAdapter adapter;
	@Bind(R.id.behavior_student_list)
	PinnedHeaderListView mListView;
	private ArrayList<String> indexNames;
	/**
	 * Same instance the adapter displays, holding students and inserted header rows together;
	 * selectedPositions and changedPositions index into it.
	 */
	ArrayList<PerformanceInfo> studentItems;
	/**
	 * Positions in studentItems of checked student rows; emptied after every operation.
	 */
	ArrayList<Integer> selectedPositions = new ArrayList<>();
	/**
	 * Index of each inserted header row, shared with the adapter and the index bar.
	 */
	private ArrayList<Integer> headerPositions;
	private Long classId;
	@Bind(R.id.button_select_all)
	CheckBox mSelectAllButton;
	@Bind(R.id.tv_top_tip_image)
	UrlImageView topTipImage;
	@Bind(R.id.btn_behavior_flower)
	UrlImageView btn_flower;
	@Bind(R.id.btn_behavior_anger)
	UrlImageView btn_anger;
	@Bind(R.id.select_count)
	TextView mSelectTextView;

	@Bind(R.id.tv_behavior_choose_student)
	TextView mTvPrompt;
	@Bind(R.id.ll_registry_operate)
	View mOperateView;
	/**
	 * Created on first operate; positions whose scores were raised at least once, kept without
	 * duplicates.
	 */
	private List<Integer> changedPositions;
	/**
	 * Taken from the subject chosen in loadSubjectStudents and written into every uploaded record.
	 */
	private byte subjectId;
	/**
	 * Holds the same objects as studentItems, unsorted and without headers, so a score raised
	 * through either list is seen in both.
	 */
	private List<PerformanceInfo> allStudents = new ArrayList<>();
	/**
	 * Reused list that buildReportRecords refills on each call.
	 */
	List<PerformanceReportRecord> records;

	@Override
	public void onTitleBarCreated() {
		setTitleText(getIntent().getStringExtra("TYPENAME"));
		setRightText("提交");
		setLeftText(R.string.cancel);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.behavior_select_student_by_name;
	}

	@Override
    public void onRightClick(View view) {
		buildReportRecords();
		// Empty when no changed student has a score above zero, so nothing is sent.
		if(records.isEmpty()){
			ToastUtil.show(R.string.no_appraise);
		} else {
            showProgressDialog("正在登记中");
            RequestManager.getInstance().recordPerformanceReport(new RecordPerformanceCallback(this),records);
        }

    }

	@Override
	public void initViews() {
		// 初始化基本操作样式，图片等
		if (reportConfig != null && reportConfig.subjectList != null) {
			// Assumes the first subject has at least two support values: the first drives the
			// flower button, the second the anger button.
			PerformanceReportValue value1 = reportConfig.subjectList.get(0).supportValues.get(0);
			PerformanceReportValue value2 = reportConfig.subjectList.get(0).supportValues.get(1);
			btn_flower.loadImage(value1.iconOperationURL, ImageLoaderHelper.defaultOptions(),
					R.drawable.smaile_white);
			btn_anger.loadImage(value2.iconOperationURL, ImageLoaderHelper.defaultOptions(),
					R.drawable.anger_white);
			// 保存这些数据的类型：type，用于id上传至服务器
			btn_flower.setTag(value1.type);
			btn_anger.setTag(value2.type);

			// 注册操作按钮监听器
			btn_flower.setOnClickListener(this);
			btn_anger.setOnClickListener(this);

			// 默认基本操作图标
			if (reportConfig.defaultOperationType != null)
				topTipImage.loadImage(reportConfig.defaultOperationType.iconPresentationURL,
						ImageLoaderHelper.defaultOptions(), R.drawable.neutral);
		}

		// Runs even without a config, so prompt and operation panel start out matching the empty
		// selection.
		updateOperateVisibility();
	}

	@Override
	public List<UpdateType> getRequiredConfigs() {
		List<UpdateType> list = new ArrayList<>();
		list.add(UpdateType.UpdateBehavior);
		return list;
	}

	private void setUpPinnedListAndIndexBar() {
		// The adapter keeps references to studentItems and headerPositions, so filling them later
		// appears after notifyDataSetChanged.
		adapter = new StudentAdapter(SelectStudentByNameActivity.this, studentItems, headerPositions);
		mListView.setAdapter(adapter);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// set the custom pinnedView layout
		View pinnedHeaderView = inflater.inflate(R.layout.pager_behavior_nav, mListView, false);
		mListView.setPinnedHeaderView(pinnedHeaderView);
		// set index bar
		indexBar = (IndexBarView) inflater.inflate(R.layout.indexbar_view, mListView, false);
		indexBar.setData(mListView, indexNames, headerPositions);
		mListView.setIndexBarView(indexBar);
		View previewView = inflater.inflate(R.layout.indexbar_preview_view, mListView, false);
		mListView.setPreviewView(previewView);
		mListView.setOnScrollListener(adapter);
		// remove the divider
		mListView.setDivider(null);
	}

	/**
	 * 绑定笑脸、生气图标，以及对应的统计数据
	 */

	private void bindOperationCounts(List<SubjectScore> data, UrlImageView[] btns, TextView[] tvs) {
		// Index 0 falls back to the smile drawable and index 1 to the sad one while the remote
		// icon loads.
		for (int i = 0; i < SUPPORT_VALUE_COUNT; i++) {
			SubjectScore bc = data.get(i);
			// A zero score hides the icon with INVISIBLE, keeping its space, and blanks the count;
			// a score of 3 shows the icon and "3".
			if(bc.score > 0){
				switch (i) {
				case 0:
					btns[i].loadImage(typeValues.get(bc.subjectId).iconPresentationURL, ImageLoaderHelper.defaultOptions(),
							R.drawable.smaile);
					break;
				case 1:
					btns[i].loadImage(typeValues.get(bc.subjectId).iconPresentationURL, ImageLoaderHelper.defaultOptions(),
							R.drawable.sad);
					break;
				default:
					break;
				}
				btns[i].setVisibility(View.VISIBLE);
			} else {
				btns[i].setVisibility(View.INVISIBLE);
			}
			tvs[i].setText((bc.score == 0 ? "" : (bc.score + "")));
		}
	}
	@Override
	public void initData(Bundle bundle) {
		// records must exist before confirmExit or onRightClick call buildReportRecords.
		records = new ArrayList<>();
		classes = ClassInfoManager.getInstance().getClassList();
		headerPositions = new ArrayList<>();
		studentItems = new ArrayList<>();
		indexNames = new ArrayList<>();
		// Runs before loading so buildIndexedList already has an adapter to notify.
		setUpPinnedListAndIndexBar();
		if (StringUtils.isNotEmpty(classes)) {
			// 默认该年级第一个班级
			classId = getIntent().getLongExtra("CLASSID", classes.get(0).classId);
			studentList = ClassInfoManager.getInstance().getStudentsInClass(classId);
			// 获取基本操作数据
			reportConfig = PerformanceConfigHolder.getInstance().getBehaviorConfig(classId);
			if (reportConfig != null && reportConfig.subjectList != null) {
				// Index of the chosen subject in subjectList, 0 when the extra is absent.
				int subjectPosition = getIntent().getIntExtra("POSITION",  0);
				// 获取选取的科目
				loadSubjectStudents(reportConfig.subjectList.get(subjectPosition));
			}
		}
	}
	/**
	 * 根据科目获取对应的学生列表
	 */
	private void loadSubjectStudents(PerformanceReportSubject subject) {
		subjectId = subject.subjectId;
		studentList = ClassInfoManager.getInstance().getStudentsInClass(classId);
		// Support values are loaded once and reused for every student.
		if (typeValues == null) {
			typeValues = loadSupportValues(classId);
		}
		if (StringUtils.isNotEmpty(studentList)) {
			for (Student s : studentList) {
                // Students without a name get no row at all.
                if (!TextUtils.isEmpty(s.getStudentName())) {
                    PerformanceInfo performance = new PerformanceInfo();
                    performance.title = s.studentName;
                    // time carries the student id that buildReportRecords sends, summary the seat
                    // shown as the number, and remark the pinyin used as sort key.
                    performance.time = s.studentId;
                    performance.summary = s.seatName;
                    performance.remark = PinyinUtils.toPinyin(s.studentName);
                    List<SubjectScore> bc2s = new ArrayList<>();
                    // 存放笑脸/生气基础操作
                    for (int i = 0; i < typeValues.size(); i++) {
                        SubjectScore bc2 = performance.new  SubjectScore();
                        bc2.subjectId = (byte) typeValues.keyAt(i);
                        bc2s.add(bc2);
                    }
                    performance.items = bc2s;
                    allStudents.add(performance);
                }
			}
			buildIndexedList(allStudents);
		}

	}

	/**
	 * 排序并按首字母插入分组标题
	 */
	private void buildIndexedList(List<PerformanceInfo> students) {
		// Clearing and refilling keeps the instance the adapter holds.
		studentItems.clear();
		studentItems.addAll(students);
		Collections.sort(studentItems, new StudentNameComparator());
		String lastName = "";
		String firstName = "";
		// count is the number of headers inserted so far, so the i-th sorted student sits at i +
		// count. Sorted An, Bo, Bai: a header A goes in before An, B before Bo, and Bai joins B.
		int count = 0;
		for (int i = 0, size = studentItems.size(); i < size; i++) {
		// 移除空name的学生
			String name = studentItems.get(i + count).title;
			String nameAsPin = "";
			firstName = PinyinUtils.toPinyin(name);
			if (StringUtils.isNotEmpty(firstName)) {
				// Locale.US keeps the uppercase letter independent of the device locale.
				nameAsPin = firstName.substring(0, 1).toUpperCase(Locale.US); // must upper
				indexNames.add(studentItems.get(i).title);
				if (!lastName.equals(nameAsPin)) {
					lastName = nameAsPin;
					// A header row is a PerformanceInfo with only title and remark set and no
					// score items.
					PerformanceInfo pin = new PerformanceInfo();
					pin.title = nameAsPin;
					// A header's section letter is its own, read from remark like a student's.
					pin.remark = nameAsPin;
					studentItems.add(i + count, pin);
					headerPositions.add(studentItems.indexOf(pin));
					// here pin node is obviously different with others
					indexNames.add(i + count, pin.title);
					count++;
				}
			} else {
				studentItems.remove(i);
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Compares items by their sort key (remark)
	 */
	private class StudentNameComparator implements Comparator {

		private Comparator collator;

		private StudentNameComparator() {
			collator = Collator.getInstance(Locale.CHINA);
		}

		@Override
		public int compare(Object o1, Object o2) {
			return compareByName((PerformanceInfo) o1, (PerformanceInfo) o2);
		}

		public int compareByName(PerformanceInfo s1, PerformanceInfo s2) {
			// Plain String comparison of the pinyin keys, so order follows character codes.
			return s1.remark.compareTo(s2.remark);
		}
	}

	class StudentAdapter extends BaseListAdapter<PerformanceInfo> {
		static final String LOG_TAG = "StudentAdapter";
		final SelectStudentByNameActivity activity = SelectStudentByNameActivity.this;
		/**
		 * Same list as headerPositions.
		 */
		final ArrayList<Integer> headers;

		public StudentAdapter(Context context, List<PerformanceInfo> list, ArrayList<Integer> positions) {
			super(context, list, positions);
			headers = positions;
		}

		@Override
		protected int getItemLayoutId() {
			return R.layout.item_select_student;
		}

		@Override
		protected int getHeaderLayoutId() {
			return R.layout.pager_behavior_nav;
		}

		/**
		 * to make IndexBar work, you must override this
		 */
		@Override
		protected int getSectionPosition(int position) {
			// When you need to use indexBar for some sort of contacts list, you should sort item bean with pin of the item
			if (StringUtils.isNotEmpty(dataList.get(position).title)) {
				// Takes the row's section letter from its remark and returns the index of the
				// first row whose title is that letter, which is its header; remark "bai" gives
				// the index of header "B". 0 when nothing matches.
				String section = dataList.get(position).remark.substring(0, 1).toUpperCase(Locale.US);
				for (PerformanceInfo item : dataList) {
					if (item.title.equals(section)) {
						return dataList.indexOf(item);
					}
				}
				return 0;
			}
			return 0;
		}

		@Override
		protected void convert(ViewHolder viewHolder, PerformanceInfo performance) {
			// A non-zero view type marks a header row, which only shows its letter.
			if (getItemViewType(viewHolder.getPosition()) != 0) {
				viewHolder.setText(R.id.row_title, performance.title);
			} else {
				viewHolder.setText(R.id.student_name, performance.title);

				viewHolder.setText(R.id.student_number, performance.summary);


				final CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.chk_choose_name);
				// The checked state is tracked by position in studentItems, not by the recycled
				// view's position.
				final int pos = SelectStudentByNameActivity.this.studentItems.indexOf(performance);

				if (SelectStudentByNameActivity.this.selectedPositions.contains(pos)) {
					checkBox.setChecked(true);
				} else {
					checkBox.setChecked(false);
				}

				viewHolder.setOnClickListener(R.id.ll_item_choose_name, new StudentNameCheckListener(this, checkBox, pos));

				UrlImageView imgViewFlower = (UrlImageView) viewHolder.getView(R.id.imgView_behavior_register_flower);
				UrlImageView imgViewSad = (UrlImageView) viewHolder.getView(R.id.imgView_behavior_register_sad);
				TextView txtViewFlower = (TextView) viewHolder.getView(R.id.tv_behavior_register_flower);
				TextView txtViewSad = (TextView) viewHolder.getView(R.id.tv_behavior_register_sad);

				TextView[] textViews = { txtViewFlower, txtViewSad };
				UrlImageView[] imgViews = { imgViewFlower, imgViewSad };
				// Needs at least two score entries per student.
				bindOperationCounts(performance.items, imgViews, textViews);
			}
		}

		@Override
		public void bindPinnedHeader(View view, int firstVisibleItem) {
			// Shows the letter of the header for the section of the first visible row.
			PerformanceInfo pin = (PerformanceInfo) getItem(getSectionPosition(firstVisibleItem));
			TextView tv = (TextView) view;
			tv.setText(pin.title);
		}
	}

	@Override
	public void onBackPressed() {
		confirmExit();
	}

	@Override
	public void onLeftClick(View view) {
		confirmExit();
	}

	private void confirmExit(){
		// Builds records from the current scores; if any exist the user must confirm before losing
		// them, otherwise the screen closes directly.
		if (buildReportRecords().size() > 0) {
			DialogUtils.showConfirmDialog(this, getString(R.string.comfirm_quit), new ActivityCloseCallback(this));
		} else {
			finish();
		}
	}

	/**
	 * 按类型获取基本操作的取值
	 */
	public SparseArray<PerformanceReportValue> loadSupportValues(long classid) {
		// Empty when the class has no behavior config; a repeated type replaces the earlier value.
		SparseArray<PerformanceReportValue> reportValues = new SparseArray<>();
		// 获取基本操作数据
		PerformanceReportConfig behaviorConfig = PerformanceConfigHolder.getInstance().getBehaviorConfig(classid);
		if (behaviorConfig != null && StringUtils.isNotEmpty(behaviorConfig.subjectList)) {
			// Only the first subject's support values are used.
			for (PerformanceReportValue value : behaviorConfig.subjectList.get(0).supportValues) {
				reportValues.put(value.type, value);
			}
		}
		return reportValues;
	}

	@OnClick(R.id.select_all_area)
    void onClickSeletAll(View view){
        toggleSelectAll();
        updateSelectedCount();
        updateOperateVisibility();
    }

	/**
	 * 全选或取消全选
	 */
	private void toggleSelectAll() {
		// All students count as selected when the selection is at least the number of non-header
		// rows; with 5 rows and 2 headers, 3 selections mean deselect all.
		if (selectedPositions.size() >= (studentItems.size() - headerPositions.size())) {
            selectedPositions.clear();
            mSelectAllButton.setChecked(false);
        } else{
            selectedPositions.clear();
            for (int i = 0; i < allStudents.size(); i++) {
                // Maps each student object to its row position in studentItems.
                selectedPositions.add(studentItems.indexOf(allStudents.get(i)));
            }
            mSelectAllButton.setChecked(true);
        }
		adapter.notifyDataSetChanged();
	}

	final void updateSelectedCount() {
		// Fills the selected_people format with the number of selected rows.
		mSelectTextView.setText(String.format(getResources().getString(R.string.selected_people), selectedPositions.size()));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_behavior_flower:
		case R.id.btn_behavior_anger:
			operate(view);
			break;
		default:
			break;
		}
	}

	public void operate(View view) {
		if (changedPositions == null) {
			changedPositions = new ArrayList<Integer>();
		}
		if (selectedPositions.size() > 0) {
			for (int pos : selectedPositions) {
				PerformanceInfo performance = studentItems.get(pos);
				for(int i = 0; i < performance.items.size(); i++) {
					SubjectScore bc2 = performance.items.get(i);
					// The tag is unboxed to int and narrowed to byte to match subjectId, which
					// loadSubjectStudents stored as a byte. Each tap adds 1 to that score for
					// every selected student.
					if(bc2 != null && bc2.subjectId == (byte) (int) view.getTag()) {
						bc2.score += 1;
						// 定位数据改动的postion，统一保存
						if (changedPositions.contains(pos)) {
							continue;
						} else {
							changedPositions.add(pos);
						}
					} else{
						continue;
					}
				}
			}
			// The selection is cleared after every operation, so the next tap needs a fresh
			// selection.
			selectedPositions.clear();
			mSelectAllButton.setChecked(false);
			updateSelectedCount();
			adapter.notifyDataSetChanged();
		} else {
			ToastUtil.show("您尚未选择学生。");
		}
		updateOperateVisibility();
	}

	final void updateOperateVisibility() {
		if (selectedPositions.size() > 0) {
			mTvPrompt.setVisibility(View.INVISIBLE);
			mOperateView.setVisibility(View.VISIBLE);
		} else {
			mTvPrompt.setVisibility(View.VISIBLE);
			mOperateView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 通过改动过的数据位置，构建需要上传至后台的记录list
	 * 
	 * @return 数据记录列表
	 */
	public List<PerformanceReportRecord> buildReportRecords() {
		// records is rebuilt from the current scores of changedPositions on every call, so a
		// build during confirmExit leaves nothing behind for a later submit to repeat.
		records.clear();
		// No changed positions leaves records empty.
		if (!StringUtils.isEmpty(changedPositions)) {
			for (int pos : changedPositions) {
				PerformanceInfo performance = studentItems.get(pos);
				for(SubjectScore bc2 : performance.items) {
					// Only positive scores become records, one per student and type; scores [2, 0]
					// give one record with value 2.
					if(bc2.score > 0) {
						PerformanceReportValue value = new PerformanceReportValue();
						value.setType(bc2.subjectId);
						value.setValue(bc2.score);
						// 构建数据上传记录
						PerformanceReportRecord record = new PerformanceReportRecord();
						record.setReportValue(value);
						record.setStudentId(performance.time);
						record.setSubjectId(subjectId);
						records.add(record);
					}
				}
			}
		}
		return records;
	}

}
