/*
 * Gson model of a ride's driver, as nested in Datum.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The driver of a ride.
 */
public class Provider {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * The driver's rating is text, so showing it as a number needs parsing, which can fail on a
     * malformed value.
     */
    @SerializedName("rating")
    @Expose
    private String rating;

    public Integer getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRating() {
        return rating;
    }
}
