/*
 * Sends the cancel request through the shared API client on a computation thread. The result or
 * error is delivered to the attached view on the main thread. The subscription joins the base
 * presenter's composite disposable, so disposing that stops delivery.
 */
package com.ixlevex.userapp.ui.fragment.cancel_ride;

import com.ixlevex.userapp.base.BasePresenter;
import com.ixlevex.userapp.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import retrofit2.http.FieldMap;

public class CancelRidePresenter<V extends CancelRideIView> extends BasePresenter<V> implements CancelRideIPresenter<V> {
    @Override
    public void cancelRequest(@FieldMap HashMap<String, Object> param) {
        // getMvpView is called only when a result arrives, so the view must still be attached at
        // that point.
        getCompositeDisposable().add(APIClient.getAPIClient().cancelRequest(param)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> getMvpView().onSuccess(response),
                        throwable -> getMvpView().onError(throwable)));
    }
}
