package com.ixlevex.userapp.base;

import androidx.fragment.app.FragmentActivity;

public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private V mvpView;

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    public V getMvpView() {
        return mvpView;
    }

    public FragmentActivity activity() {
        return mvpView.activity();
    }
}
