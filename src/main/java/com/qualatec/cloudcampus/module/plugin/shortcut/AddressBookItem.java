/*
 * Shortcut for the address book: opening it sends the address report event and starts
 * AddressHomeActivity.
 */
package com.qualatec.cloudcampus.module.plugin.shortcut;

import android.content.Context;
import android.content.Intent;

import com.qualatec.cloudcampus.module.plugin.HomepageResources;
import com.qualatec.cloudcampus.module.plugin.MainPluginBean;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.ui.address.AddressHomeActivity;

public class AddressBookItem extends PluginItem {

    public AddressBookItem(MainPluginBean pluginBean) {
        super(pluginBean);
        // getHomepageIcon matches no case for "main.addressbook", so this resolves to its
        // fallback, R.drawable.ic_curriculum.
        iconRes = HomepageResources.getHomepageIcon("main.addressbook");
    }

    @Override
    public void open(Context context) {
        ReportEvent.MINE_PAGE_ITEM_ADDRESS.sendEvent();
        Intent i = new Intent(context, AddressHomeActivity.class);
        context.startActivity(i);
    }
}
