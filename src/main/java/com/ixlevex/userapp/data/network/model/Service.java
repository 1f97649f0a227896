/*
 * Gson model of a service type, used both in the services list and nested in a ride; it is
 * Serializable so a chosen service can be passed between screens in a Bundle.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A service type: its capacity, base fare (fixed), price per km and per minute.
 */
public class Service implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("capacity")
    @Expose
    private Integer capacity;
    /**
     * All prices are boxed Doubles and read as null when the server leaves them out.
     */
    @SerializedName("fixed")
    @Expose
    private Double fixed;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("minute")
    @Expose
    private Double minute;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public Double getFixed() {
        return fixed;
    }

    public Double getPrice() {
        return price;
    }

    public Double getMinute() {
        return minute;
    }
}
