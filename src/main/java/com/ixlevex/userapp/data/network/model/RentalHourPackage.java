/*
 * Gson model of a rental package that holds the hour count as text, so it is shown as given.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The hour package of a rental ride.
 */
public class RentalHourPackage {
    @SerializedName("hour")
    @Expose
    private String hour;

    public String getHour() {
        return hour;
    }
}
