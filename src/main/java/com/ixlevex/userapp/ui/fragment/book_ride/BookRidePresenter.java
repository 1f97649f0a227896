/*
 * Sends a ride request and reports the outcome to the attached view. The request observable is
 * subscribed on the computation scheduler and delivers on the main thread, and the subscription is
 * held in the presenter's composite disposable.
 */
package com.ixlevex.userapp.ui.fragment.book_ride;

import android.widget.Toast;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BasePresenter;
import com.ixlevex.userapp.data.network.APIClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class BookRidePresenter<V extends BookRideIView> extends BasePresenter<V> implements BookRideIPresenter<V> {
    @Override
    public void rideNow(HashMap<String, Object> params) {
        Observable<Object> requestObservable = APIClient.getAPIClient().sendRequest(params);
        // The loader is shown here; each of the two callbacks below hides it again.
        getMvpView().showLoading();
        getCompositeDisposable().add(requestObservable.
                subscribeOn(Schedulers.computation()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        (result) -> {
                            getMvpView().hideLoading();
                            Toast.makeText(activity(), R.string.new_request_created, Toast.LENGTH_SHORT).show();
                            getMvpView().onSuccess(result);
                        },
                        (throwable) -> {
                            getMvpView().hideLoading();
                            getMvpView().onError(throwable);
                        }
                ));

    }
}
