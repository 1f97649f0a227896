/*
 * What every screen offers presenters: its host activity, a loading indicator, and a place to
 * report a failed request.
 */
package com.ixlevex.userapp.base;

import androidx.fragment.app.FragmentActivity;

public interface MvpView {

    FragmentActivity activity();

    void showLoading();

    void hideLoading();

    void onError(Throwable e);
}
