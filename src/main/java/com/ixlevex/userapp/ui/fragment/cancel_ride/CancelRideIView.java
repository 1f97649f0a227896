/*
 * View callbacks for the cancel request's untyped response or its failure.
 */
package com.ixlevex.userapp.ui.fragment.cancel_ride;

import com.ixlevex.userapp.base.MvpView;

public interface CancelRideIView extends MvpView {
    void onSuccess(Object response);

    @Override
    void onError(Throwable e);
}
