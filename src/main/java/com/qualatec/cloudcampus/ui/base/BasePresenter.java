/*
 * Minimal presenter that holds one view reference between attachView and detachView. Callers can
 * test for the view with isViewAttached or enforce it with checkViewAttached, which throws;
 * getView returns null after detach.
 */
package com.qualatec.cloudcampus.ui.base;

public class BasePresenter<T extends MvpView> implements MvpPresenter<T> {
    private T view;

    @Override
    public void attachView(T mvpView) {
        view = mvpView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public T getView() {
        return view;
    }

    public void checkViewAttached() {
        if (!isViewAttached()) throw new PresenterNotAttachedException();
    }

    public static class PresenterNotAttachedException extends RuntimeException {

        public PresenterNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before requesting data to the Presenter");
        }
    }
}
