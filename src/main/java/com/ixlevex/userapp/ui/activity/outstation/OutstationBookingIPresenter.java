/*
 * Presenter contract for the outstation booking screen: load available services, estimate a fare,
 * and submit a booking request from parameter maps.
 */
package com.ixlevex.userapp.ui.activity.outstation;

import com.ixlevex.userapp.base.MvpPresenter;

import java.util.HashMap;

public interface OutstationBookingIPresenter<V extends OutstationBookingIView> extends MvpPresenter<V> {
    void services();
    void sendRequest(HashMap<String, Object> requestParams);
    void estimateFare(HashMap<String, Object> requestParams);
}
