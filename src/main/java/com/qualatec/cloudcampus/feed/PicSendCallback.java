/*
 * Listens for the result of one picture upload, writes into its FeedPostPresenter's shared fields,
 * and passes control back through the presenter's handler, so the next step runs on the handler's
 * thread and not on the thread that reports the upload.
 */
package com.qualatec.cloudcampus.feed;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.manger.ImageUploadManager;

/**
 * Result of one picture upload in the post chain: the uploaded address is kept and the loop goes
 * on with the next picture; a failed upload ends the chain with an error.
 */
class PicSendCallback implements ImageUploadManager.UploadCallback {

    final FeedPostPresenter presenter;

    PicSendCallback(FeedPostPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String url) {
        // Each success adds one address and advances picIndex by one, both before the handler is
        // told, so the list and the index stay in step when MSG_PIC_DONE is handled.
        presenter.uploadedPaths.add(url);
        presenter.picIndex++;
        presenter.handler.sendEmptyMessage(FeedPostPresenter.MSG_PIC_DONE);
    }

    @Override
    public void onComplete(ClientException clientException, ServiceException serviceException) {
        // Nothing is added or counted here, so picIndex still points at the failed picture;
        // MSG_ERROR carries no text in msg.obj.
        AppLogger.debug(FeedPostPresenter.TAG, "upload picture failed: " + clientException + ", "
                + serviceException);
        presenter.handler.sendEmptyMessage(FeedPostPresenter.MSG_ERROR);
    }
}
