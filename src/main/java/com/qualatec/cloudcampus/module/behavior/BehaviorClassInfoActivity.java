/*
 * Lists per-class behaviour usage counts in the shared class-info list screen. loadItems merges a
 * cached response and a network request into action classes in this package, both observed on the
 * main thread. saveToCache writes under the key that getCachedBehaviorCountList reads, and
 * bindItem fills each row.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.view.View;

import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.homework.ClassInfoBaseActivity;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.BehaviorCountListItem;
import com.qualatec.thrift.cloudcampus.GetBehaviorCountListRsp;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class BehaviorClassInfoActivity extends ClassInfoBaseActivity<BehaviorCountListItem> {

	@Override
	public void loadItems(final List aList) {
		// mergeDelayError lets both sources emit and holds an error from one until the other
		// finishes, so a failed network call does not cut off the cached value.
		Observable.mergeDelayError(getCachedBehaviorCountList().observeOn(AndroidSchedulers.mainThread()),
				RequestManager.getInstance().getBehaviorCountList().observeOn(AndroidSchedulers.mainThread()))
				.subscribe(
						new BehaviorCountListAction(this,aList),
						new BehaviorCountErrorAction(this)
				);
	}
	
	private Observable<GetBehaviorCountListRsp> getCachedBehaviorCountList() {
		// The key is the class's simple name plus requestId, so this read and the write in
		// saveToCache must build it the same way.
		GetBehaviorCountListRsp rsp = CacheUtil.get(this, this.getClass().getSimpleName() + requestId, GetBehaviorCountListRsp.class);
		return Observable.just(rsp);
	}
	
    void saveToCache(GetBehaviorCountListRsp rsp) {
        CacheUtil.put(this, this.getClass().getSimpleName() + requestId, rsp, 86400);
    }

    
    
    @Override
    protected void bindItem(ViewHolder holder, BehaviorCountListItem item) {
    	holder.setText(R.id.class_name, item.className);
        // Comparing from the literal side means a null behaviorCount falls to the else branch
        // instead of throwing.
        if("0".equals(item.behaviorCount)){
        	holder.setText(R.id.use_count, "未使用");
        }else{
        	holder.setText(R.id.use_count,  item.behaviorCount);
        }
        
        holder.getConvertView().findViewById(R.id.icon_right_arrow).setVisibility(View.GONE);
    }

	@Override
	protected String getStateText() {
		return getResources().getString(R.string.use_day);
	}
}
