/*
 * Holds a decoded response that pairs a success code with a list of Geozone records, and Gson
 * fills each field from its JSON key.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeoDatumList {
    @SerializedName("success")
    @Expose
    private Integer success;
    /**
     * This list stays null when the response has no geozone key, so check it before iterating.
     */
    @SerializedName("geozone")
    @Expose
    private List<Geozone> geozone = null;

    public List<Geozone> getGeozone() {
        return geozone;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setGeozone(List<Geozone> geozone) {
        this.geozone = geozone;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

}
