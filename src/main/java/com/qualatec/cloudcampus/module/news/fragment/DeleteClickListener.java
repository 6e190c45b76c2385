/*
 * Click handler for a comment's delete button that asks for confirmation before anything is sent.
 * The bound adapter and comment reach DeleteConfirmListener through this instance.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import android.view.View;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.thrift.cloudcampus.NewsCommentDetail;

class DeleteClickListener implements View.OnClickListener {

    final NewsCommentAdapter adapter;
    final NewsCommentDetail comment;

    DeleteClickListener(NewsCommentAdapter adapter, NewsCommentDetail comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // 弹出确认框
        if (adapter.fragment.getActivity() != null) {
            // Nothing is deleted here; only confirming the dialog triggers the server request.
            DialogUtils.showConfirmDialog(adapter.fragment.getActivity(), "确定删除吗?", new DeleteConfirmListener(this));
        }
    }

}
