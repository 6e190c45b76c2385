/*
 * Shows the contacts of one group, named by the groupName intent extra, as a sorted list. A letter
 * header row goes before each run of names that share an initial, and the list also has a pinned
 * header and a side index bar. initData creates the shared lists, and initViews builds the adapter
 * and index bar on them. initViews then loads the group from AddressBookManager and passes it to
 * groupByInitial, which refills the lists in place and notifies the adapter. Header rows are
 * PersonBean objects whose name and pinYinName are the initial letter, and sectionPositions
 * records their indexes.
 */
package com.qualatec.cloudcampus.ui.me;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.config.type.AddressBookManager;
import com.qualatec.cloudcampus.account.config.type.PersonBean;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.ui.IntentLauncher;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.adapter.BaseListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.cloudcampus.view.listfilter.IndexBarView;
import com.qualatec.cloudcampus.view.listfilter.PinnedHeaderListView;
import com.qualatec.thrift.cloudcampus.UpdateType;

import com.qualatec.appframework.log.AppLogger;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 通讯录
 */
public class AddressListActivity extends TitleBarActivity {

	private static final String TAG = AddressListActivity.class.getSimpleName();
	@Bind(R.id.list_address)
	PinnedHeaderListView mPinnedList;
	@Bind(R.id.ll_address_isEmpty)
	View emptyView;
	private AddressListAdapter adapter;
	// 分组标记位置。
	private ArrayList<Integer> sectionPositions;

	private IndexBarView indexBar;
	private ArrayList<PersonBean> persons;
	private String groupName;
	private ArrayList<String> displayNames;

	@Override
	public void initData(Bundle savedInstanceState) {
		// These same list objects go to the adapter and the index bar in setUpPinnedListAndIndexBar, so
		// groupByInitial fills them in place and never replaces them.
		sectionPositions = new ArrayList<Integer>();
		persons = new ArrayList<PersonBean>();
		displayNames = new ArrayList<String>();
		// May be null; in that case initViews skips loading and the list stays empty.
		groupName = getIntent().getStringExtra("groupName");
	}

	@Override
	public void onTitleBarCreated() {
		showBackButton();
		setTitleText(groupName);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_address;
	}

	@Override
	public void initViews() {
		setUpPinnedListAndIndexBar();

		if (groupName != null) {
			List<PersonBean> tempList = AddressBookManager.getInstance()
					.getPersonsInGroup(groupName);
			AppLogger.debug(tempList.toString());
			groupByInitial(tempList);
		}
	}

	/**
	 * 按拼音首字母排序分组，并在每组前插入标题项
	 */
	public void groupByInitial(List<PersonBean> tempList) {
		// Clearing first means a repeat call starts from the new data rather than appending to old
		// rows.
		persons.clear();
		sectionPositions.clear();
		persons.addAll(tempList);

		// Order comes from String.compareTo on each person's spell field, so it follows character
		// codes; for example, "Zhang" sorts before "li" because 'Z' is below 'l'.
		Collections.sort(persons, new PinyinComparator());
		for (int i = 0; i < persons.size(); i++) {
			if (persons.get(i).name == null || "".equals(persons.get(i).name)) {
				persons.remove(i);
				// Stepping i back re-checks the element that slid into slot i, so consecutive
				// nameless entries are all removed.
				i--;
			}
		}
		// With an empty start, the first person gets a header unless its pinYinName is empty;
		// leading entries with no initial then sit before the first header.
		String old_section = "";
		// j counts the headers inserted so far, so get(i + j) finds the i-th person after those
		// insertions, while len keeps the person count. For [Li, Liu, Wang] the result is [L, Li,
		// Liu, W, Wang] with sectionPositions [0, 3].
		int j = 0;
		for (int i = 0, len = persons.size(); i < len; i++) {
			String new_section = "";
			// pinYinName must be non-null for every remaining person, since its length is read
			// directly.
			String sortstr = persons.get(i + j).pinYinName;
			if (sortstr.length() > 0) {
				// Locale.US keeps upper-casing independent of the device locale, so a letter such
				// as i always becomes I.
				new_section = sortstr.substring(0, 1).toUpperCase(Locale.US);
			}
			// When displayNames starts empty, this name lands at index i + j, and a header
			// inserted below at that same index goes just before it.
			displayNames.add(persons.get(i + j).name);
			if (!old_section.equals(new_section)) {
				// 添加新的项
				PersonBean p = new PersonBean();
				p.name = new_section;
				p.pinYinName = new_section;
				persons.add(i + j, p);
				old_section = new_section;
				// indexOf returns the first element equal to p; that is i + j, where p was just
				// inserted, unless an earlier element compares equal.
				sectionPositions.add(persons.indexOf(p));
				displayNames.add(i + j, p.name);
				j++;
			}
		}
		// The adapter must already exist, so setUpPinnedListAndIndexBar runs first in initViews.
		adapter.notifyDataSetChanged();
	}

