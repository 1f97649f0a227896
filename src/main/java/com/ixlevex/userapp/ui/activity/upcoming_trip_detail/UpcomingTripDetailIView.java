/*
 * View contract for the upcoming trips screen: the presenter hands it the scheduled rides, and
 * failures go through MvpView's onError.
 */
package com.ixlevex.userapp.ui.activity.upcoming_trip_detail;

import com.ixlevex.userapp.base.MvpView;
import com.ixlevex.userapp.data.network.model.Datum;

import java.util.List;

public interface UpcomingTripDetailIView extends MvpView {
    /** The user's scheduled rides, soonest first. */
    void onSuccess(List<Datum> trips);
}
