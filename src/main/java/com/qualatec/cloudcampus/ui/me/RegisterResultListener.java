/*
 * Handles the outcome of the registration call. Success dismisses the progress dialog, restarts at
 * the splash screen and finishes this activity. Failure clears the code and password fields and
 * shows the error in a dialog.
 */
package com.qualatec.cloudcampus.ui.me;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.util.ResourceUtils;
import com.qualatec.twlogin.ITWLoginListener;

class RegisterResultListener implements ITWLoginListener {
    final RegisterActivty activity;

    RegisterResultListener(RegisterActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.dismissProgressDialog();
        activity.restartToSplash();
        activity.finish();
    }

    @Override
    public void onFailure(final int retCode, final String errMsg) {
        activity.dismissProgressDialog();
        activity.mValidateNumber.setText("");
        activity.mPassword.setText("");

        String errorString = errMsg;
        // An empty server message is swapped for the error_account_permission string, so the
        // dialog does not show an empty text.
        if (errMsg.equals("")) {
            errorString = ResourceUtils.getString(R.string.error_account_permission);
        }
        DialogUtils.showDialog(activity, null, errorString);
    }
}
