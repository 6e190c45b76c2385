/*
 * Runs the screen for editing one tag's description, type, priority and assignee. initViews must
 * run first, because it wires every view and sets this fragment as the listener of the tag views.
 * It fills the fields from an Issue passed under "tag" and builds the member list from
 * LocationHelper, marking one member with the client-side flag "x-client-member-check". The type,
 * priority and assignee views act as tabs: onTagSelected keeps at most one of them active and
 * records it in selectedTagView. submit packs the chosen values into a Bundle and pops back with a
 * result record; cancel pops with no result.
 */
package com.bugtags.library.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bugtags.library.R;
import com.bugtags.library.base.FragmentRecord;
import com.bugtags.library.biz.BtgUtils;
import com.bugtags.library.biz.LocationHelper;
import com.bugtags.library.issue.Issue;
import com.bugtags.library.network.CachedHttpClient;
import com.bugtags.library.ui.HorizontalListView;
import com.bugtags.library.ui.report.TagAssigneeView;
import com.bugtags.library.ui.report.TagPriorityPickView;
import com.bugtags.library.ui.report.TagPriorityView;
import com.bugtags.library.ui.report.TagStateView;
import com.bugtags.library.ui.report.TagTypeView;
import com.bugtags.library.ui.rounded.CircleImageView;
import com.bugtags.library.utils.DebugLog;
import com.bugtags.library.utils.Storage;

public class TagEditFragment extends BaseFragment implements TagPriorityPickView.PriorityListener, TagStateView.StateListener {

    private EditText descriptionText;

    /**
     * Left package-visible because MemberClickListener passes it back to onTagSelected.
     */
    TagAssigneeView assigneeView;

    private HorizontalListView assigneeListView;

    private TagTypeView typeView;

    private TagPriorityView priorityView;

    private TagPriorityPickView priorityPickView;

    /**
     * The tag view that is active now, or null when none is; onTagSelected is the only method that
     * changes it.
     */
    private TagStateView selectedTagView;

    /**
     * Shared with MemberAdapter, which reads each member's "x-client-member-check" flag when it
     * draws a row.
     */
    private Storage memberList;

    private MemberAdapter memberAdapter;

    /**
     * Avatar size in pixels, put into the icon URL requested for each list row.
     */
    private int memberIconSize;

    /**
     * Avatar size in pixels, put into the icon URL for the selected assignee's badge.
     */
    private int assigneeIconSize;

    @Override
    protected int getLayoutId() {
        return R.layout.btg_fragment_tag_edit;
    }

    @Override
    protected void initViews(ViewGroup root, Bundle savedInstanceState) {
        // Both sizes are read before any member is bound, because bindMember and getView build
        // icon URLs from them.
        memberIconSize = getResources().getDimensionPixelSize(R.dimen.btg_report_member_icon_size);
        assigneeIconSize = getResources().getDimensionPixelSize(R.dimen.btg_report_tag_assignee_size);

        descriptionText = (EditText) root.findViewById(R.id.desText);
        assigneeListView = (HorizontalListView) root.findViewById(R.id.assigneeListView);

        typeView = (TagTypeView) root.findViewById(R.id.typeView);
        typeView.setStateListener(this);
        priorityPickView = (TagPriorityPickView) root.findViewById(R.id.priorityPickView);
        priorityPickView.setPriorityListener(this);
        priorityView = (TagPriorityView) root.findViewById(R.id.priorityView);
        priorityView.setStateListener(this);
        // The priority tag is paired with its picker, just as the assignee tag is paired with the
        // member list below.
        priorityView.setSlaveView(priorityPickView);
        assigneeView = (TagAssigneeView) root.findViewById(R.id.assigneeView);
        assigneeView.setLeftIcon(R.drawable.btg_icon_account).setRightIcon(R.drawable.btg_btn_arrow);
        assigneeView.setStateListener(this);
        assigneeView.setSlaveView(assigneeListView);
        root.findViewById(R.id.finishButton).setOnClickListener(new FinishClickListener(this));
        root.findViewById(R.id.cancelButton).setOnClickListener(new CancelClickListener(this));

        DebugLog.debug("data:",data);

        // "-1" means no assignee came in, so the loop below falls back to the member's own
        // "checked" field.
        String assignee = "-1";

        if (data != null) {
            Issue issue = data.getParcelable("tag");
            if (issue != null) {
                descriptionText.setText(issue.getDescription());
                typeView.setType(issue.getType());
                priorityView.setPriority(issue.getPriority());
                priorityPickView.setPriority(issue.getPriority());

                assigneeView.setAssignee(issue.getAssignee());
                assignee = issue.getAssignee();
            }
        }

        // Example: if the assignee is "7", the member with id "7" gets the flag true and is bound
        // to the badge, and every other member gets false. On the fallback path, each member whose
        // "checked" is true is flagged and bound, so the last such member is the one the badge
        // shows.
        memberList = LocationHelper.getInstance().getMembers();
        if (memberList != null) {
            for (int i = 0; i < memberList.length(); i++) {
                Storage member = memberList.get(i);
                if (!assignee.equals("-1")) {
                    if (member.getString("id").equals(assignee)) {
                        member.put("x-client-member-check", true);
                        bindMember(member);
                    } else {
                        member.put("x-client-member-check", false);
                    }
                } else {
                    // no assignee given: fall back to the member marked as checked
                    if(member.getBoolean("checked")) {
                        member.put("x-client-member-check", true);
                        bindMember(member);
                    } else {
                        member.put("x-client-member-check", false);
                    }
                }

            }
            // The adapter and both click listeners exist only when there are members; selectMember
            // relies on memberAdapter and is reached only through this adapter's item clicks.
            memberAdapter = new MemberAdapter(memberList);
            assigneeListView.setAdapter(memberAdapter);
            assigneeListView.setOnClickListener(new MemberClickListener(this));
            assigneeListView.setOnItemClickListener(memberAdapter);
        }
    }

