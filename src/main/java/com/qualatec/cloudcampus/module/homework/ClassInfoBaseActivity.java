/*
 * Abstract base for a title-bar screen that lists items of type T, with an empty placeholder.
 * initData creates the empty item list and a request id from the current user id. initViews asks
 * the subclass to fill that list through loadItems, then passes the list and this activity to a
 * DelegatingHomeworkAdapter and toggles the list against the empty view. Subclasses supply
 * loadItems and bindItem, and may override getStateText. The empty-state toggle reflects items
 * only at the moment updateEmptyView runs.
 */
package com.qualatec.cloudcampus.module.homework;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class ClassInfoBaseActivity<T> extends TitleBarActivity {

    protected ListView listView;
    protected FrameLayout emptyView;
    protected List<T> items;
    protected TextView stateView;
    public SingleLayoutListAdapter<T> adapter;
    protected String requestId;

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleRes(R.string.homework_count_right_title);
    }

    @Override
    public void initData(Bundle bundle) {
        requestId = String.valueOf(AppUserConfig.getUserId());
        items = new ArrayList<T>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_info;
    }

    @Override
    public void initViews() {
        stateView = (TextView)findViewById(R.id.class_info_state);
		stateView.setText(getStateText());
        emptyView = (FrameLayout) findViewById(R.id.empty_view_fl);
        // Fills items before the adapter is built, so the first draw sees the loaded data; items
        // is created in initData, so that must have run first.
        loadItems(items);
        adapter = new DelegatingHomeworkAdapter(this, this, R.layout.item_class_info, items);
        listView = (ListView) findViewById(R.id.behavior_class_info_list);
        listView.setAdapter(adapter);
        updateEmptyView();
    }

    /**
     * Returns an empty string by default; subclasses override it to fill the state line above the
     * list.
     */
    protected String getStateText() {
        return "";
    }

    public void updateEmptyView() {
        // Afterwards exactly one of emptyView and listView is visible: the list when items has
        // entries, the placeholder otherwise.
        if (StringUtils.isNotEmpty(items)) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

	protected abstract void bindItem(ViewHolder holder, T data);

    public abstract void loadItems(List<T> items);
}
