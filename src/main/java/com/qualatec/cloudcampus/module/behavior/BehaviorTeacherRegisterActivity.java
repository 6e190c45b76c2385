/*
 * Shows the behavior report subjects configured for the current class and lets the teacher switch
 * class from the title. initData picks the class, its students and its report config. initViews
 * must run after initData, because it fills and binds the subjects list that initData creates.
 * selectClass later swaps the class, students, config and subjects in place and refreshes the
 * adapter. A result code of 101 from a started screen is passed back and closes this one too.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.cloudcampus.AppConstants;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.config.type.ClassInfoManager;
import com.qualatec.cloudcampus.account.config.type.PerformanceConfigHolder;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.util.PopupHelper;
import com.qualatec.cloudcampus.util.ScreenUtil;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.thrift.cloudcampus.ClassInfo;
import com.qualatec.thrift.cloudcampus.PerformanceReportConfig;
import com.qualatec.thrift.cloudcampus.PerformanceReportSubject;
import com.qualatec.thrift.cloudcampus.Student;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BehaviorTeacherRegisterActivity extends TitleBarActivity{
	 
	 @Bind(R.id.rigister_behavior_list)
	 ListView mListview;
	 private PerformanceReportConfig reportConfig;
	 List<PerformanceReportSubject> subjects;
	 List<ClassInfo> classInfos;
	 long currentClassId;
	 private List<Student> students;
	 private SingleLayoutListAdapter adapter;
	 boolean hasSeatName = false;
	 @Override
	 public void onTitleBarCreated() {
		 // The title is the current class name, or a fixed prompt when the manager has no class
		 // for currentClassId; the arrow shows only with two or more active classes.
		 if(ClassInfoManager.getInstance().getClassInfo(currentClassId)!=null){
		 setTitleText(ClassInfoManager.getInstance().getClassInfo(currentClassId).className);
		 }
		 else setTitleText("选择登记项");
		 if(classInfos!=null&&classInfos.size()>1)
		 showTitleArrow();
		 showBackButton();
	 }
	
	 
	   @Override
	    public void onTitleClick(View view) {
	        super.onTitleClick(view);
	        // With a single class there is nothing to switch to, so no popup opens.
	        if (classInfos.size() > 1) {
	            PopupHelper.showAdapterPopup(view, classInfos, R.layout.item_behavior_check_title_pop_item,
	                    new RegisterClassSelectListener(this));
	        }
	    }
	public BehaviorTeacherRegisterActivity() {
		Class<Hack> clazz = Hack.class;
	}



	void selectClass(int position) {
	    // Order matters: the id must be set before students and config are fetched, and
	    // updateHasSeatName reads the new students list.
	    currentClassId = classInfos.get(position).getClassId();
	    students = ClassInfoManager.getInstance().getStudentsInClass(currentClassId);
	    updateHasSeatName();
	    setTitleText(classInfos.get(position).className);
	    CacheUtil.put(this, AppConstants.CLASS_MEMORY_KEY, Long.valueOf(currentClassId));
	    // Reset first so that a class without its own config shows an empty list instead of the
	    // previous class's subjects.
	    reportConfig = null;
	    if(StringUtils.isNotEmpty(PerformanceConfigHolder.getInstance().getBehaviorConfigs()))
	    reportConfig = (PerformanceReportConfig) PerformanceConfigHolder.getInstance().getBehaviorConfigs().get(currentClassId);
	    // The list is cleared and refilled rather than replaced because the adapter holds this
	    // same instance; notifyDataSetChanged then redraws it.
	    subjects.clear();
	    if(reportConfig!=null){
	    	subjects.addAll(reportConfig.subjectList);
	    }
	    adapter.notifyDataSetChanged();
	   
	  
}

	// Sets hasSeatName when any student of the current class has a seat name
	private void updateHasSeatName() {
		// Cleared first so the flag from a previously selected class does not carry over when no
		// student here has a seat name.
		hasSeatName = false;
	    if(StringUtils.isNotEmpty(students)){
	    	for(Student student:students){
	    		if(StringUtils.isNotEmpty(student.seatName)){
	    			hasSeatName = true;
	    			return;
	    		}
	    	}
	    
	     }
	}



	@Override
    public int getLayoutId() {
        return R.layout.behavior_teacher_register;
    }

    @Override
    public void initViews() {
        // reportConfig is still null when initData found no classes or no configs, so the list
        // starts empty.
        if(reportConfig!=null){
        	subjects.clear();
        	subjects.addAll(reportConfig.subjectList);
        }
    	adapter = new RegisterSubjectAdapter(BehaviorTeacherRegisterActivity.this,BehaviorTeacherRegisterActivity.this, R.layout.select_behavior_item, subjects);
       mListview.setAdapter(adapter);
       mListview.setOnItemClickListener(new RegisterSubjectClickListener(BehaviorTeacherRegisterActivity.this));
       AbsListView.LayoutParams params = new AbsListView.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
       TextView textView = new TextView(this);
       textView.setLayoutParams(params);
       textView.setText(getResources().getString(R.string.behavior_tip));
       textView.setTextColor(getResources().getColor(R.color.grey));
       // 30 dp above and 25 dp below the tip, converted to pixels for this screen.
       textView.setPadding(0, ScreenUtil.dipToPx(30.0F), 0, ScreenUtil.dipToPx(25.0F));
       textView.setBackgroundColor(getResources().getColor(R.color.gray_bg));
       textView.setGravity(Gravity.CENTER_HORIZONTAL);
       // Added as non-selectable, so taps on the tip footer are not delivered as item clicks.
       mListview.addFooterView(textView,null, false);
      
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    	subjects = new ArrayList<>();
    	classInfos = ClassInfoManager.getInstance().getActiveClassList();
    	// Nothing is chosen unless both the active class list and the behavior config map are
    	// non-empty; otherwise currentClassId stays 0 and students and reportConfig stay null.
    	if(StringUtils.isNotEmpty(classInfos)&&StringUtils.isNotEmpty(PerformanceConfigHolder.getInstance().getBehaviorConfigs())){
    		// An id passed as the currentClass extra wins; without one, the first active class is
    		// used.
    		currentClassId = getIntent().getLongExtra("currentClass", classInfos.get(0).getClassId());
    		students = ClassInfoManager.getInstance().getStudentsInClass(currentClassId);
    		reportConfig = (PerformanceReportConfig) PerformanceConfigHolder.getInstance().getBehaviorConfigs().get(currentClassId);
    		updateHasSeatName();
    	}
    }


	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result code is ignored and this screen stays open.
		if(resultCode==101){
		setResult(101);
	    finish();
		}
	}



}
