/*
 * Presenter contract for OTP requests: sendOTP takes two values and sendVoiceOTP takes one.
 */
package com.ixlevex.userapp.ui.activity.otp;

import com.ixlevex.userapp.base.MvpPresenter;

public interface OTPIPresenter<V extends OTPIView> extends MvpPresenter<V> {
    void sendOTP(Object number, Object code);

    void sendVoiceOTP(Object code);
}
