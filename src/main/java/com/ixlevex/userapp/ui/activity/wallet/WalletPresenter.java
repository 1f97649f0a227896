/*
 * Wallet presenter that runs the add-money and profile API calls through RxJava. It sends each
 * result or error to the attached view on the main thread.
 */
package com.ixlevex.userapp.ui.activity.wallet;

import com.ixlevex.userapp.base.BasePresenter;
import com.ixlevex.userapp.data.network.APIClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class WalletPresenter<V extends WalletIView> extends BasePresenter<V> implements WalletIPresenter<V> {

  @Override
  public void addMoney(HashMap<String, Object> request) {
    Observable<Object> observable = APIClient.getAPIClient().addMoney(request);

    // Loading is shown before subscribing, and both the success and error callbacks hide it, so
    // the indicator never stays visible after either outcome.
    getMvpView().showLoading();
    // The request runs on the computation scheduler, and callbacks switch to the main thread
    // because they update the view.
    observable.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
      @Override
      public void accept(Object response) {
        getMvpView().hideLoading();
        // The response is passed on untyped, and the view decides how to read it.
        getMvpView().onSuccessAddMoney(response);
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) {
        getMvpView().hideLoading();
        getMvpView().onError(throwable);
      }
    });
  }

  /**
   * The profile result arrives as a User through onSuccess, and errors go to the same onError used
   * by addMoney.
   */
  @Override
  public void profile() {
    // This shows no loading indicator.
    APIClient.getAPIClient().profile().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> getMvpView().onSuccess(response), error -> getMvpView().onError(error));
  }

}
