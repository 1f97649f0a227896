/*
 * Gson model of a finished ride's invoice: each fare component, the discount and wallet parts, and
 * the total and payable amounts as the server computed them. The class does no arithmetic itself.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The invoice of a finished ride.
 */
public class Payment {
    /**
     * Every amount is a boxed Double, so a component missing from the answer reads as null, not
     * zero, and needs a check before any sum or before NumberFormat.format, which rejects null.
     */
    @SerializedName("fixed")
    @Expose
    private Double fixed;
    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("minute")
    @Expose
    private Double minute;
    @SerializedName("peak_price")
    @Expose
    private Double peakPrice;
    @SerializedName("night_fare")
    @Expose
    private Double nightFare;
    @SerializedName("tax")
    @Expose
    private Double tax;
    @SerializedName("discount")
    @Expose
    private Double discount;
    @SerializedName("wallet")
    @Expose
    private Double wallet;
    /**
     * total and payable are separate server values; the app receives both rather than deriving one
     * from the other.
     */
    @SerializedName("total")
    @Expose
    private Double total;
    @SerializedName("payable")
    @Expose
    private Double payable;
    @SerializedName("cancellation_balance")
    @Expose
    private Double cancellationBalance;
    @SerializedName("rental_extra_hr_price")
    @Expose
    private Double rentalExtraHrPrice;
    @SerializedName("rental_extra_km_price")
    @Expose
    private Double rentalExtraKmPrice;
    /**
     * outstationDays is the only count among the amounts, so it is an Integer rather than a
     * Double.
     */
    @SerializedName("outstation_days")
    @Expose
    private Integer outstationDays;
    @SerializedName("driver_beta")
    @Expose
    private Double driverBeta;

    public Double getFixed() {
        return fixed;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getMinute() {
        return minute;
    }

    public Double getPeakPrice() {
        return peakPrice;
    }

    public Double getNightFare() {
        return nightFare;
    }

    public Double getTax() {
        return tax;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getWallet() {
        return wallet;
    }

    public Double getTotal() {
        return total;
    }

    public Double getPayable() {
        return payable;
    }

    public Double getCancellationBalance() {
        return cancellationBalance;
    }

    public Double getRentalExtraHrPrice() {
        return rentalExtraHrPrice;
    }

    public Double getRentalExtraKmPrice() {
        return rentalExtraKmPrice;
    }

    public Integer getOutstationDays() {
        return outstationDays;
    }

    public Double getDriverBeta() {
        return driverBeta;
    }
}
