/*
 * Declares the requests that a service screen presenter makes: two fare estimates built from a
 * key-value body, and a fetch of the service list.
 */
package com.ixlevex.userapp.ui.fragment.service;

import com.ixlevex.userapp.base.MvpPresenter;

import java.util.HashMap;

public interface ServiceIPresenter<V extends ServiceIView> extends MvpPresenter<V> {

    void estimateFare(HashMap<String, Object> body);

    void services();

    void estimateFareService(HashMap<String, Object> body);
}
