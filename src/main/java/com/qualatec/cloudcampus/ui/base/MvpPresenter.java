package com.qualatec.cloudcampus.ui.base;

/**
 * Presenter that a MvpView can be attached to.
 */
public interface MvpPresenter<V extends MvpView> {

    /**
     * Set or attach the view to this presenter
     */
    void attachView(V mvpView);

    /**
     * Detach the view from this presenter
     */
    void detachView();
}
