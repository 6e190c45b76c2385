/*
 * Pushes the activity's currentChart, serialized to JSON by Gson, into the web view by calling the
 * page's updateChat JavaScript function.
 */
package com.qualatec.cloudcampus.module.homework;

import com.google.gson.Gson;

class UpdateChatRunnable implements Runnable {
	final HomeworkCountActiviy activity;

	UpdateChatRunnable(HomeworkCountActiviy activity) {
		this.activity = activity;
	}

	public void run() {
		activity.webView.loadUrl("javascript:updateChat(" + new Gson().toJson(activity.currentChart) + ")");
	}
}
