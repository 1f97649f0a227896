/*
 * Callbacks a ride request reports back through: onError or onSuccess.
 */
package com.ixlevex.userapp.ui.fragment.book_ride;

import com.ixlevex.userapp.base.MvpView;

public interface BookRideIView extends MvpView {

    @Override
    void onError(Throwable e);

    void onSuccess(Object object);
}
