/*
 * Extends the TitleFragment binder: super.bind runs before the fragment's own lookups, and
 * super.unbind runs before its own fields are cleared. Three views are stored in fields. The six
 * rows (info, about, share, feedback, clear cache, change password) are looked up only to receive
 * a listener, each built with this binder and the fragment.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.qualatec.cloudcampus.R;

/**
 * Binds the rows of the teacher's Me tab after the title bar; each row's click goes through its
 * listener (UserDetailsClickListener, AboutClickListener, ...).
 */
public class TripUserFragment$$ViewBinder<T extends com.qualatec.cloudcampus.ui.me.TripUserFragment> extends com.qualatec.cloudcampus.ui.base.TitleFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Every lookup uses findRequiredView, so a layout missing any of these ids fails at bind time
    // with the quoted description.
    view = finder.findRequiredView(source, R.id.trip_user_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.trip_user_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.trip_user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.trip_user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.trip_user_cache_size, "field 'mCacheSize'");
    target.mCacheSize = finder.castView(view, R.id.trip_user_cache_size, "field 'mCacheSize'");
    // The rows are not kept; each one gets one listener, and the listener's class name matches the
    // fragment method named in the description.
    view = finder.findRequiredView(source, R.id.trip_user_info, "method 'toUserDetails'");
    view.setOnClickListener(new UserDetailsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.trip_user_about, "method 'about'");
    view.setOnClickListener(new AboutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.trip_user_share, "method 'share'");
    view.setOnClickListener(new ShareClickListener(this, target));
    view = finder.findRequiredView(source, R.id.trip_user_feedback, "method 'feedback'");
    view.setOnClickListener(new FeedbackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.trip_user_clear_cache, "method 'clearCache'");
    view.setOnClickListener(new ClearCacheClickListener(this, target));
    view = finder.findRequiredView(source, R.id.trip_user_change_psw, "method 'changePsw'");
    view.setOnClickListener(new ChangePswClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the three stored views are cleared; the listeners stay attached to their rows.
    target.mAvatar = null;
    target.mUserName = null;
    target.mCacheSize = null;
  }
}
