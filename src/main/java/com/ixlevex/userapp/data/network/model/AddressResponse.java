/*
 * Gson model of the saved addresses. Each kind is a list, and a key missing from the answer leaves
 * that list null rather than empty.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's saved home and work addresses.
 */
public class AddressResponse {
    @SerializedName("home")
    @Expose
    private List<UserAddress> home;
    @SerializedName("work")
    @Expose
    private List<UserAddress> work;

    public List<UserAddress> getHome() {
        return home;
    }

    public List<UserAddress> getWork() {
        return work;
    }
}
