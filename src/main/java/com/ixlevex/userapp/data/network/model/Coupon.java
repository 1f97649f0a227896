/*
 * Gson model of one promo code; Gson fills the private fields by reflection, and the getters only
 * read them.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A promo code the user may apply: what it gives and until when.
 */
public class Coupon {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("promo_code")
    @Expose
    private String promoCode;
    /**
     * What the value means depends on discountType; both come from the server as given.
     */
    @SerializedName("discount")
    @Expose
    private Double discount;
    @SerializedName("discount_type")
    @Expose
    private String discountType;
    /**
     * The expiration is kept as the server's text, not parsed into a date.
     */
    @SerializedName("expiration")
    @Expose
    private String expiration;

    public Integer getId() {
        return id;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public Double getDiscount() {
        return discount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getExpiration() {
        return expiration;
    }
}
