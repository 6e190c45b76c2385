/*
 * Builds a page with an expandable list of teacher groups, each a checkbox row over member rows,
 * with a "select all" header row on top. All state lives in lists indexed by group position:
 * names, members, group flags, per-member flags and expand flags. loadGroups rebuilds them
 * together from GroupCache for the class picked by type, optionally pre-checking members by user
 * id, and the adapter draws straight from them. The header and the list get listener objects
 * holding this pager, and the package-visible toggle and update methods are there for such
 * callers. getSelectedMap turns the flags back into group name to user ids, and the count and
 * all-selected results depend on it having run.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.config.type.GroupCache;
import com.qualatec.cloudcampus.module.behavior.pages.BasePage;
import com.qualatec.cloudcampus.ui.common.ChooseTeacherActivity;
import com.qualatec.thrift.cloudcampus.GroupV2;
import com.qualatec.thrift.cloudcampus.Member;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseTeacherPager extends
        BasePage<ChooseTeacherActivity> {

    List<Boolean> groupExpanded;//班级的收缩状态
    /**
     * These lists and groupChecked, childChecked and groupExpanded run in parallel: index i in
     * each is the same group, and childChecked.get(i) has one flag per entry of
     * groupMembers.get(i), so any change must keep all sizes in step.
     */
    private List<String> groupNames;
    private List<List<Member>> groupMembers;
    List<Boolean> groupChecked;
    List<List<Boolean>> childChecked;
    TeacherListAdapter adapter;
    ExpandableListView listView;

    /**
     * Header checkbox for the whole list; it is driven from code, not by tapping it directly.
     */
    CheckBox selectAllBox;

    /**
     * Only set by getSelectedMap, so it is stale until that runs.
     */
    private boolean allSelected;

    /**
     * Key read from GroupCache's group names at index type, then used to fetch that class's
     * groups.
     */
    private String className;

    //最终除掉重复后的STR
    private ArrayList<String> selectedNames;
    // map<班级名, 选中的老师们>
    private Map<String, List<Long>> selectedMap;

    /**
     * type goes to BasePage and is later the index into GroupCache's group names.
     */
    public ChooseTeacherPager(Context context, int type) {
        super(context, type);
    }

    @Override
    public View createView() {
        // The layout must contain expanded_list, which init looks up.
        View view = View.inflate(MainApplication.getContext(), R.layout.pager_choose_contact, null);
        return view;
    }

    @Override
    public void init() {
        // The lists must exist before the adapter is attached and before loadGroups clears them.
        initLists();

        listView = (ExpandableListView) view
                .findViewById(R.id.expanded_list);

        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(createSelectAllHeader());
        adapter = new TeacherListAdapter();
        listView.setAdapter(adapter);

        listView.setOnChildClickListener(new ChildCheckListener(ChooseTeacherPager.this));
        listView.setOnGroupClickListener(new GroupExpandListener(this));

        // With a null map every member starts unchecked, so every non-empty group is unchecked and
        // select-all ends unchecked; with zero groups nothing is false, so select-all ends
        // checked.
        loadGroups(null);
    }

    private void initLists() {
        groupExpanded = new ArrayList<Boolean>();
        selectedNames = new ArrayList<String>();
        selectedMap = new HashMap<String, List<Long>>();

        groupNames = new ArrayList<String>();
        groupMembers = new ArrayList<List<Member>>();

        groupChecked = new ArrayList<Boolean>();
        childChecked = new ArrayList<List<Boolean>>();
    }

    private View createSelectAllHeader(){
        View selectAllHead = View.inflate(context, R.layout.item_choose_class, null);
        LinearLayout llClass= (LinearLayout) selectAllHead.findViewById(R.id.layout_class);
        selectAllBox = (CheckBox) selectAllHead.findViewById(R.id.chk_choose_class);
        // Not clickable, so taps on the row go to the llClass listener instead of flipping the box
        // on their own.
        selectAllBox.setClickable(false);
        selectAllBox.setChecked(false);
        TextView name = (TextView) selectAllHead.findViewById(R.id.class_name);
        name.setText("全选");
        llClass.setOnClickListener(new SubmitClickListener(ChooseTeacherPager.this));

        return selectAllHead;
    }

    /**
     * 点击“全选”后处理 所有checkbox变化
     */
    final void toggleSelectAll() {
        // 选中的状态变成全取消状态
        if (selectAllBox.isChecked()) {
            // The branch reads the box's old state: when checked, every group and member flag is
            // cleared, otherwise all are set; the box is flipped only after the loops.
            for (int groupPosition = 0; groupPosition < groupChecked.size(); groupPosition++) {
                groupChecked.set(groupPosition, false);
                setChildrenChecked(groupPosition, false);
            }
            // 没选中的状态变为全选状态
        } else {
            for (int groupPosition = 0; groupPosition < groupChecked.size(); groupPosition++) {
                groupChecked.set(groupPosition, true);
                setChildrenChecked(groupPosition, true);
            }
        }
        adapter.notifyDataSetChanged();
        selectAllBox.setChecked(!selectAllBox.isChecked());
        activity.updatePrompt();
    }

    /**
     * Sets every member flag in one group but leaves groupChecked alone, so callers set the group
     * flag themselves; an empty group is a no-op.
     */
    final void setChildrenChecked(int groupPosition, Boolean checked) {
        // 选择分组里的所有老师
        for (int i = 0; i < childChecked.get(groupPosition).size(); i++) {
            childChecked.get(groupPosition).set(i, checked);
        }
    }

    /**
     * Select-all is checked only when every group flag is true; it reads group flags only, so
     * those must match the member flags, and with zero groups result stays true.
     */
    final void updateSelectAllState() {
        Boolean result = true;
        for (int i = 0; i < groupChecked.size(); i++) {
            if (groupChecked.get(i) == false) {
                result = false;
                break;
            }
        }
        selectAllBox.setChecked(result);
    }

    /**
     * checkedMap maps group name to the user ids to pre-check; null leaves everyone unchecked. All
     * five lists are cleared first so indices restart at 0.
     */
    public void loadGroups(Map<String, List<Long>> checkedMap) {

        groupNames.clear();
        groupMembers.clear();
        groupChecked.clear();
        childChecked.clear();
        groupExpanded.clear();

        className = (String) GroupCache.getInstance().getGroupNames().get(type);

        List<GroupV2> grouplist = GroupCache.getInstance().getGroupV2s(className);
        // With no groups the lists stay empty and the list shows nothing.
        if (StringUtils.isNotEmpty(grouplist)) {
            for (GroupV2 groupV2 : grouplist) {
                groupNames.add(groupV2.getGroupName());
                groupMembers.add(groupV2.getMemberList());
            }
        }

        for (int i = 0; i < groupNames.size(); i++) {
            List<Boolean> childList = new ArrayList<Boolean>();
            // 全选
            Boolean allChecked = true;
            // 此班级中选中的老师ids
            List<Long> subCheckedList = null;
            // The lookup happens only for a group whose first member is non-null; otherwise
            // subCheckedList stays null and every member starts unchecked.
            if (checkedMap != null && !groupMembers.get(i).isEmpty() && groupMembers.get(i).get(0) != null) {
                subCheckedList = checkedMap.get(groupNames.get(i));
            }
            boolean isChildExpand = false;
            // 循环给目标班级的成员的选中状态置值
            for (int j = 0; j < groupMembers.get(i).size(); j++) {
                // Example: members with userIds 5 and 7 and checked ids [7] give flags [false,
                // true], allChecked false and an expanded group; ids [5, 7] give [true, true] and
                // a checked group.
                if (StringUtils.isEmpty(subCheckedList)) {
                    childList.add(false);
                    allChecked = false;
                } else if (StringUtils.isNotEmpty(subCheckedList) && subCheckedList.contains(Long.valueOf(groupMembers.get(i).get(j).userId))) {
                    childList.add(true);
                    isChildExpand = true;
                } else {
                    childList.add(false);
                    allChecked = false;
                }
            }
            // The group flag starts false and turns true only when a map entry existed and every
            // member matched, so an empty group always starts unchecked.
            groupChecked.add(false);
            // 判断此班级是否选中
            if (subCheckedList != null && allChecked) {
                groupChecked.set(i, allChecked);
            }

            // Any group with at least one pre-checked member is flagged to expand; getGroupView
            // expands it when drawn.
            groupExpanded.add(isChildExpand);

            childChecked.add(childList);
        }

        // Select-all is derived from the fresh group flags before the redraw.
        updateSelectAllState();
        adapter.notifyDataSetChanged();
    }

    public String getClassName() {
        return className;
    }

    /**
     * Rebuilds selectedNames, selectedMap and allSelected from the flags on each call; the same
     * map instance is cleared and refilled, so a caller's earlier result changes too.
     */
    public Map<String, List<Long>> getSelectedMap(){
        selectedNames.clear();
        selectedMap.clear();

        // 筛选与过滤全选的对象
        int total = 0; // 班级中所有老师
        int selectedAmount = 0; // 选择的老师
        // A teacher checked in two groups appears under both group names in the map and adds 2 to
        // selectedAmount, but only one id string enters selectedNames.
        for (int i = 0; i < groupChecked.size(); i++) {
            List<Long> checkedUserIds = new ArrayList<Long>();
            for (int j = 0; j < childChecked.get(i).size(); j++) {
                if (childChecked.get(i).get(j)) {
                    selectedAmount++;
                    long contactUserId = groupMembers.get(i).get(j).userId;
                    checkedUserIds.add(contactUserId);
                    if (!selectedNames.contains(String.valueOf(contactUserId))) {
                        selectedNames.add(String.valueOf(contactUserId));
                    }
                }
            }
            // Groups with no checked members are left out of the map.
            if(StringUtils.isNotEmpty(checkedUserIds)&& groupMembers.get(i).get(0) != null){
                selectedMap.put(groupNames.get(i), checkedUserIds);
            }
            total = total + childChecked.get(i).size();
        }
        // 过滤全选的对象
        allSelected = false;
        // Compares raw counts, duplicates included: 2 groups of 3 with all 6 checked gives true;
        // with no members both are 0, so it is also true.
        if (selectedAmount == total) {
            allSelected = true;
        }

        return selectedMap;
    }

    /**
     * Counts distinct user ids and recomputes everything through getSelectedMap first.
     */
    public int getSelectedCount(){
        getSelectedMap();

        return selectedNames.size();
    }

    /**
     * Returns the live list filled by the last getSelectedMap call; it holds user ids as strings.
     */
    public List<String> getSelectedNames(){
        return selectedNames;
    }

    /**
     * Reflects the last getSelectedMap call, not the current flags.
     */
    public boolean isAllSelected(){
        return allSelected;
    }

    /**
     * Draws rows straight from the pager's lists; the pager field gives listeners built here
     * access to the outer page.
     */
    class TeacherListAdapter extends BaseExpandableListAdapter {
        final ChooseTeacherPager pager = ChooseTeacherPager.this;

        @Override
        public int getGroupCount() {
            return groupNames.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groupMembers.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupNames.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groupMembers.get(groupPosition).get(childPosition);
        }

        /**
         * Ids are plain positions, reported as stable.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public void onGroupCollapsed(int groupPosition) {
            super.onGroupCollapsed(groupPosition);
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            // A flagged group is expanded each time its row is drawn, so a collapse only stays if
            // its flag is cleared.
            if (groupExpanded.get(groupPosition)) {
                listView.expandGroup(groupPosition);
            }
            if (convertView == null) {
                convertView = View.inflate(MainApplication.getContext(), R.layout.item_choose_class,
                        null);
            }
            CheckBox groupBox = (CheckBox) convertView
                    .findViewById(R.id.chk_choose_class);

            ImageView iv = (ImageView) convertView.findViewById(R.id.ic_arrow);
            // The arrow is reset to down first because a recycled view may come from an expanded
            // row.
            iv.setImageResource(R.drawable.ic_arrow_down);
            if(isExpanded){
                iv.setImageResource(R.drawable.ic_arrow_up_green);
            }

            TextView name = (TextView) convertView
                    .findViewById(R.id.class_name);
            name.setText(groupNames.get(groupPosition));
            // The checkbox state is set from groupChecked on every bind, so recycled views show
            // the right state.
            groupBox.setChecked(groupChecked.get(groupPosition));

            // A new listener tied to this position replaces the one left on a recycled view.
            groupBox.setOnClickListener(new TeacherCheckClickListener(this, groupBox, groupPosition));

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(MainApplication.getContext(), R.layout.item_teacher_name,
                        null);
            }

            TextView teacherName = (TextView) convertView
                    .findViewById(R.id.teacher_name);
            CheckBox teacherBox = (CheckBox) convertView
                    .findViewById(R.id.chk_teacher);
            teacherName.setText(groupMembers.get(groupPosition)
                    .get(childPosition).name);
            teacherBox.setChecked(childChecked.get(groupPosition).get(
                    childPosition));
            // Not clickable, so taps reach the list's child click listener.
            teacherBox.setClickable(false);

            return convertView;
        }

        /**
         * Must return true, or the list's child click listener never fires.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
