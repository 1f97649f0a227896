/*
 * View callbacks for the status check result: either the parsed response or an error.
 */
package com.ixlevex.userapp.ui.fragment.service_flow;

import com.ixlevex.userapp.base.MvpView;
import com.ixlevex.userapp.data.network.model.DataResponse;

public interface ServiceFlowIView extends MvpView {
    void onSuccess(DataResponse dataResponse);

    @Override
    void onError(Throwable e);
}
