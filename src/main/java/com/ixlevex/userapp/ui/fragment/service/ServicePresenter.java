/*
 * Sends each request through the shared API client on a computation thread and delivers the result
 * to the attached view on the Android main thread. Every subscription is added to the composite
 * disposable from BasePresenter, so disposing that container cancels pending calls and their
 * callbacks. The onSuccess overload that receives a response is chosen at compile time from that
 * call's result type.
 */
package com.ixlevex.userapp.ui.fragment.service;

import com.ixlevex.userapp.base.BasePresenter;
import com.ixlevex.userapp.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ServicePresenter<V extends ServiceIView>
        extends BasePresenter<V>
        implements ServiceIPresenter<V> {

    @Override
    public void estimateFare(HashMap<String, Object> body) {
        // getMvpView is read when the response arrives, not when the request starts, so whichever
        // view is attached at that moment receives the result.
        getCompositeDisposable().add(APIClient.getAPIClient().estimateFare(body)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> getMvpView().onSuccess(response),
                        throwable -> getMvpView().onError(throwable)));
    }

    @Override
    public void services() {
        // services sends no body, unlike the two fare requests.
        getCompositeDisposable().add(APIClient.getAPIClient().services()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> getMvpView().onSuccess(response),
                        throwable -> getMvpView().onError(throwable)));
    }

    @Override
    public void estimateFareService(HashMap<String, Object> body) {
        // Uses the same threading as estimateFare against a different endpoint, and failures from
        // every request go to the single onError callback.
        getCompositeDisposable().add(APIClient.getAPIClient().estimateFareService(body)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> getMvpView().onSuccess(response),
                        throwable -> getMvpView().onError(throwable)));
    }
}
