/*
 * Sends a debounced tap on the feedback entry to TripUserFragment.feedback(view).
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class FeedbackClickListener extends DebouncingOnClickListener {
	final TripUserFragment fragment;

	FeedbackClickListener(TripUserFragment$$ViewBinder binder, TripUserFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
		// Nuwa hotfix class reference
		Class<Hack> hack = Hack.class;
	}

	final TripUserFragment$$ViewBinder binder;

	@Override
	public void doClick(View view) {
		fragment.feedback(view);
	}

}
