/*
 * Callbacks the booking presenter invokes with results: a ready service adapter, a fare estimate,
 * or the response to a submitted request.
 */
package com.ixlevex.userapp.ui.activity.outstation;

import com.ixlevex.userapp.base.MvpView;
import com.ixlevex.userapp.data.network.model.EstimateFare;
import com.ixlevex.userapp.ui.adapter.ServiceAdapterSingle;

public interface OutstationBookingIView extends MvpView {
    void onSuccess(ServiceAdapterSingle servicesAdapter);

    void onSuccess(EstimateFare estimateFare);

    void onSuccessRequest(Object object);
}
