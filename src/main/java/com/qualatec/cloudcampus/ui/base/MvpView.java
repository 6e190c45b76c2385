package com.qualatec.cloudcampus.ui.base;

/**
 * Marker interface for views that can be attached to a presenter.
 */
public interface MvpView {
}
