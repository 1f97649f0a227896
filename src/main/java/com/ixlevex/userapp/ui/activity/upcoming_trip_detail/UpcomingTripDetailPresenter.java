/*
 * Fetches the scheduled rides through the API client and hands them, or the error, to the view
 * attached at the time of delivery.
 */
package com.ixlevex.userapp.ui.activity.upcoming_trip_detail;

import com.ixlevex.userapp.base.BasePresenter;
import com.ixlevex.userapp.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpcomingTripDetailPresenter<V extends UpcomingTripDetailIView> extends BasePresenter<V> implements UpcomingTripDetailIPresenter<V> {
    @Override
    public void upcomingTrips() {
        // The request runs on the computation scheduler and its result is delivered on the main
        // thread, so onSuccess and onError may touch widgets directly.
        APIClient.getAPIClient().upcomingTrips()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(trips -> getMvpView().onSuccess(trips), throwable -> getMvpView().onError(throwable));
    }
}
