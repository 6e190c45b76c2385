/*
 * Turns the comment list's pull gestures into NewsCommentFragment loads by setting the fragment's
 * refreshing flag before each request.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import com.qualatec.cloudcampus.view.listview.XListView;

class CommentListViewListener implements XListView.RefreshListener {

    final NewsCommentFragment fragment;

    CommentListViewListener(NewsCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Refresh drops the paging cursor and sets refreshing, so the first page is requested and
        // onCommentsLoaded replaces the old rows.
        fragment.refreshing = true;
        fragment.pageContext = null;
        fragment.loadComments();
    }

    @Override
    public void onLoadMore() {
        // Load-more keeps pageContext, so the next page is requested and appended.
        fragment.refreshing = false;
        fragment.loadComments();
    }
}
