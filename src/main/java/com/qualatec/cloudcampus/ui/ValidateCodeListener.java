/*
 * Receives the result of the validation picture request: a successful result is cast to Bitmap
 * and, if non-null, shown in the code image view, while a failure shows its message in a short
 * toast.
 */
package com.qualatec.cloudcampus.ui;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.qualatec.twlogin.ITWLoginListener;

class ValidateCodeListener implements ITWLoginListener {

  final LoginActivity activity;

  ValidateCodeListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(Object obj) {
    Bitmap bitmap = (Bitmap) obj;
    if (bitmap != null){
      activity.mValidateCodeImgView.setImageBitmap(bitmap);
    }
  }

  @Override public void onFailure(int retCode, String msg) {
    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
  }
}
