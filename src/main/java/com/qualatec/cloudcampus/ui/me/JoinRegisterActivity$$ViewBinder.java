/*
 * Connects the join-registration layout to a JoinRegisterActivity. bind looks up each required
 * view by resource id in the source, casts it into the matching target field, and attaches click
 * listeners to the submit button and to the two role rows. unbind sets the six view fields back to
 * null, but the listeners already set on the views stay in place. The fields are null until bind
 * has run, so the activity must not read them before that.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;

public class JoinRegisterActivity$$ViewBinder<T extends com.qualatec.cloudcampus.ui.me.JoinRegisterActivity> implements ButterKnife.ViewBinder<T> {

	public JoinRegisterActivity$$ViewBinder() {
		Class<Hack> c = Hack.class;

	}

	@Override
	  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with the given description instead of returning null when the id is
    // not in the layout, so a layout without this id stops binding at once.
    view = finder.findRequiredView(source, R.id.edit_join_schoolName, "field 'mSchoolName'");
    target.mSchoolName = finder.castView(view, R.id.edit_join_schoolName, "field 'mSchoolName'");
    view = finder.findRequiredView(source, R.id.edit_join_phoneNumber, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, R.id.edit_join_phoneNumber, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, R.id.edit_join_contactName, "field 'mContactName'");
    target.mContactName = finder.castView(view, R.id.edit_join_contactName, "field 'mContactName'");
    view = finder.findRequiredView(source, R.id.btn_join_sure, "field 'mSure' and method 'setAccountName'");
    target.mSure = finder.castView(view, R.id.btn_join_sure, "field 'mSure'");
    view.setOnClickListener(new JoinRegisterAccountNameClickListener(this,target));
    view = finder.findRequiredView(source, R.id.check_join_student, "field 'mBtnStudent'");
    target.mBtnStudent = finder.castView(view, R.id.check_join_student, "field 'mBtnStudent'");
    view = finder.findRequiredView(source, R.id.check_join_work, "field 'mBtnWork'");
    target.mBtnWork = finder.castView(view, R.id.check_join_work, "field 'mBtnWork'");
    // The two role rows are looked up only to attach a listener. No field keeps them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_join_student, "method 'studentCheck'");
    view.setOnClickListener(new JoinRegisterStudentCheckClickListener(this,target));
    view = finder.findRequiredView(source, R.id.ll_join_work, "method 'workCheck'");
    view.setOnClickListener(new JoinRegisterWorkCheckClickListener(this,target));

	}

	@Override
	  public void unbind(T target) {

    target.mSchoolName = null;
    target.mPhoneNumber = null;
    target.mContactName = null;
    target.mSure = null;
    target.mBtnStudent = null;
    target.mBtnWork = null;

	}
}
