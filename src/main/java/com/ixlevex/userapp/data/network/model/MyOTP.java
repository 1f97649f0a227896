/*
 * Gson model of an OTP answer; because the code is an Integer it loses leading zeros, so a code
 * sent as the text 0123 is read as 123.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The one-time code the server sent; the app compares it itself.
 */
public class MyOTP {
    @SerializedName("otp")
    @Expose
    private Integer otp;

    public Integer getOtp() {
        return otp;
    }
}
