/*
 * Converts a receiver list response into group rows and replaces all stored groups with them. A
 * response with no organizations and no classes therefore clears every stored group.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.thrift.cloudcampus.GetReceiverListRsp;

import rx.functions.Action1;

class ReceiverListCallback implements Action1<GetReceiverListRsp>{

	final ReceiverListConfig owner;

	ReceiverListCallback(ReceiverListConfig owner) {
		this.owner = owner;
	}

	@Override
	public void call(GetReceiverListRsp getReceiverListRsp) {
		handleReceiverList(getReceiverListRsp);
	}

	public void handleReceiverList(GetReceiverListRsp rsp) {
		GroupCache.getInstance().saveGroups(GroupBean.fromReceiverList(rsp));
	}
}
