/*
 * Success handler for reporting a share to the server. It ignores the response and shows a fixed
 * success toast, leaving the share menu and detail screen untouched.
 */
package com.qualatec.cloudcampus.module.news;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.thrift.cloudcampus.PostNewsActionRsp;

import rx.functions.Action1;

class ShareSuccessAction implements Action1<PostNewsActionRsp>{
    private final NewsShareItemListener listener;

    ShareSuccessAction(NewsShareItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(PostNewsActionRsp postNewsActionRsp) {
        handleSuccess(postNewsActionRsp);
    }

    public void handleSuccess(final PostNewsActionRsp rsp) {
        ToastUtil.show((CharSequence) "分享成功");
    }
}
