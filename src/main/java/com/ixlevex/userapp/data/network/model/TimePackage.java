/*
 * Gson model of one peak package in an estimate; it is Serializable along with its Times so the
 * whole EstimateFare can be serialized.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A peak-hour package: its hours and its price per minute.
 */
public class TimePackage implements Serializable {
    @SerializedName("peak_price")
    @Expose
    private Double peakPrice;
    @SerializedName("times")
    @Expose
    private Times times;

    public Double getPeakPrice() {
        return peakPrice;
    }

    public Times getTimes() {
        return times;
    }
}
