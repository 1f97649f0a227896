/*
 * Presenter contract with one action: send a ride request built from params.
 */
package com.ixlevex.userapp.ui.fragment.book_ride;

import com.ixlevex.userapp.base.MvpPresenter;

import java.util.HashMap;

public interface BookRideIPresenter<V extends BookRideIView> extends MvpPresenter<V> {
    void rideNow(HashMap<String, Object> params);
}
