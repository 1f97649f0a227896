/*
 * Presenter contract with one call that sends a cancel request built from a key-value parameter
 * map.
 */
package com.ixlevex.userapp.ui.fragment.cancel_ride;

import com.ixlevex.userapp.base.MvpPresenter;

import java.util.HashMap;

public interface CancelRideIPresenter<V extends CancelRideIView> extends MvpPresenter<V> {
    void cancelRequest(HashMap<String, Object> param);
}
