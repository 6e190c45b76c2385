/*
 * Handles the single-amusement response for ClassAmusementDetailActivity. A non-empty response
 * replaces the activity's amusement and amusementId, then binds the header; when this callback was
 * built with refresh set to true, it also refreshes. Errors only log and show a refresh-error
 * toast, and the current amusement is kept.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetAmusementRsp;

class ClassAmusementDetailCallback implements RequestManager.ResultCallback<GetAmusementRsp> {
	final ClassAmusementDetailActivity activity;
	final boolean refresh;

	ClassAmusementDetailCallback(ClassAmusementDetailActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(GetAmusementRsp rsp) {
		AppLogger.debug(ClassAmusementDetailActivity.LOG_TAG, "getAmusement success " + rsp);
		if (!StringUtils.isEmpty(rsp)) {
			activity.amusement = rsp.amusement;
			// The id is taken from the returned amusement, so it follows what the server sent.
			activity.amusementId = activity.amusement.getActId();
			if (refresh) {
				activity.bindHeaderAndRefresh();
			} else {
				activity.bindHeaderData();
			}
		}
	}

	@Override
	public void onError(String errMsg, int retCode) {
		AppLogger.debug(ClassAmusementDetailActivity.LOG_TAG, "getAmusement error, retCode:" + retCode);
		ToastUtil.showToast(R.string.feed_refresh_error);
	}
}
