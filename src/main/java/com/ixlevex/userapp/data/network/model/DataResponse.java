/*
 * Gson model of the status check; data is a list, even though the app tracks one current ride.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The status check: the account's status and the user's active ride, if any.
 */
public class DataResponse {
    @SerializedName("account_status")
    @Expose
    private String accountStatus;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getAccountStatus() {
        return accountStatus;
    }

    public List<Datum> getData() {
        return data;
    }
}
