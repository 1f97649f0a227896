/*
 * Gson model of the profile, as returned by api/user/details and by the profile update. There are
 * no setters, so any change goes through the update call.
 */
package com.ixlevex.userapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile.
 */
public class User {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * The two emergency contacts are separate keys, and each is null when absent.
     */
    @SerializedName("emergency_contact1")
    @Expose
    private String emergencyContact1;
    @SerializedName("emergency_contact2")
    @Expose
    private String emergencyContact2;
    @SerializedName("referral_code")
    @Expose
    private String referralCode;
    /**
     * rating is text here too, as in Provider.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    /**
     * The wallet balance is a boxed Double; check it for null before passing it to the app's
     * NumberFormat, because format rejects null.
     */
    @SerializedName("wallet_balance")
    @Expose
    private Double walletBalance;
    /**
     * The last key is an Integer, not a Boolean, so it holds whatever number the server sends.
     */
    @SerializedName("kurimi_activate")
    @Expose
    private Integer kurimiActivate;

    public Integer getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmergencyContact1() {
        return emergencyContact1;
    }

    public String getEmergencyContact2() {
        return emergencyContact2;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getRating() {
        return rating;
    }

    public Double getWalletBalance() {
        return walletBalance;
    }

    public Integer getKurimiActivate() {
        return kurimiActivate;
    }
}
