/*
 * Dialog button handler that takes the text typed into the given EditText, trims the whitespace
 * around it and sets it as the backend server address, whichever button was pressed.
 */
package com.qualatec.cloudcampus.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.qualatec.cloudcampus.net.BackendConfig;

class CustomEnvConfirmListener implements DialogInterface.OnClickListener {

  final LoginActivity activity;

  final EditText input;

  CustomEnvConfirmListener(LoginActivity activity, EditText input) {
    this.activity = activity;
    this.input = input;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    BackendConfig.setServerAddress(input.getText().toString().trim());
  }
}
