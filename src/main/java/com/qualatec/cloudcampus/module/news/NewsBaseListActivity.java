/*
 * Shared base for news list screens that page entities of type T through PagingController. The
 * subclass supplies the entity class, how a row is bound, and how a page is fetched from the
 * server. This class stores fetched pages in the local table for that class and serves them back
 * by total count and by pages ordered on the "time" column. initData creates the item list before
 * initViews hands that same list to the adapter and the controller, so all three see the same
 * items.
 */
package com.qualatec.cloudcampus.module.news;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.data.CampusDataStore;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.CenteredImageSpan;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.common.CommonPageContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:    新闻列表的公共基类
 */
public abstract class NewsBaseListActivity<T> extends TitleBarActivity implements PagingController.DataSource<T> {


    /**
     * One list instance is shared by the adapter and the paging controller; it is created in
     * initData, so initViews must run after it.
     */
    protected List<T> items;
    protected SingleLayoutListAdapter<T> adapter;

    @Bind(R.id.news_list)
    protected XListView mXListView;

    @Bind(R.id.news_empty_layout)
    protected FrameLayout emptyLayout;

    protected String title;

    protected abstract void bindItem(ViewHolder viewHolder, T t);

    protected abstract Class<T> getEntityClass();

    protected CommonPageContext pageContext = null;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        items = new ArrayList<>();
    }

    PagingController<T>        listHelper;

    @Override
    public void initViews() {
        adapter = new NewsListAdapter(this, this, R.layout.item_news_layout, items);
        emptyLayout.setVisibility(View.GONE);
        mXListView.setAdapter(adapter);
        // The controller attaches the list's refresh listener, so it must exist before the first
        // refresh is started.
        listHelper = new PagingController<>(this, mXListView, adapter, items);
        mXListView.startRefresh();
    }

    /**
     * Returns the title with its last character covered by the vote icon span; for a
     * five-character title the span covers indexes 4 to 5. A null or empty title is returned
     * unchanged. The bounds use the drawable's intrinsic size so the span has a size to lay out.
     */
    protected CharSequence withVoteIcon(String title) {

        if (!StringUtils.isEmpty(title)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(title);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_vote);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
            ssb.setSpan(imageSpan, title.length() - "1".length(), title.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ssb;
        }

        return title;
    }

    @Override
    public int getTotalCount() {
        return CampusDataStore.getInstance().countTable(getEntityClass());
    }

    @Override
    public List<T> getPage(long pivot, long count) {
        return CampusDataStore.getInstance().queryTablePage(getEntityClass(), "time", pivot, count);
    }

    /**
     * A refresh replaces the whole cached table for the entity class, while appendData below adds
     * a page without clearing anything.
     */
    @Override
    public void replaceData(List<T> datas) {
        CampusDataStore.getInstance().clearTable(getEntityClass());
        CampusDataStore.getInstance().saveAllOfClass(datas, getEntityClass());
    }

    /** 设置empty layout 显示 */
    public void updateEmptyLayout() {
        if (StringUtils.isNotEmpty(items)) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void appendData(List<T> datas) {
        CampusDataStore.getInstance().saveAllOfClass(datas, getEntityClass());
    }
}
