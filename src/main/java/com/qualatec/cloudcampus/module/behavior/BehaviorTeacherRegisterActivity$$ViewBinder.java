/*
 * Binds the activity's rigister_behavior_list view to its mListview field as a ListView, and
 * clears that field again on unbind.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;

public class BehaviorTeacherRegisterActivity$$ViewBinder<T extends BehaviorTeacherRegisterActivity> implements ButterKnife.ViewBinder<T> {

  public BehaviorTeacherRegisterActivity$$ViewBinder() {
Class<cn.jiajixin.nuwa.Hack> clazz = cn.jiajixin.nuwa.Hack.class;
}
    @Override  public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // A required lookup, so a missing view fails with a message naming the mListview field
      // instead of leaving it null.
      view = finder.findRequiredView(source, R.id.rigister_behavior_list, "field 'mListview'");
      target.mListview = (ListView) finder.castView(view, R.id.rigister_behavior_list, "field 'mListview'");
    }

    @Override  public void unbind(T target) {
      target.mListview = null;
    }
}
