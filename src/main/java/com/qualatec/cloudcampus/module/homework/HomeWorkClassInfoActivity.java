/*
 * Shows how many homework items each class has, on top of ClassInfoBaseActivity. loadItems merges
 * a cached GetHomeworkCountListRsp with a fresh network request, both observed on the main thread,
 * into HomeworkCountAction and HomeworkClassInfoErrorAction. saveCache and updateList are
 * package-level hooks for those handlers. Both cache methods build the key from the class's simple
 * name plus requestId.
 */
package com.qualatec.cloudcampus.module.homework;

import android.os.Bundle;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.GetHomeworkCountListRsp;
import com.qualatec.thrift.cloudcampus.HomeworkCountListItem;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class HomeWorkClassInfoActivity extends ClassInfoBaseActivity<HomeworkCountListItem> {

    @Override
    protected String getStateText() {
        return "作业布置量";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void bindItem(ViewHolder viewHolder, HomeworkCountListItem homeworkCountListItem) {
        viewHolder.setText(R.id.class_name, homeworkCountListItem.getClassName());
        // The count arrives as a string; exactly "0" shows the no-new label, and any other value
        // is shown as it is.
        if ("0".equals(homeworkCountListItem.getHomeworkCount())) {
            viewHolder.setText(R.id.use_count, "无新增");
        } else {
            viewHolder.setText(R.id.use_count, homeworkCountListItem.getHomeworkCount());
        }
        viewHolder.setOnClickListener(R.id.item_class_infos_layout, new ClassInfoClickListener(this, homeworkCountListItem));
    }

    @Override
    public void loadItems(List<HomeworkCountListItem> infoList) {
        // mergeDelayError holds back an error from one source until the other has finished, so a
        // failed request still lets the cached list be delivered.
        Observable.mergeDelayError(getCachedHomeworkCountList().observeOn(AndroidSchedulers.mainThread()), RequestManager.getInstance().getHomeworkCountList(null).observeOn(AndroidSchedulers.mainThread())).
                subscribe(new HomeworkCountAction(this), new HomeworkClassInfoErrorAction(this));
    }

    private Observable<GetHomeworkCountListRsp> getCachedHomeworkCountList() {
        return Observable.just(CacheUtil.get(this, this.getClass().getSimpleName() + requestId, GetHomeworkCountListRsp.class));
    }

    void saveCache(GetHomeworkCountListRsp scoreListRsp) {
        // Uses the same key that getCachedHomeworkCountList reads. The entry is saved with a lifetime of 86400.
        CacheUtil.put(this, this.getClass().getSimpleName() + requestId, scoreListRsp, 86400);
    }

    void updateList(GetHomeworkCountListRsp rsp) {
        // Only a non-empty list replaces the items; otherwise the rows already shown stay.
        if (StringUtils.isNotEmpty(rsp.getHomeworkCountList())) {
            items.clear();
            items.addAll(rsp.getHomeworkCountList());
            // The empty view is updated from the new items before the adapter redraws.
            updateEmptyView();
            adapter.notifyDataSetChanged();
        }
    }
}
