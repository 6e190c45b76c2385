/*
 * Receives the user's amusement list response for ClassAmusementActivity. On success it stores the
 * paging context on the activity and saves it through CommonPageContextBean under the "amusement"
 * key. It drops entries whose actId is 0, converts the rest to AmusementBean, and passes them with
 * hasMore to the paging callback. On error it shows a toast and stops the list's refresh and
 * load-more indicators.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.module.feed.bean.AmusementBean;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.Amusement;
import com.qualatec.thrift.cloudcampus.GetMyAmusementListRsp;

import java.util.ArrayList;
import java.util.List;

class ClassAmusementCallback implements RequestManager.ResultCallback<GetMyAmusementListRsp> {
	final ClassAmusementActivity activity;
	final PagingController.PageCallback dataCallback;

	ClassAmusementCallback(ClassAmusementActivity activity, PagingController.PageCallback dataCallback) {
		this.activity = activity;
		this.dataCallback = dataCallback;
	}

	@Override
	public void onSuccess(GetMyAmusementListRsp rsp) {
		AppLogger.debug(ClassAmusementActivity.LOG_TAG, "response success");
		// A null response or empty list ends the request through dataCallback.onFailure(). The page
		// context is not saved and updateEmptyView does not run.
		if (StringUtils.isEmpty(rsp) || StringUtils.isEmpty((Object) rsp.amusementList)) {
			AppLogger.debug(ClassAmusementActivity.LOG_TAG, "response info is null ");
			dataCallback.onFailure();
			return;
		}
		activity.pageContext = rsp.context;
		CommonPageContextBean.savePageContext("amusement", activity.pageContext);
		List<Amusement> amusementList = new ArrayList<Amusement>();
		// Entries with actId 0 are dropped before conversion. If every entry is dropped, an empty
		// list still reaches dataCallback.onSuccess rather than onFailure: three entries that all
		// have actId 0 give zero items.
		for (Amusement amusement : rsp.amusementList) {
			if(amusement.actId!=0)
				amusementList.add(amusement);
		}
		List<AmusementBean> itemList = AmusementBean.fromAmusements(amusementList);
		dataCallback.onSuccess(itemList, rsp.hasMore);
		activity.updateEmptyView();
	}

	@Override
	public void onError(String errMsg, int retCode) {
		ToastUtil.showToast("msg: " + errMsg + " retCode:" + retCode);
		AppLogger.debug(ClassAmusementActivity.LOG_TAG, "onError retCode: " + retCode);
		activity.mXListView.stopRefresh();
		activity.mXListView.stopLoadMore();
		// updateEmptyView runs after success and after errors.
		activity.updateEmptyView();
	}
}
