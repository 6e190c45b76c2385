/*
 * A LinearLayout with a four-column grid of topic circles. One item list is shared by the adapter
 * and the click handler. setItems refills that list in place and refreshes the grid. Taps are
 * passed on as the circle's Plugin to a listener registered with setOnItemClickListener.
 */
package com.qualatec.cloudcampus.module.feed.classfeed.banner.listener;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.adapter.TopicCircleAdapter;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.TopicCircleBean;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.thrift.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

public class TopicCircleView extends LinearLayout {

    private static final int COLUMNS = 4; //列数
    GridView gridView;
    SingleLayoutListAdapter<TopicCircleBean> adapter;
    /**
     * This list object is handed to the adapter and read by the click handler, so it must never be
     * reassigned, only mutated.
     */
    List<TopicCircleBean> items = new ArrayList<>();

    public TopicCircleView(Context context) {
        super(context);
        init(context);
    }

    public TopicCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TopicCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        View view = View.inflate(context, R.layout.fragment_class_feed_topic_circle, null);
        addView(view);

        gridView = (GridView)findViewById(R.id.gridView_topic_circle);
        gridView.setNumColumns(COLUMNS);

        // The adapter keeps a reference to items, which is why setItems can refresh the grid just
        // by changing the list's contents.
        adapter = new TopicCircleAdapter(context, R.layout.item_grid_shortcut, items);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new TopicCircleItemClickListener(this));
    }

    /**
     * Clearing and refilling keeps the same list instance, so the adapter and the click listener
     * see the new items without being rebuilt. Passing null would throw in addAll.
     */
    public void setItems(List<TopicCircleBean> items){
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public interface TopicCircleClickListener {
        void onTopicCircleClick(@NonNull Plugin plugin);
    }

    /**
     * Stays null until setOnItemClickListener is called, and taps are silently dropped until then.
     */
    TopicCircleClickListener clickListener;

    public void setOnItemClickListener(TopicCircleClickListener listener){
        clickListener = listener;
    }



}
