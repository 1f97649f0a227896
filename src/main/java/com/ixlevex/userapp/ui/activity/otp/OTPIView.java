/*
 * Callbacks the OTP presenter uses to report a returned MyOTP or a failure.
 */
package com.ixlevex.userapp.ui.activity.otp;

import com.ixlevex.userapp.base.MvpView;
import com.ixlevex.userapp.data.network.model.MyOTP;

public interface OTPIView extends MvpView {
    void onSuccess(MyOTP myOTP);

    @Override
    void onError(Throwable errorBody);
}
