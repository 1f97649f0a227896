/*
 * Lists the calls RegisterActivity makes on its presenter: fetching zones, checking a mobile
 * number, requesting an OTP and submitting the registration form.
 */
package com.ixlevex.userapp.ui.activity.register;

import com.ixlevex.userapp.base.MvpPresenter;

import java.util.HashMap;

public interface RegisterIPresenter<V extends RegisterIView> extends MvpPresenter<V> {

    void register(HashMap<String, Object> hashMap);

    void geoList();

    void verifyMobileAlreadyExits(Object countryCode, String mobile);

    void sendOTP(Object countryCode, Object mobile);
}
