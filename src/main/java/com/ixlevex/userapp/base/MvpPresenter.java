/*
 * Contract a presenter offers its view: attachView gives it the view that receives results.
 */
package com.ixlevex.userapp.base;

public interface MvpPresenter<V extends MvpView> {

    void attachView(V mvpView);
}
