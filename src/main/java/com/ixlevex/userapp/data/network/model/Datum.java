/*
 * Gson model of one ride, as both the status check and the upcoming trips list return it. Nested
 * objects map the driver, vehicle, invoice, service and rental package, and each stays null until
 * the server includes it.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ride of the user, with its driver, vehicle and invoice once they exist.
 */
public class Datum {
    /**
     * All numbers are boxed, so any key absent from the answer leaves null, and unboxing such a
     * getter into a primitive throws.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("booking_id")
    @Expose
    private String bookingId;
    /**
     * The ride state is plain text, and nothing here restricts its values.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The ride's code is a String here, while MyOTP holds its code as an Integer.
     */
    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("travel_time")
    @Expose
    private String travelTime;
    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("started_at")
    @Expose
    private String startedAt;
    @SerializedName("finished_at")
    @Expose
    private String finishedAt;
    /**
     * The start, finish and schedule times all stay as the server's text.
     */
    @SerializedName("schedule_at")
    @Expose
    private String scheduleAt;
    @SerializedName("service_required")
    @Expose
    private String serviceRequired;
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;
    /**
     * These two are read through getSAddress and getDAddress; Gson ignores getter names and maps
     * only by the SerializedName keys.
     */
    @SerializedName("s_address")
    @Expose
    private String sAddress;
    @SerializedName("d_address")
    @Expose
    private String dAddress;
    @SerializedName("payment")
    @Expose
    private Payment payment;
    @SerializedName("rental_package")
    @Expose
    private RentalHourPackage rentalPackage;
    /**
     * service_type maps to Service, the same type the services list returns.
     */
    @SerializedName("service_type")
    @Expose
    private Service serviceType;
    @SerializedName("provider")
    @Expose
    private Provider provider;
    @SerializedName("provider_service")
    @Expose
    private ProviderService providerService;
    @SerializedName("geo_fence")
    @Expose
    private String geoFence;

    public Integer getId() {
        return id;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getStatus() {
        return status;
    }

    public String getOtp() {
        return otp;
    }

    public Double getDistance() {
        return distance;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public String getDay() {
        return day;
    }

    public String getStartedAt() {
        return startedAt;
    }

    public String getFinishedAt() {
        return finishedAt;
    }

    public String getScheduleAt() {
        return scheduleAt;
    }

    public String getServiceRequired() {
        return serviceRequired;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getSAddress() {
        return sAddress;
    }

    public String getDAddress() {
        return dAddress;
    }

    public Payment getPayment() {
        return payment;
    }

    public RentalHourPackage getRentalPackage() {
        return rentalPackage;
    }

    public Service getServiceType() {
        return serviceType;
    }

    public Provider getProvider() {
        return provider;
    }

    public ProviderService getProviderService() {
        return providerService;
    }

    public String getGeoFence() {
        return geoFence;
    }
}
