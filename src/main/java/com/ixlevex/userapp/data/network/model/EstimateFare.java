/*
 * Gson model of one fare estimate, Serializable so it can be put in a Bundle or Intent. Its
 * TimePackage and Times elements are Serializable too, which Java serialization needs, or it
 * throws NotSerializableException.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A fare estimate for one service between the ride's source and destination.
 */
public class EstimateFare implements Serializable {
    @SerializedName("estimated_fare")
    @Expose
    private Double estimatedFare;
    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * The surge value arrives as text, while the fare and distance are numbers.
     */
    @SerializedName("surge_value")
    @Expose
    private String surgeValue;
    /**
     * Read through getNon_geo_price, whose name differs from the field's.
     */
    @SerializedName("non_geo_price")
    @Expose
    private Double nonGeoPrice;
    @SerializedName("time_package")
    @Expose
    private List<TimePackage> timePackage;

    public Double getEstimatedFare() {
        return estimatedFare;
    }

    public Double getDistance() {
        return distance;
    }

    public String getTime() {
        return time;
    }

    public String getSurgeValue() {
        return surgeValue;
    }

    public Double getNon_geo_price() {
        return nonGeoPrice;
    }

    public List<TimePackage> getTimePackage() {
        return timePackage;
    }
}
