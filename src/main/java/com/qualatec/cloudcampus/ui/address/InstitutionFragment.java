/*
 * Shows the institution page of the address book. init sets up the list in the shared contacts
 * layout and adds a bind-phone header when the account has no bound phone. It then loads the group
 * names and asks ConfigUpdater to update the address book. When that update succeeds,
 * AddressBookUpdateListener calls loadInstitutions again, so the names load once before the update
 * and once after it. Loaded names reach showInstitutions through InstitutionLoadAction, and
 * failures reach showEmptyView through InstitutionErrorAction.
 */
package com.qualatec.cloudcampus.ui.address;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.ConfigUpdater;
import com.qualatec.cloudcampus.account.config.type.AddressBookManager;
import com.qualatec.cloudcampus.module.behavior.pages.BasePage;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.util.ArrayList;
import java.util.List;

public class InstitutionFragment extends BasePage<AddressHomeActivity>{
    private static final String TAG = InstitutionFragment.class.getSimpleName();
    /**
     * Shared with the adapter; showInstitutions refills it in place rather than replacing it.
     */
    private List<String> institutions;
    private XListView listView;
    private TextView emptyView;
    private InstitutionAdapter adapter;

    public InstitutionFragment(Context context, int pageID) {
        super(context, pageID);
    }

    @Override
    public View createView() {
        return View.inflate(activity, R.layout.address_contacts_record, null);
    }

    @Override
    public void init() {
        institutions = new ArrayList<>();
        listView = (XListView) view.findViewById(R.id.contacts_list);
        emptyView = (TextView) view.findViewById(R.id.contacts_empty_image_view);
        // The layout is shared with the contacts page, so the empty text is set here to the
        // no-contacts string.
        emptyView.setText(context.getString(R.string.no_contacts));
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);

        adapter = new InstitutionAdapter(activity, R.layout.item_address_book_institution,
                institutions);

        // The bound-phone check runs only in init, so binding a phone later does not remove the
        // header until the page is built again.
        if (!AccountManager.getInstance().isPhoneBound()) {
            View header = View.inflate(activity, R.layout.unbind_phone_bar, null);
            listView.addHeaderView(header);
            header.setOnClickListener(new BindPhoneClickListener(this));
        }

        listView.setAdapter(adapter);
        loadInstitutions();

        // Runs after the first load; a successful update triggers a second loadInstitutions
        // through AddressBookUpdateListener.
        ConfigUpdater.getInstance().updateType(UpdateType.UpdateAddressBook,
                new AddressBookUpdateListener(this));
    }

    public void loadInstitutions() {
        AddressBookManager.getInstance().observeGroupNames()
                .subscribe(new InstitutionLoadAction(this), new InstitutionErrorAction(this));
    }

    /**
     * Replaces the rows with the given group names; an empty list leaves the list visible but
     * empty, since only errors show the empty view.
     */
    final void showInstitutions(List<String> contacts) {
        emptyView.setVisibility(View.GONE);
        this.institutions.clear();
        this.institutions.addAll(contacts);
        listView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    final void showEmptyView() {
        AppLogger.debug(TAG, "showEmptyView");
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    protected class InstitutionAdapter extends SingleLayoutListAdapter<String>{
        // Lets the item click listener reach the owning page
        final InstitutionFragment fragment = InstitutionFragment.this;

        public InstitutionAdapter(Context context, int itemLayoutRes, List<String> items) {
            super(context, itemLayoutRes, items);
        }

        @Override
        protected void convert(ViewHolder viewHolder, String unitName) {
            viewHolder.setText(R.id.item_institution_name, unitName);
            viewHolder.setOnClickListener(R.id.item_institution_layout, new InstitutionClickListener(this, unitName));
        }
    }
}
