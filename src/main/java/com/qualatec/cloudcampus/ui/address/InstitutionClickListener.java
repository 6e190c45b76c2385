/*
 * Opens the address list when an institution row is tapped, passing the name that row was bound
 * with and the owning page's activity.
 */
package com.qualatec.cloudcampus.ui.address;

import android.view.View;

import com.qualatec.cloudcampus.ui.IntentLauncher;

class InstitutionClickListener implements View.OnClickListener {
    final InstitutionFragment.InstitutionAdapter adapter;
    final String name;

    InstitutionClickListener(InstitutionFragment.InstitutionAdapter adapter, String name) {
        this.adapter = adapter;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        IntentLauncher.enterAddressList(adapter.fragment.activity, name);
    }
}
