/*
 * Gson model of a package's hours; both bounds stay as the server's text, with no parsing and no
 * check that from comes before to.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The hours of a peak-hour package.
 */
public class Times implements Serializable {
    @SerializedName("from_time")
    @Expose
    private String fromTime;
    @SerializedName("to_time")
    @Expose
    private String toTime;

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }
}
