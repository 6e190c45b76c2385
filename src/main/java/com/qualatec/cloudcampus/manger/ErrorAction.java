/*
 * Rx error callback bound to a SessionManager; every throwable passed through handleError is
 * discarded, because its body is empty.
 */
package com.qualatec.cloudcampus.manger;

import rx.functions.Action1;

class ErrorAction implements Action1<Throwable>
{
    final SessionManager presenter;


    ErrorAction(SessionManager presenter)
    {
        this.presenter = presenter;
    }


    @Override
    public void call(Throwable throwable)
    {
        handleError(throwable);
    }


    public void handleError(Throwable t)
    {

    }
}
