/*
 * Asks the API client for an OTP, either with a mobile number and country code or, for a voice
 * call, with the number alone. Each request is subscribed on the computation scheduler and
 * observed on the Android main thread, so onSuccess and onError reach the view on the UI thread.
 */
package com.ixlevex.userapp.ui.activity.otp;

import com.ixlevex.userapp.base.BasePresenter;
import com.ixlevex.userapp.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OTPPresenter<V extends OTPIView> extends BasePresenter<V> implements OTPIPresenter<V> {
    @Override
    public void sendOTP(Object mobileNumber, Object countryCode) {
        APIClient.getAPIClient().sendOtp(mobileNumber, countryCode)
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(myOTP -> getMvpView().onSuccess(myOTP), (Throwable throwable) -> getMvpView().onError(throwable));
    }

    @Override
    public void sendVoiceOTP(Object mobileNumber) {
        APIClient.getAPIClient().sendVoiceOtp(mobileNumber)
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(myOTP -> getMvpView().onSuccess(myOTP), (Throwable throwable) -> getMvpView().onError(throwable));
    }
}
