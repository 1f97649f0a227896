/*
 * View callbacks: onSuccess receives the fetched list of Coupon objects, and onError receives any
 * failure from the request.
 */
package com.ixlevex.userapp.ui.fragment.coupon_history;

import com.ixlevex.userapp.base.MvpView;
import com.ixlevex.userapp.data.network.model.Coupon;

import java.util.List;

public interface CouponHistoryIView extends MvpView {
    void onSuccess(List<Coupon> response);

    @Override
    void onError(Throwable e);
}
