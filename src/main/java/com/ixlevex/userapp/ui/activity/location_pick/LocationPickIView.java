/*
 * View contract for the location-pick screen: receives an AddressResponse on success, or the
 * Throwable on failure.
 */
package com.ixlevex.userapp.ui.activity.location_pick;

import com.ixlevex.userapp.base.MvpView;
import com.ixlevex.userapp.data.network.model.AddressResponse;

public interface LocationPickIView extends MvpView {
    void onSuccess(AddressResponse addressResponse);
    @Override
    void onError(Throwable e);
}
