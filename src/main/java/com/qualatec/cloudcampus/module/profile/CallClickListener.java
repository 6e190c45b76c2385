/*
 * Click handler for the call button, attached in UserProfileActivity$$ViewBinder.bind. The
 * debouncing base class filters rapid repeat clicks before doClick forwards the view to
 * UserProfileActivity.call.
 */
package com.qualatec.cloudcampus.module.profile;

class CallClickListener extends butterknife.internal.DebouncingOnClickListener{
      final com.qualatec.cloudcampus.module.profile.UserProfileActivity$$ViewBinder binder;
      final com.qualatec.cloudcampus.module.profile.UserProfileActivity activity;

    CallClickListener(com.qualatec.cloudcampus.module.profile.UserProfileActivity$$ViewBinder binder, com.qualatec.cloudcampus.module.profile.UserProfileActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(
            android.view.View p0
    ) {
        activity.call(p0);
    }
}
