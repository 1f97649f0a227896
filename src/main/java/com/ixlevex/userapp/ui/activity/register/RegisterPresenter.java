/*
 * Makes the register screen's server calls through APIClient. Each call is subscribed on the
 * computation scheduler and its result is delivered on the main thread to the attached view. The
 * mobile check chains into sendOTP when the number is free, so the view sees only the OTP reply or
 * a toast. Calls that show loading hide it on both success and failure before handing the result
 * on.
 */
package com.ixlevex.userapp.ui.activity.register;

import android.widget.Toast;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BasePresenter;
import com.ixlevex.userapp.data.network.APIClient;
import com.ixlevex.userapp.data.network.model.MyOTP;
import com.ixlevex.userapp.data.network.model.Token;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RegisterPresenter<V extends RegisterIView> extends BasePresenter<V> implements RegisterIPresenter<V> {



    @Override
    public void geoList() {
        // No loading indicator is shown for the zone list.
        APIClient.getAPIClient().geoList()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(geoDatumList -> {
                    getMvpView().onSuccess(geoDatumList);
                }, throwable -> {
                    getMvpView().onError(throwable);
                });
    }

    @Override
    public void register(HashMap<String, Object> hashMap) {
        // The request is built before showLoading, so the indicator covers only the time the
        // request runs.
        Observable<Token> observable = APIClient.getAPIClient().register(hashMap);
        getMvpView().showLoading();
        observable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> {
                    getMvpView().hideLoading();
                    getMvpView().onSuccess(token);

                }, throwable -> {
                    getMvpView().hideLoading();
                    getMvpView().onError(throwable);
                });
    }

    @Override
    public void sendOTP(Object countryCode, Object mobile) {
        // The API takes the mobile first and then the country code, the reverse of this method's
        // parameters.
        Observable<MyOTP> observable = APIClient.getAPIClient().sendOtp(mobile, countryCode);
        getMvpView().showLoading();
        observable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myOTP -> {
                    getMvpView().hideLoading();
                    getMvpView().onSuccess(myOTP);

                }, throwable -> {
                    getMvpView().hideLoading();
                    getMvpView().onError(throwable);
                });
    }

    @Override
    public void verifyMobileAlreadyExits(Object countryCode, String mobile) {
        getMvpView().showLoading();
        APIClient.getAPIClient().verifyMobileAlreadyExits(countryCode, mobile)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    getMvpView().hideLoading();
                    // A true status means the number is already registered and ends the flow with
                    // a toast; false goes on to sendOTP with the same values.
                    if(status.getStatus())
                        Toasty.error(getMvpView().activity(), getMvpView().activity().getString(R.string.mobile_already_registered), Toast.LENGTH_SHORT, true).show();
                    else{
                        // sendOTP shows loading again for the second request.
                        sendOTP(countryCode, mobile);
                    }

                }, throwable -> {
                    getMvpView().hideLoading();
                    getMvpView().onError(throwable);
                });
    }
}
