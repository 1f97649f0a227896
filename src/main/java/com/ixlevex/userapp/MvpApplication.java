/*
 * Application object that starts Firebase, exposes itself through a static getter for code that
 * has no Context, and builds the currency format the screens use for money.
 */
package com.ixlevex.userapp;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class MvpApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null to any code that runs before the application is
     * created.
     */
    private static MvpApplication instance;

    public static MvpApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Reads google_app_id, gcm_defaultSenderId, google_api_key and project_id from res/values.
        FirebaseApp.initializeApp(this);
    }

    /** Money as the app shows it, in the currency that res/values names. */
    public NumberFormat getNumberFormat() {
        // A new format on every call, so one caller's changes never reach another; the US locale
        // fixes separators and symbol placement, and Currency.getInstance throws
        // IllegalArgumentException if the resource is not an ISO 4217 code.
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.US);
        numberFormat.setCurrency(Currency.getInstance(getString(R.string.currency)));
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat;
    }
}
