/*
 * Presenter base that keeps its view and collects the presenter's subscriptions, so that
 * detachView can cancel them all together.
 */
package com.ixlevex.userapp.base;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    /**
     * Null until attachView runs; calling activity() before that throws a NullPointerException.
     */
    private V mvpView;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    /** The view is gone: requests kept in getCompositeDisposable() no longer answer it. */
    public void detachView() {
        // clear disposes the subscriptions but, unlike dispose, leaves the container open for new
        // ones after the view attaches again.
        compositeDisposable.clear();
    }

    public V getMvpView() {
        return mvpView;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public FragmentActivity activity() {
        return mvpView.activity();
    }
}
