/*
 * Fetches service types, fare estimates and booking submissions through the API client and reports
 * the results to the attached view. Each call runs its network work on the computation scheduler
 * and delivers success or error on the main thread, where the view's callbacks are invoked. Fare
 * estimate and request submission show a loading indicator first and hide it on both outcomes. The
 * service list load shows none.
 */
package com.ixlevex.userapp.ui.activity.outstation;

import android.widget.Toast;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BasePresenter;
import com.ixlevex.userapp.data.network.APIClient;
import com.ixlevex.userapp.data.network.model.EstimateFare;
import com.ixlevex.userapp.data.network.model.Service;
import com.ixlevex.userapp.ui.adapter.ServiceAdapterSingle;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OutstationBookingPresenter<V extends OutstationBookingIView> extends BasePresenter<V> implements OutstationBookingIPresenter<V> {
    @Override
    public void estimateFare(HashMap<String, Object> requestParams) {
        getMvpView().showLoading();

        Observable<EstimateFare> observable = APIClient.getAPIClient().estimateFare(requestParams);
        observable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(estimateFare -> {
                    getMvpView().hideLoading();
                    getMvpView().onSuccess(estimateFare);
                }, throwable -> {
                    getMvpView().hideLoading();
                    getMvpView().onError(throwable);
                });
    }

    @Override
    public void sendRequest(HashMap<String, Object> requestParams) {
        Observable<Object> observable = APIClient.getAPIClient().sendRequest(requestParams);

        getMvpView().showLoading();
        observable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    getMvpView().hideLoading();
                    // The success toast appears before onSuccessRequest and uses the presenter's
                    // activity as its context.
                    Toast.makeText(activity(), R.string.new_outstation_request_created, Toast.LENGTH_SHORT).show();
                    getMvpView().onSuccessRequest(object);
                }, throwable -> {
                    getMvpView().hideLoading();
                    getMvpView().onError(throwable);
                });
    }

    @Override
    public void services() {
        APIClient.getAPIClient().services()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(services -> {
                    List<Service> serviceList = new ArrayList<>();
                    for (Service service : services) {
                        // The filter compares the name exactly, so a service named "Auto" is
                        // dropped while "auto" or "Auto " stays. For example, a list of three with
                        // one "Auto" yields a two-item adapter.
                        if (!service.getName().equals("Auto")) {
                            serviceList.add(service);
                        }
                    }
                    // The adapter is built here with the view's activity as context and handed
                    // over complete, so the view only has to attach it.
                    ServiceAdapterSingle servicesAdapter = new ServiceAdapterSingle(getMvpView().activity(), serviceList);
                    getMvpView().onSuccess(servicesAdapter);
                }, throwable -> getMvpView().onError(throwable));
    }
}
