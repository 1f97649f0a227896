/*
 * Callbacks that the service presenter reports to: onSuccess is overloaded by result type (a fare
 * estimate, a service list or a rate card), and onError receives any failure.
 */
package com.ixlevex.userapp.ui.fragment.service;

import com.ixlevex.userapp.base.MvpView;
import com.ixlevex.userapp.data.network.model.EstimateFare;
import com.ixlevex.userapp.data.network.model.RateCardResponse;
import com.ixlevex.userapp.data.network.model.Service;

import java.util.List;

public interface ServiceIView extends MvpView {

    void onSuccess(EstimateFare response);

    @Override
    void onError(Throwable e);

    void onSuccess(List<Service> response);

    void onSuccess(RateCardResponse response);
}
