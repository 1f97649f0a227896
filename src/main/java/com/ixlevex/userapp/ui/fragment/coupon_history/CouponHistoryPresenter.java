/*
 * Requests the coupon list from the shared API client on a computation thread. It hands the list
 * or the error to the attached view on the main thread. The subscription is added to the base
 * presenter's composite disposable so it can be disposed with it.
 */
package com.ixlevex.userapp.ui.fragment.coupon_history;

import com.ixlevex.userapp.base.BasePresenter;
import com.ixlevex.userapp.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CouponHistoryPresenter<V extends CouponHistoryIView> extends BasePresenter<V> implements CouponHistoryIPresenter<V> {
    @Override
    public void coupon() {
        getCompositeDisposable().add(APIClient.getAPIClient().coupon()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> getMvpView().onSuccess(response),
                        throwable -> getMvpView().onError(throwable)));
    }
}
