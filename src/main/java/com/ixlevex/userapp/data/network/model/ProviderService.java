/*
 * Gson model of the driver's vehicle, nested in Datum under provider_service; both values are
 * text.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The vehicle of a ride's driver.
 */
public class ProviderService {
    @SerializedName("service_number")
    @Expose
    private String serviceNumber;
    @SerializedName("service_model")
    @Expose
    private String serviceModel;

    public String getServiceNumber() {
        return serviceNumber;
    }

    public String getServiceModel() {
        return serviceModel;
    }
}