    /**
     * Copies the picked value into the priority tag, then toggles that tag: if it was already
     * active, this closes it.
     */
    @Override
    public void onPriorityPicked(TagPriorityPickView pickView, int priority) {
        priorityView.setPriority(priority);
        onTagSelected(priorityView);
    }

    /**
     * Any active view is first deactivated. Tapping a different view makes it the active one.
     * Tapping the active view again leaves none active. The keyboard stays up only when the type
     * view is activated.
     */
    @Override
    public void onTagSelected(TagStateView selectedView) {
        if (selectedTagView != null) {
            selectedTagView.deactivate();
        }
        if (selectedTagView != selectedView) {
            selectedTagView = selectedView;
            selectedTagView.activate();
            if (selectedTagView != typeView) {
                host.hideKeyboard();
            }
        } else {
            selectedTagView = null;
        }
    }

    private void selectMember(Storage member) {
        // only the chosen member stays marked as checked
        for (int i = 0; i < memberList.length(); i++) {
            Storage temp = memberList.get(i);
            temp.put("x-client-member-check", temp.getString("id").equals(member.getString("id")));
        }

        // Redraws the rows so that the check marks match the new flags.
        memberAdapter.notifyDataSetChanged();

        // Toggles the assignee tag: if it was the active one, this closes it and the member list
        // with it.
        onTagSelected(assigneeView);

        bindMember(member);
    }

    /**
     * Sets the badge's avatar, its nickname title and its assignee id; submit later reads that id
     * back through getAssignee.
     */
    private void bindMember(Storage member) {
        CachedHttpClient.loadImage(assigneeView.getLeftImage(), BtgUtils.getMemberIconUrl(member.getString("avatar"), assigneeIconSize));
        assigneeView.setTitle(member.getString("nickname"));
        assigneeView.setAssignee(member.getString("id"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard, using the description field's window token, so it does not stay
        // open after the screen is gone.
        InputMethodManager imm = (InputMethodManager) getHostContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(descriptionText.getWindowToken(), 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePage();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePage();
    }

    final void cancel() {
        host.popTopFragment();
    }

    /**
     * Nothing happens on an empty or whitespace-only description; for example, "   " trims to
     * length 0, so the editor stays open.
     */
    final void submit() {
        String des = descriptionText.getText().toString();
        if (TextUtils.isEmpty(des) || des.trim().length() == 0) {
            return;
        }

        Bundle data = new Bundle();

        data.putInt("type", typeView.getType());
        data.putInt("priority", priorityView.getPriority());
        data.putString("assignee", assigneeView.getAssignee());
        data.putString("des", des);

        // The record carries the bundle back to the caller under this fragment's requestCode.
        FragmentRecord fragmentRecord = FragmentRecord.create(this, null, data, requestCode, false);
        fragmentRecord.flags = 200;

        host.popFragment(fragmentRecord);
    }

    /**
     * Supplies the member rows and handles taps on them, reading and changing the same Storage as
     * the fragment.
     */
    class MemberAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        private Storage memebers;

        public MemberAdapter(Storage members) {
            this.memebers = members;
        }

        public Storage getMember(int position) {
            // Returns null when there is no member list, and getCount then reports 0 rows.
            return memebers == null ? null : memebers.get(position);
        }

        @Override
        public int getCount() {
            return memebers == null ? 0 : memebers.length();
        }

        @Override
        public Object getItem(int position) {
            return getMember(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Storage member = getMember(position);
            MemberViewHolder viewHolder = null;
            // Rows are inflated once and reused later; the holder saves repeated findViewById
            // calls on reuse.
            if (convertView == null) {
                convertView = View.inflate(getHostContext(), R.layout.btg_view_member, null);
                viewHolder = new MemberViewHolder();
                viewHolder.avatarImage = (CircleImageView) convertView.findViewById(R.id.iconImage);
                viewHolder.checkedImage = (ImageView) convertView.findViewById(R.id.checkedImage);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.nameText);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (MemberViewHolder) convertView.getTag();
            }

            viewHolder.nameText.setText(member.getString("nickname"));

            // INVISIBLE rather than GONE, so checked and unchecked rows keep the same layout.
            viewHolder.checkedImage.setVisibility(member.getBoolean("x-client-member-check") ? View.VISIBLE : View.INVISIBLE);

            CachedHttpClient.loadImage(viewHolder.avatarImage, BtgUtils.getMemberIconUrl(member.getString("avatar"), memberIconSize));

            return convertView;
        }

        private class MemberViewHolder {
            CircleImageView avatarImage;
            ImageView checkedImage;
            TextView nameText;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Storage member = getMember(position);
            selectMember(member);
        }
    }
}
