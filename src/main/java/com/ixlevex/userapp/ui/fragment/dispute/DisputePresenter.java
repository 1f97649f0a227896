/*
 * Submits the dispute map through the shared API client on a computation thread and passes the
 * response or error to the attached view on the main thread. The subscription is kept in the base
 * presenter's composite disposable, like the other presenters.
 */
package com.ixlevex.userapp.ui.fragment.dispute;

import com.ixlevex.userapp.base.BasePresenter;
import com.ixlevex.userapp.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class DisputePresenter<V extends DisputeIView> extends BasePresenter<V> implements DisputeIPresenter<V> {
    @Override
    public void dispute(HashMap<String, Object> param) {
        getCompositeDisposable().add(APIClient.getAPIClient().dispute(param)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> getMvpView().onSuccess(response),
                        throwable -> getMvpView().onError(throwable)));
    }
}
