/*
 * Sends a debounced tap to UploadAvatarActivity.chooseAvator(view), which starts choosing an
 * avatar image.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class ChooseAvatarClickListener extends DebouncingOnClickListener {
	final UploadAvatarActivity$$ViewBinder binder;
	final UploadAvatarActivity activity;

	ChooseAvatarClickListener(UploadAvatarActivity$$ViewBinder binder,
			UploadAvatarActivity activity) {
		this.binder = binder;
		this.activity = activity;
		// Nuwa hotfix class reference
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void doClick(View view) {
		activity.chooseAvator(view);
	}

}
