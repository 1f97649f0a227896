/*
 * Asks the API for the saved addresses off the main thread and hands the result back on it, so the
 * view's onSuccess or onError can touch widgets directly.
 */
package com.ixlevex.userapp.ui.activity.location_pick;

import com.ixlevex.userapp.base.BasePresenter;
import com.ixlevex.userapp.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the user's saved home and work addresses.
 */
public class LocationPickPresenter<V extends LocationPickIView> extends BasePresenter<V> implements LocationPickIPresenter<V> {
    @Override
    public void address() {
        APIClient.getAPIClient().address()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> getMvpView().onSuccess(response),
                        throwable -> getMvpView().onError(throwable));
    }
}
