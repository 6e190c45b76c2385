/*
 * Copies the publish screen's edit text into activity.content on every change and sets
 * activity.sending to true; when a newline is typed at the very end, it appends a bullet and moves
 * the cursor to the end.
 */
package com.qualatec.cloudcampus.module.homework;

import android.text.Editable;
import android.text.TextWatcher;

class BulletTextWatcher implements TextWatcher {
	final HomeworkPublishActivity activity;

	BulletTextWatcher(HomeworkPublishActivity activity) {
		this.activity = activity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		int tlen = s.toString().length();
		activity.content = activity.contentEditText.getText().toString();
		// 在末尾换行时自动补上项目符号
		if (tlen > start && tlen == activity.contentEditText.getSelectionEnd() && s.toString().charAt(start) == '\n') {
			activity.content = s.toString() + "• ";
			activity.contentEditText.setText(activity.content);
			activity.contentEditText.setSelection(activity.content.length());
		}
		activity.sending = true;
	}

	public void afterTextChanged(Editable s) {
	}
}
