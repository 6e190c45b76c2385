/*
 * Handles the confirm button of the custom environment dialog built in
 * LoginActivity.showCustomEnvDialog, passing the trimmed text of its input field to
 * BackendConfig.switchEnvironment.
 */
package com.qualatec.szyxy.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.qualatec.cloudcampus.net.BackendConfig;

class CustomEnvConfirmListener implements DialogInterface.OnClickListener {
    final EditText envInput;
    final LoginActivity activity;

    CustomEnvConfirmListener(LoginActivity loginActivity, EditText editText) {
        this.activity = loginActivity;
        this.envInput = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        BackendConfig.switchEnvironment(this.envInput.getText().toString().trim());
    }
}
