/*
 * Carries one wallet entry from JSON into read-only getters; each field takes the value of the key
 * named in its SerializedName annotation.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One change of the user's wallet balance: the amount, credit (C) or debit (D), when, and the
 * balance after it.
 */
public class WalletTransaction {
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("close_balance")
    @Expose
    private Double closeBalance;
    /**
     * Kept as the server's text rather than parsed into a date type, so any formatting is left to
     * the code that reads it.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public Double getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public Double getCloseBalance() {
        return closeBalance;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
