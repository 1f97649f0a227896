/*
 * Gson model of the mobile check. status is a Boolean that stays null if the key is missing, so
 * unboxing it in an if throws.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether a mobile number is already registered.
 */
public class Status {
    @SerializedName("status")
    @Expose
    private Boolean status;

    public Boolean getStatus() {
        return status;
    }
}
