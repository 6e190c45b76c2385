/*
 * Binds the splash layout's imgView_splash view into the activity's mImageView, failing if the
 * view is missing, and clears that field again on unbind.
 */
package com.qualatec.cloudcampus.module.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class SplashScreenActivity$$ViewBinder<T extends SplashScreenActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.imgView_splash, "field 'mImageView'");
		target.mImageView = finder.castView(view, R.id.imgView_splash, "field 'mImageView'");
	}

	@Override public void unbind(T target) {
		target.mImageView = null;
	}
}
