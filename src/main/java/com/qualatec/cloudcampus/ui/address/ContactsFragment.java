/*
 * Shows the recent-contacts page. init finds the list and empty view in the inflated layout, binds
 * an adapter over the contacts list and starts the first query. loadContacts subscribes to
 * ContactsManager's query, sending results through ContactsLoadAction to showContacts and errors
 * through ContactsErrorAction to showEmptyView. Each row shows a name and a formatted time, with
 * one tap target for calling and another for opening the profile.
 */
package com.qualatec.cloudcampus.ui.address;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.behavior.pages.BasePage;
import com.qualatec.cloudcampus.ui.address.bean.ContactsBean;
import com.qualatec.cloudcampus.ui.address.contacts.ContactsManager;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.cloudcampus.view.listview.XListView;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends BasePage<AddressHomeActivity>{
    static final String TAG = ContactsFragment.class.getSimpleName();
    /**
     * Shared with the adapter; showContacts refills this same instance in place, so the adapter
     * keeps seeing the current data.
     */
    private ArrayList<ContactsBean> contacts;
    private XListView listView;
    private TextView emptyView;
    private ContactsAdapter adapter;

    public ContactsFragment(Context context, int pageID) {
        super(context, pageID);
    }

    @Override
    public View createView() {
        return View.inflate(activity, R.layout.address_contacts_record, null);
    }

    @Override
    public void init() {
        contacts = new ArrayList<>();
        listView = (XListView) view.findViewById(R.id.contacts_list);
        emptyView = (TextView) view.findViewById(R.id.contacts_empty_image_view);
        // Both pull gestures are turned off, so the list only changes when loadContacts runs.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        adapter = new ContactsAdapter(activity, R.layout.item_contacts_layout, contacts);
        listView.setAdapter(adapter);
        // First load; AddressHomeActivity.onResume calls loadContacts again each time the screen
        // resumes.
        loadContacts();
    }

    public void loadContacts() {
        // Each call makes a new subscription, and none is kept or cancelled here.
        ContactsManager.getInstance().queryAllContacts().subscribe(new ContactsLoadAction(this), new ContactsErrorAction(this));
    }

    protected void showContacts(List<ContactsBean> contacts) {
        // Clearing and then adding replaces the rows; an empty result gives an empty list, not the
        // empty view, which only the error path shows.
        this.contacts.clear();
        this.contacts.addAll(contacts);
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    final void showEmptyView() {
        AppLogger.debug(TAG, "showEmptyView");
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    protected class ContactsAdapter extends SingleLayoutListAdapter<ContactsBean> {
        // Lets the item click listeners reach the owning page
        final ContactsFragment fragment = ContactsFragment.this;

        public ContactsAdapter(Context context, int itemLayoutRes, List<ContactsBean> items) {
            super(context, itemLayoutRes, items);
        }

        @Override
        protected void convert(ViewHolder viewHolder, ContactsBean contact) {
            viewHolder.setText(R.id.item_contacts_user_name, contact.userName);
            viewHolder.setText(R.id.item_contacts_call_time,
                    AppUserConfig.formatTime(contact.time / 1000l));
            // The icon dials the contact and the rest of the row opens the profile; fresh
            // listeners are created each time a row is bound.
            viewHolder.setOnClickListener(R.id.item_contact_icon, new ContactCallClickListener(this, contact));
            viewHolder.setOnClickListener(R.id.item_contact_layout, new ContactItemClickListener(this, contact));
        }
    }
}
