/*
 * Carries one geofence pricing record decoded by Gson: price figures, a service type, a distance,
 * and an hour and minute, each with a plain getter and setter and no logic of its own. Integer
 * fields stay null when their key is absent, so check them for null before unboxing them into int.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeoFencing {
    @SerializedName("city_limits")
    @Expose
    private Integer cityLimits;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    private Integer distance;

    private Integer fixed;

    public Integer getFixed() {
        return fixed;
    }

    public void setFixed(Integer fixed) {
        this.fixed = fixed;
    }

    @SerializedName("geo_fencing_id")
    @Expose
    private Integer geoFencingId;

    /**
     * Hour is typed as String while minute is Integer. A numeric hour in JSON therefore arrives as
     * its text and must be parsed before any arithmetic.
     */
    private String hour;

    private Integer id;

    private Integer minute;

    /**
     * Gson reads the price fields as whole numbers. A JSON value such as 12.5 makes
     * deserialization fail rather than round.
     */
    @SerializedName("non_geo_price")
    @Expose
    private Integer nonGeoPrice;

    @SerializedName("old_ranges_price")
    @Expose
    private Integer oldRangesPrice;

    private Integer price;

    @SerializedName("service_type_id")
    @Expose
    private Integer serviceTypeId;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Integer getCityLimits ()
    {
        return cityLimits;
    }

    public void setCityLimits (Integer cityLimits)
    {
        this.cityLimits = cityLimits;
    }

    public String getCreatedAt ()
    {
        return createdAt;
    }

    public void setCreatedAt (String createdAt)
    {
        this.createdAt = createdAt;
    }

    public Integer getDistance ()
    {
        return distance;
    }

    public void setDistance (Integer distance)
    {
        this.distance = distance;
    }

    public Integer getGeoFencingId ()
    {
        return geoFencingId;
    }

    public void setGeoFencingId (Integer geoFencingId)
    {
        this.geoFencingId = geoFencingId;
    }

    public String getHour ()
    {
        return hour;
    }

    public void setHour (String hour)
    {
        this.hour = hour;
    }

    public Integer getId ()
    {
        return id;
    }

    public void setId (Integer id)
    {
        this.id = id;
    }

    public Integer getMinute ()
    {
        return minute;
    }

    public void setMinute (Integer minute)
    {
        this.minute = minute;
    }

    public Integer getNonGeoPrice ()
    {
        return nonGeoPrice;
    }

    public void setNonGeoPrice (Integer nonGeoPrice)
    {
        this.nonGeoPrice = nonGeoPrice;
    }

    public Integer getOldRangesPrice ()
    {
        return oldRangesPrice;
    }

    public void setOldRangesPrice (Integer oldRangesPrice)
    {
        this.oldRangesPrice = oldRangesPrice;
    }

    public Integer getPrice ()
    {
        return price;
    }

    public void setPrice (Integer price)
    {
        this.price = price;
    }

    public Integer getServiceTypeId ()
    {
        return serviceTypeId;
    }

    public void setServiceTypeId (Integer serviceTypeId)
    {
        this.serviceTypeId = serviceTypeId;
    }

    public String getUpdatedAt ()
    {
        return updatedAt;
    }

    public void setUpdatedAt (String updatedAt)
    {
        this.updatedAt = updatedAt;
    }

}
