/*
 * Opens the phone-binding screen when the unbound-phone header on the institution page is tapped,
 * using that page's activity and the fixed arguments true, false and null.
 */
package com.qualatec.cloudcampus.ui.address;

import android.view.View;

import com.qualatec.cloudcampus.ui.IntentLauncher;

class BindPhoneClickListener implements View.OnClickListener {
    final InstitutionFragment fragment;

    BindPhoneClickListener(InstitutionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IntentLauncher.enterBindingPhone(fragment.activity, true, false, null);
    }
}
