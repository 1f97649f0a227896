/*
 * Starts the wallet history API call and routes its outcome to the attached view: the list goes to
 * onSuccess and the throwable to onError.
 */
package com.ixlevex.userapp.ui.fragment.wallet_history;

import com.ixlevex.userapp.base.BasePresenter;
import com.ixlevex.userapp.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the wallet history request in the background; success or failure returns to the view on
 * the main thread.
 */
public class WalletHistoryPresenter<V extends WalletHistoryIView> extends BasePresenter<V> implements WalletHistoryIPresenter<V> {
    @Override
    public void walletHistory() {
        // The subscription is held in BasePresenter's composite disposable. observeOn moves both
        // callbacks to the main thread so the view can touch its widgets.
        getCompositeDisposable().add(APIClient.getAPIClient().walletHistory()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> getMvpView().onSuccess(response),
                        throwable -> getMvpView().onError(throwable)));
    }
}
