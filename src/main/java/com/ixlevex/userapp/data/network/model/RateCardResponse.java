/*
 * Gson model of a rate card, with the same name, capacity, fixed and price keys as Service but no
 * id or minute. It is Serializable so it can be passed in a Bundle.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The rate card of one service.
 */
public class RateCardResponse implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("capacity")
    @Expose
    private Integer capacity;
    @SerializedName("fixed")
    @Expose
    private Double fixed;
    @SerializedName("price")
    @Expose
    private Double price;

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
}
