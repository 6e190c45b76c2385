/*
 * Shows a teacher the behavior records of one class as an expandable list with one group per
 * student report, and lets the teacher switch class or open the register screen.
 * selectFirstClassAndSetUpList runs from initData and again when configs load: it picks the first
 * class, takes that class's config, icon URLs and subject names, builds the adapter, and calls
 * reloadData. reloadData emits the cached response first and then requests a fresh one. The
 * adapter reads the shared fields classId, config, subjectNames, the icon URLs and reports, so
 * every class change updates them before reloading.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.AppConstants;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.type.ClassInfoManager;
import com.qualatec.cloudcampus.account.config.type.PerformanceConfigHolder;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.util.PopupHelper;
import com.qualatec.cloudcampus.util.ScreenUtil;
import com.qualatec.cloudcampus.util.SchedulerUtils;
import com.qualatec.cloudcampus.view.AnimatedExpandableListView;
import com.qualatec.cloudcampus.view.LineGridView;
import com.qualatec.cloudcampus.view.UrlImageView;
import com.qualatec.thrift.cloudcampus.ClassInfo;
import com.qualatec.thrift.cloudcampus.GetPerformanceReportRsp;
import com.qualatec.thrift.cloudcampus.PerformanceReport;
import com.qualatec.thrift.cloudcampus.PerformanceReportComment;
import com.qualatec.thrift.cloudcampus.PerformanceReportConfig;
import com.qualatec.thrift.cloudcampus.PerformanceReportSubject;
import com.qualatec.thrift.cloudcampus.PerformanceReportValue;
import com.qualatec.thrift.cloudcampus.Student;
import com.qualatec.thrift.cloudcampus.UpdateType;
import com.qualatec.thrift.common.CommonPageContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

public class BehaviorTeacherCheckActivity extends TitleBarActivity {
    /**
     * Also used as the prefix of the per-user cache key.
     */
    static final String LOG_TAG = BehaviorTeacherCheckActivity.class.getSimpleName();

    @Bind(R.id.empty_view_fl)
    View empty_view;

    List<ClassInfo> classes;
    long classId;

    private PerformanceReportConfig config;
    ReportExpandableAdapter adapter;
    List<PerformanceReport> reports;
    /**
     * Number of columns in each student's subject grid.
     */
    private int columnCount = 4;
    /**
     * Maps subject id to subject name for the current config; rebuilt whenever config changes.
     */
    SparseArray<String> subjectNames;

    @Bind(R.id.behavior_headview)
    View headView;
    /**
     * Filled by loadValueConfig: good comes from value type 1, bad from type 2, and normal from
     * the config's default operation type. Each URL is passed to loadImage together with a local
     * drawable.
     */
    String goodIconUrl;
    String badIconUrl;
    String normalIconUrl;

    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.behavior_title_register);
        showBackButton();
        refreshTitle();
    }

    @Bind(R.id.teacher_behavior_list)
    AnimatedExpandableListView mlistview;

    @Override
    public void initViews() {
    }

    int tabIndex = 0;
    int pendingIndex = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The key must exist before reloadData runs, because the cached response is read and
        // written under it. It joins the tag and the user id.
        cacheKey = LOG_TAG + AppUserConfig.getUserId();
        reports = new ArrayList<>();
        // Also runs from onConfigLoaded, so the list is still set up if configs arrive after this
        // point.
        selectFirstClassAndSetUpList();
    }

    private String cacheKey = null;

    @Override
    public void onConfigLoaded() {
        AppLogger.debug(LOG_TAG, "onConfigFinished");
        selectFirstClassAndSetUpList();
        refreshTitle();
    }

    private void selectFirstClassAndSetUpList() {
        // If the class list is empty, no class is selected and nothing is reloaded. classId then
        // keeps its previous value, which is 0 on the first run.
        classes = ClassInfoManager.getInstance().getClassList();
        AppLogger.debug(LOG_TAG, "class hasConfig=" + StringUtils.isNotEmpty(classes) + ",");
        if (StringUtils.isNotEmpty(classes)) {
            classId = classes.get(0).getClassId();
            // Remembers the chosen class so onActivityResult can restore it after the register
            // screen returns.
            CacheUtil.putValue(this, AppConstants.CLASS_MEMORY_KEY, Long.valueOf(classId));
            // If the holder has no config map, a toast is shown and config keeps its previous
            // value, which may be null.
            if (PerformanceConfigHolder.getInstance().getBehaviorConfigs() != null) {
                config = PerformanceConfigHolder.getInstance().getBehaviorConfigs().get(classId);
            } else {
                ToastUtil.show(R.string.behavior_config_null);
            }
            reloadData();
        }

        // Must run before the three icon loads below, because it fills goodIconUrl, normalIconUrl
        // and badIconUrl.
        loadValueConfig(classId);
        ((UrlImageView) headView.findViewById(R.id.behavior_good)).loadImage(goodIconUrl, ImageLoaderHelper.defaultOptions(), R.drawable.smaile);
        ((UrlImageView) headView.findViewById(R.id.behavior_normal))
                .loadImage(normalIconUrl, ImageLoaderHelper.defaultOptions(), R.drawable.neutral);
        ((UrlImageView) headView.findViewById(R.id.behavior_bad)).loadImage(badIconUrl, ImageLoaderHelper.defaultOptions(), R.drawable
                .sad);

        if (config != null) {
            subjectNames = buildSubjectNames(config);
        }

        // The adapter is created and attached only when a config with a subject list exists. Group
        // clicks go to GroupClickListener.
        if (config != null && config.subjectList != null) {
            adapter = new ReportExpandableAdapter(this);
            mlistview.setAdapter(adapter);
            mlistview.setGroupIndicator(null);
            mlistview.setOnGroupClickListener(new GroupClickListener(this));
        }
    }


    private void refreshTitle() {
        // Uses the class name when the manager knows classId, otherwise a fixed fallback title.
        // The drop-down arrow appears only when there are at least two classes to switch between.
        if (ClassInfoManager.getInstance().getClassInfo(classId) != null) {
            setTitleText(ClassInfoManager.getInstance().getClassInfo(classId).className);
        } else {
            setTitleText("一年级一班");
        }
        if (classes != null && classes.size() > 1) {
            showTitleArrow();
        }
    }

    @Override
    public void onTitleClick(View titleView) {
        super.onTitleClick(titleView);
        // The class popup is offered only when there are two or more classes; the choice is
        // handled by CheckClassSelectListener.
        if (classes.size() > 1) {
            PopupHelper.showAdapterPopup(titleView, classes, R.layout.item_behavior_check_title_pop_item, new
                    CheckClassSelectListener(this));
        }
    }

    @Override
    public void onRightClick(View view) {
        openRegisterForActiveClass();
    }

    private void openRegisterForActiveClass() {
        // Only classes in the active id list can be registered; any other class gets a toast. The
        // intent carries the class id under the key currentClass and uses request code 0x65 (101).
        List<Long> ids = ClassInfoManager.getInstance().getActiveClassIds();
        if (ids.contains(classId)) {
            ReportEvent.PREVIEW_DAYLIY_INFO_FOR_TEACHER.sendEvent();
            Intent intent = new Intent(this, BehaviorTeacherRegisterActivity.class);
            intent.putExtra("currentClass", classId);
            startActivityForResult(intent, 0x65);
        } else {
            ToastUtil.show(R.string.can_not_register_graduated_class);
        }
    }

    /**
     * With no reports, shows the empty placeholder and hides the icon header; otherwise does the
     * reverse.
     */
    final void updateEmptyView() {
        if (StringUtils.isEmpty(reports)) {
            empty_view.setVisibility(View.VISIBLE);
            headView.setVisibility(View.GONE);
        } else {
            empty_view.setVisibility(View.GONE);
            headView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the class at index current by updating classId, config, subjectNames, the title and
     * the remembered class, then reloads. For example, with classes [A, B], selectClass(1) makes B
     * current and fetches B's report.
     */
    void selectClass(int index) {
        classId = classes.get(index).classId;
        if (PerformanceConfigHolder.getInstance().getBehaviorConfigs() != null) {
            config = PerformanceConfigHolder.getInstance().getBehaviorConfigs().get(classId);
        } else {
            ToastUtil.show(R.string.behavior_config_null);
        }
        if (config != null) {
            subjectNames = buildSubjectNames(config) ;
        }

        setTitleText(classes.get(index).className);
        CacheUtil.putValue(this, AppConstants.CLASS_MEMORY_KEY, classId);
        reloadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Restores the class remembered in the cache, defaulting to the first class's id, and
        // rebuilds config, subject names and title for it before reloading.
        if (resultCode == 0x65) {
            classId = (long) CacheUtil.getValue(BehaviorTeacherCheckActivity.this, AppConstants.CLASS_MEMORY_KEY,
                    classes.get(0).getClassId());
            if (PerformanceConfigHolder.getInstance().getBehaviorConfigs() != null) {
                config = PerformanceConfigHolder.getInstance().getBehaviorConfigs().get(classId) ;
            }
            if (config != null) {
                subjectNames = buildSubjectNames(config) ;
            }
            // Linear search by class id; if no class matches, the title stays as it was.
            for (int i = 0; i < classes.size(); i++) {
                if (classes.get(i).classId == classId) {
                    setTitleText(classes.get(i).className);
                    break;
                }
            }
            reloadData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_behavior_teacher;
    }

    @OnClick(R.id.register_text)
    void registerClick(View view) {

        openRegisterForActiveClass();
    }

    @Override
    public List<UpdateType> getRequiredConfigs() {
        List<UpdateType> types = new ArrayList<>();
        types.add(UpdateType.UpdateBehavior);
        types.add(UpdateType.UpdateClasInfo);
        return types;
    }

    /**
     * The cached response is handled first so the list can fill before the network request, which
     * follows.
     */
    private void reloadData() {
        loadCachedReport();
        fetchReport();
    }


    private void loadCachedReport() {
        // Runs on the schedulers from SchedulerUtils. The response goes to ReportSetAction and
        // errors go to ErrorToastAction.
        cachedReportObservable().compose(SchedulerUtils.applySchedulers()).cast(GetPerformanceReportRsp.class).subscribe(new
                ReportSetAction(this), new ErrorToastAction(this));
    }


    private void fetchReport() {
        // Shows a progress dialog before requesting the report for the current classId. Success
        // goes to ReportLoadedAction and failure goes to LoadFailedAction.
        showProgressDialog("正在加载数据");
        RequestManager.getInstance().getPerformanceReport(classId).compose(SchedulerUtils.applySchedulers()).cast
                (GetPerformanceReportRsp.class).subscribe
                (new ReportLoadedAction(this), new LoadFailedAction(this));
    }

    void cacheReport(GetPerformanceReportRsp result) {
        // Stores the response under cacheKey with a lifetime argument of 24*60*60 = 86400.
        CacheUtil.putObject(this, cacheKey, result, 24 * 60 * 60);
    }

    private Observable<GetPerformanceReportRsp> cachedReportObservable() {
        // The cache read happens when this method is called, not on subscription, because
        // Observable.just takes an already computed value.
        return Observable.just((GetPerformanceReportRsp) CacheUtil.getObject(this, cacheKey, GetPerformanceReportRsp.class));
    }

    private void fetchReportPage() {
        showProgressDialog("正在加载数据");
        // Restores a saved page context for "report" under the current user id. That context, or
        // null if none is saved, is passed with classId to the paged request handled by
        // TeacherReportCallback.
        CommonPageContextBean lastReport = CommonPageContextBean.restorePageContext("report", AccountManager.getInstance
                ().getUserId());
        CommonPageContext page = lastReport != null ? lastReport.context : null;

        RequestManager.getInstance().requestPerformanceReport(new TeacherReportCallback(this), classId, null, page == null ? null : page);
    }

    /**
     * A null config or subject list yields an empty map. If two subjects share an id, the later
     * one's name wins.
     */
    public SparseArray<String> buildSubjectNames(PerformanceReportConfig config) {
        SparseArray<String> mNames = new SparseArray<String>();
        if (config != null && config.getSubjectList() != null) {
            for (int i = 0; i < config.getSubjectList().size(); i++) {
                PerformanceReportSubject value = config.getSubjectList().get(i);
                mNames.put(value.subjectId, value.getSubjectName());
            }
        }
        return mNames;
    }

    /**
     * Scans only the first subject's supported values. Type 1 sets goodIconUrl, type 2 sets
     * badIconUrl, and every value is stored in the returned map by type, so a later value of the
     * same type replaces an earlier one. URLs that are not found keep their previous values.
     */
    public SparseArray<PerformanceReportValue> loadValueConfig(long classId) {
        SparseArray<PerformanceReportValue> cache = new SparseArray<PerformanceReportValue>();
        PerformanceReportConfig behaviorConfig = PerformanceConfigHolder.getInstance().getBehaviorConfig(classId);
        AppLogger.debug(LOG_TAG, "has behaviorConfigs=" + (behaviorConfig != null));
        if (behaviorConfig != null && behaviorConfig.defaultOperationType != null) {
            normalIconUrl = behaviorConfig.defaultOperationType.iconPresentationURL;
        }
        if (behaviorConfig != null && StringUtils.isNotEmpty(behaviorConfig.subjectList)) {
            for (PerformanceReportValue value : behaviorConfig.subjectList.get(0).supportValues) {
                cache.put(value.type, value);
                if (value.type == 1) {
                    goodIconUrl = value.iconPresentationURL;
                } else if (value.type == 2) {
                    badIconUrl = value.getIconPresentationURL();
                }
            }
        }
        return cache;
    }

    /**
     * Each group is one entry of reports and shows a student's totals. Each group has exactly one
     * child holding the subject grid and the teacher comments.
     */
    class ReportExpandableAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
        final BehaviorTeacherCheckActivity activity = BehaviorTeacherCheckActivity.this;
        private Context context;
        private LayoutInflater inflater;

        public ReportExpandableAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Because each group has one child, the child is the group's whole report, whatever
         * childPosition is.
         */
        public PerformanceReport getChildItem(int groupPosition, int childPosition) {
            return reports.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getChildItem(groupPosition, childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are positions, yet hasStableIds reports true.
            return childPosition;
        }

        @Override
        public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup
                parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_behavior_teacher_spread, parent, false);
            }
            // Falls back to an empty subject list so the grid can still be set up when there is no
            // config.
            List<PerformanceReportSubject> subjects = config != null && config.subjectList != null ? config.subjectList
                    : new ArrayList<PerformanceReportSubject>();
            LineGridView ssubjectView = (LineGridView) convertView.findViewById(R.id.gridView_behavior_spread);

            //评论信息
            LinearLayout commentLay = (LinearLayout) convertView.findViewById(R.id.comments_lay);
            // Clearing first stops a recycled row from keeping comment views from a previous
            // student.
            commentLay.removeAllViews();
            List<PerformanceReportComment> comments = reports.get(groupPosition).teacherComments;
            if (StringUtils.isEmpty(comments)) {
                commentLay.setVisibility(View.GONE);
            } else {
                commentLay.setVisibility(View.VISIBLE);
                for (int i = 0; i < comments.size(); i++) {
                    PerformanceReportComment comment = comments.get(i);
                    View view = inflater.inflate(R.layout.item_comments, null);
                    TextView comment_content = (TextView) view.findViewById(R.id.comment_content);
                    TextView nickName = (TextView) view.findViewById(R.id.teacher_name);
                    String nick = "";
                    if (comment.createrInfo != null) {
                        // Nick name and tag are joined with no separator. Without creator info,
                        // the name part is empty and the span below covers nothing.
                        nick = comment.createrInfo.nickName + comment.createrInfo.tag;
                    }
                    // Timestamps are multiplied by 1000 before formatting; for example, 1500
                    // becomes 1500000.
                    String teacher_name_time = nick + " • " + AppUserConfig.formatTime(comment.timestamp * 1000L);
                    SpannableString s1 = new SpannableString(teacher_name_time);
                    // Colors only the name part. For nick "ABC" the span covers characters 0 to 3,
                    // leaving the separator and the time in the default color.
                    s1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.teacher_name_color)), 0,
                            nick.length(), Spannable
                            .SPAN_INCLUSIVE_INCLUSIVE);
                    nickName.setText(s1);

                    comment_content.setText(comment.content);

                    // The last comment hides its divider line.
                    if (i == comments.size() - 1) {
                        view.findViewById(R.id.line_comment).setVisibility(View.GONE);
                    }
                    commentLay.addView(view);
                }
            }
            ssubjectView.setColumnWidth(ScreenUtil.getColumnWidth(3));
            ssubjectView.setNumColumns(columnCount);
            // The grid adapter gets this adapter, the activity, the subjects and groupPosition, so
            // each cell can reach this student's report.
            ssubjectView.setAdapter(new TeacherSubjectGridAdapter(this, BehaviorTeacherCheckActivity.this, R.layout.item_linegrid_behavior, subjects,
                    groupPosition));
            return convertView;
        }

        @Override
        public int getRealChildrenCount(int groupPosition) {
            // Always one child per student.
            return 1;
        }

        public Student getStudent(int groupPosition) {
            return reports.get(groupPosition).student;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getStudent(groupPosition);
        }

        @Override
        public int getGroupCount() {
            // A null report list counts as zero groups.
            return reports != null ? reports.size() : 0;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Standard holder pattern: the views are looked up once per inflated row and reused
            // from the tag afterwards.
            GroupViewHolder groupHolder = null;
            if (convertView == null) {
                groupHolder = new GroupViewHolder();
                convertView = inflater.inflate(R.layout.item_behavior_teacher, parent, false);
                groupHolder.seatNumberView = (TextView) convertView.findViewById(R.id.stu_number);
                groupHolder.nameView = (TextView) convertView.findViewById(R.id.stu_name);
                groupHolder.commentCountView = (TextView) convertView.findViewById(R.id.comment_number);
                groupHolder.smileCountView = (TextView) convertView.findViewById(R.id.smile_count);
                groupHolder.sadCountView = (TextView) convertView.findViewById(R.id.sad_count);
                groupHolder.smileIcon = (UrlImageView) convertView.findViewById(R.id.smile_icon);
                groupHolder.sadIcon = (UrlImageView) convertView.findViewById(R.id.sad_icon);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupViewHolder) convertView.getTag();
            }
            // Sums values over all of the student's subjects, ignoring types other than 1 and 2.
            // For example, {type 1: 2, type 2: 1} and {type 1: 3} give 5 smiles and 1 sad.
            int smile_count = 0, sad_count = 0;
            if (reports != null) {
                if (reports.get(groupPosition).subjects != null) {// sum good and bad values over all subjects
                    Iterator<PerformanceReportSubject> iterator = reports.get(groupPosition).subjects.iterator();
                    while (iterator.hasNext()) {
                        Iterator<PerformanceReportValue> barrageSlaves = iterator.next().values.iterator();
                        while (barrageSlaves.hasNext()) {
                            PerformanceReportValue next = barrageSlaves.next();
                            if (next.type == 1) {
                                smile_count += next.value;
                            } else if (next.type == 2) {
                                sad_count += next.value;
                            }

                        }
                    }
                }
            }

            if (reports != null) {
                if (reports.get(groupPosition) != null && reports.get(groupPosition).student != null) {
                    Student student = reports.get(groupPosition).student;
                    groupHolder.nameView.setText(student.getStudentName());
                    // The seat text is set even when hidden, so a recycled row is overwritten with
                    // the current student's value.
                    if (StringUtils.isTextEmpty(student.getSeatName())) {
                        groupHolder.seatNumberView.setVisibility(View.GONE);
                    } else {
                        groupHolder.seatNumberView.setVisibility(View.VISIBLE);
                    }
                    groupHolder.seatNumberView.setText(student.getSeatName());

                    // The comment count is shown only when it is positive.
                    if (reports.get(groupPosition).commentNumber > 0) {
                        groupHolder.commentCountView.setVisibility(View.VISIBLE);
                        groupHolder.commentCountView.setText("" + reports.get(groupPosition).commentNumber);
                    } else {
                        groupHolder.commentCountView.setVisibility(View.GONE);
                    }
                }
            }
            // Counts are always written, defaulting to 0, so recycled rows never show another
            // student's totals.
            groupHolder.smileCountView.setText("" + smile_count);
            groupHolder.sadCountView.setText("" + sad_count);

            // Icons are reloaded on every bind because the URLs can change when the class changes.
            groupHolder.smileIcon.loadImage(goodIconUrl, ImageLoaderHelper.defaultOptions(), R.drawable.smaile);
            groupHolder.sadIcon.loadImage(badIconUrl, ImageLoaderHelper.defaultOptions(), R.drawable.sad);

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Held in a row's tag so getGroupView finds these views only once per inflated row.
     */
    private static class GroupViewHolder {
        TextView seatNumberView;
        TextView nameView;
        TextView commentCountView;
        TextView smileCountView;
        TextView sadCountView;
        UrlImageView sadIcon;
        UrlImageView smileIcon;
    }

}
