/*
 * Presenter contract for the upcoming trips screen: upcomingTrips fetches the scheduled rides for
 * the attached view.
 */
package com.ixlevex.userapp.ui.activity.upcoming_trip_detail;

import com.ixlevex.userapp.base.MvpPresenter;

public interface UpcomingTripDetailIPresenter<V extends UpcomingTripDetailIView> extends MvpPresenter<V> {
    void upcomingTrips();
}