	private void setUpPinnedListAndIndexBar() {

		adapter = new AddressListAdapter(this, persons, sectionPositions);
		mPinnedList.setAdapter(adapter);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// listview顶部固定的部分。
		View header = inflater.inflate(R.layout.pager_behavior_nav,
				mPinnedList, false);
		// The pinned header uses the same layout as the adapter's header rows; bindPinnedHeader
		// writes the current section letter into it.
		mPinnedList.setPinnedHeaderView(header);

		// 索引栏。
		indexBar = (IndexBarView) inflater.inflate(R.layout.indexbar_view,
				mPinnedList, false);
		// The index bar reads the same displayNames and sectionPositions lists that groupByInitial
		// fills later.
		indexBar.setData(mPinnedList, displayNames, sectionPositions);
		mPinnedList.setIndexBarView(indexBar);

		// 显示首字母指示的textview
		View previewTv = inflater.inflate(R.layout.indexbar_preview_view,
				mPinnedList, false);
		mPinnedList.setPreviewView(previewTv);

		// The adapter also receives the list's scroll events.
		mPinnedList.setOnScrollListener(adapter);

		mPinnedList.setDivider(null);
	}

	/**
	 * 进入用户资料页并上报点击事件
	 * 
	 * @param userId
	 *            用户id
	 */
	void openPersonDetail(String userId) {

		IntentLauncher.enterUserProfile(this,userId);
		ReportEvent.ADDRESS_ITEM_AVATAR.sendEvent();
	}

	@Override
	public List<UpdateType> getRequiredConfigs() {
		List<UpdateType> list = new ArrayList<>();
		list.add(UpdateType.UpdateAddressBook);
		return list;
	}

	class AddressListAdapter extends BaseListAdapter<PersonBean> {
		final AddressListActivity activity = AddressListActivity.this;

		public AddressListAdapter(Context context, List<PersonBean> list,
				ArrayList<Integer> sectionPositions) {
			super(context, list, sectionPositions);
		}

		@Override
		protected int getItemLayoutId() {
			return R.layout.item_address_list;
		}

		@Override
		protected int getHeaderLayoutId() {
			return R.layout.pager_behavior_nav;
		}

		/**
		 * Takes the upper-cased first letter of the row's pinYinName and returns the index of the
		 * first row whose name equals it. It returns 0 when the row's name or pinYinName is empty
		 * or when nothing matches. With [L, Li, Liu, W, Wang], position 2 gives 0 and position 4
		 * gives 3, and a header row maps to its own index.
		 */
		@Override
		protected int getSectionPosition(int pos) {

			String section = "";
			if (StringUtils.isNotEmpty(this.dataList.get(pos).name)
					&& StringUtils.isNotEmpty(this.dataList.get(pos).pinYinName)) {
				section = this.dataList.get(pos).pinYinName.substring(0, 1)
						.toUpperCase(Locale.US);
				for (PersonBean p : dataList) {
					if (p.name.equals(section)) {
						return this.dataList.indexOf(p);
					}
				}
			}
			return 0;
		}

		@Override
		public void bindPinnedHeader(View v, int pos) {
			// Copies the letter of the section containing pos into the pinned header's text view.
			PersonBean p = (PersonBean) getItem(getSectionPosition(pos));
			((TextView) v).setText(p.name);
		}

		@Override
		protected void convert(ViewHolder holder, PersonBean item) {
			int itemViewType = getItemViewType(holder.getPosition());
			// View type 0 is a person row that gets name, click and phone handling; any other type
			// is a header row that only shows its letter.
			if (itemViewType == 0) {

				TextView phone=(TextView) holder.getView(R.id.item_address_list_phone_icon);
				holder.setText(R.id.tv_address_name, item.name);
				holder.setOnClickListener(R.id.rl_address_name, new AddressItemClickListener(this,item));
				// Rows are recycled, so each branch sets the icon, text and listener, and a row
				// never keeps the phone action or the placeholder text from a previous person.
				if (StringUtils.isEmpty(item.tel)) {
					phone.setCompoundDrawables(null,null,null,null);
					phone.setText( "尚未绑定手机号");
					phone.setOnClickListener(null);

				} else {
					holder.setOnClickListener(R.id.item_address_list_phone_icon,new PhoneIconClickListener(this,item));
					// The WithIntrinsicBounds variant sizes the icon from the drawable itself; the
					// plain setCompoundDrawables is used above only to clear the icons.
					phone.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.ic_contact),null);
					phone.setText("");
				}

			} else {
				holder.setText(R.id.row_title, item.name);
			}
		}
	}


	/**
	 * Uses raw types and casts both arguments, so the sorted list must hold only PersonBean
	 * objects with non-null spell values.
	 */
	private class PinyinComparator implements Comparator {

		private Comparator collator = Collator.getInstance(Locale.CHINA);

		@Override
		public int compare(Object o1, Object o2) {
			PersonBean p1 = (PersonBean) o1;
			PersonBean p2 = (PersonBean) o2;
			return compareBySpell(p1, p2);
		}

		public int compareBySpell(PersonBean p1, PersonBean p2) {

			return p1.spell.compareTo(p2.spell);

		}
	}
}
