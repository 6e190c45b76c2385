/*
 * Small view helpers: deferring a touch-area change through the parent view's message queue,
 * appending underlined text, and merging a page of results into an XListView's backing list.
 */
package com.qualatec.cloudcampus.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.listview.XListView;

import java.util.List;

public class ViewUtils {

    public static void postFrame(View view, final int expandTouchWidth, final int expandTouchHeight, final int expandTouchWidthHalf, final int expandTouchHeightHalf) {
        // The parent must be a View; getParent() returning null or a non-View ViewParent fails
        // here.
        final View parent = (View) view.getParent();
        parent.post(new TouchAreaExpander(view, expandTouchWidth, expandTouchHeight, expandTouchWidthHalf, expandTouchHeightHalf));
    }

    public static void appendUnderlined(TextView target, String str) {
        SpannableString spannableString = new SpannableString(str);
        // INCLUSIVE_EXCLUSIVE extends the underline to text inserted at its start but not at its
        // end.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        target.append(spannableString);
    }


    /**
     * 刷新数据列用
     */
    public static <T> void refreshList(XListView xListView, BaseAdapter adapter, long lastId, List<T> data, List<T> old) {
        // Ends both refresh and load-more indicators before the list changes, whichever one
        // started the request.
        xListView.stopRefresh();
        xListView.stopLoadMore();
        // lastId of 1 marks a first-page load, so existing rows are replaced. Any other value
        // appends the new page after them.
        if (lastId == 1L) {
            data.clear();
        }
        data.addAll(old);
        adapter.notifyDataSetChanged();
        // Loading more stays enabled only when a full page of 20 or more arrived. For example, 15
        // new items disable pull-to-load, since a short page is treated as the end.
        if (old.size() >= 20) {
            xListView.setPullLoadEnable(true);
        } else {
            xListView.setPullLoadEnable(false);
        }
    }



    /**
     * 刷新数据列用
     */
    public static <T> void refreshList(XListView xListView, SingleLayoutListAdapter<T> adapter, long lastId, List<T> data, List<T> old) {
        // Same steps as the BaseAdapter overload, for SingleLayoutListAdapter.
        xListView.stopRefresh();
        xListView.stopLoadMore();
        // Here too, a lastId of 1 clears the old rows, and any other value appends the new page.
        if (lastId == 1L) {
            data.clear();
        }
        data.addAll(old);
        adapter.notifyDataSetChanged();
        // The same 20-item page rule decides whether pull-to-load stays on.
        if (old.size() >= 20) {
            xListView.setPullLoadEnable(true);
        } else {
            xListView.setPullLoadEnable(false);
        }
    }


}
