package com.ixlevex.userapp.ui.fragment.service_flow;

import com.ixlevex.userapp.base.BasePresenter;
import com.ixlevex.userapp.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ServiceFlowPresenter<V extends ServiceFlowIView> extends BasePresenter<V> implements ServiceFlowIPresenter<V> {

    @Override
    public void checkStatus() {
        // The request runs on the computation scheduler and both callbacks run on the main thread.
        // The returned Disposable is kept, so detachView cancels the request.
        getCompositeDisposable().add(APIClient.getAPIClient()
                .checkStatus()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataResponse -> getMvpView().onSuccess(dataResponse),
                        throwable -> getMvpView().onError(throwable)));
    }
}
