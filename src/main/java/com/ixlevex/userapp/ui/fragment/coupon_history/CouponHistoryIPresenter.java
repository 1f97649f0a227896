/*
 * Presenter contract with one parameterless call that requests the coupon list.
 */
package com.ixlevex.userapp.ui.fragment.coupon_history;

import com.ixlevex.userapp.base.MvpPresenter;

public interface CouponHistoryIPresenter<V extends CouponHistoryIView> extends MvpPresenter<V> {
    void coupon();
}
