/*
 * Connects InvoiceDialogFragment's view fields to an inflated layout and wires its close button,
 * then undoes both on unbind. The constructor looks up each id under source, checks its class and
 * assigns it to the fragment's package-visible field. A required lookup throws when the id is
 * absent or has the wrong type, and the quoted text names the field or method in that error.
 * unbind clears each field and the listener, and refuses a second call.
 */
package com.ixlevex.userapp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

public class InvoiceDialogFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private InvoiceDialogFragment target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View closeView;

    /**
     * Must run on the UI thread with the inflated invoice layout as source, before the fragment
     * touches any bound field.
     */
    @UiThread
    public InvoiceDialogFragment_ViewBinding(final InvoiceDialogFragment target, View source) {
        this.target = target;

        // Reused below for the close button, which has a click method but no field.
        View view;
        target.bookingId = Utils.findRequiredViewAsType(source, R.id.booking_id, "field 'bookingId'", TextView.class);
        target.tvFixedLabel = Utils.findRequiredViewAsType(source, R.id.tvFixedLabel, "field 'tvFixedLabel'", TextView.class);
        target.fixed = Utils.findRequiredViewAsType(source, R.id.fixed, "field 'fixed'", TextView.class);
        target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.payable = Utils.findRequiredViewAsType(source, R.id.payable, "field 'payable'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.travelTime = Utils.findRequiredViewAsType(source, R.id.travel_time, "field 'travelTime'", TextView.class);
        target.walletDetection = Utils.findRequiredViewAsType(source, R.id.wallet_detection, "field 'walletDetection'", TextView.class);
        target.lnrWalletDetection = Utils.findRequiredViewAsType(source, R.id.lnrWalletDetection, "field 'lnrWalletDetection'", LinearLayout.class);
        target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
        target.lnrDiscount = Utils.findRequiredViewAsType(source, R.id.lnrDiscount, "field 'lnrDiscount'", LinearLayout.class);
        target.distancePrice = Utils.findRequiredViewAsType(source, R.id.distance_price, "field 'distancePrice'", TextView.class);
        target.peekHourCharges = Utils.findRequiredViewAsType(source, R.id.peek_hour_charges, "field 'peekHourCharges'", TextView.class);
        target.nightFare = Utils.findRequiredViewAsType(source, R.id.night_fare, "field 'nightFare'", TextView.class);
        target.layout_normal_flow = Utils.findRequiredViewAsType(source, R.id.layout_normal_flow, "field 'layout_normal_flow'", LinearLayout.class);
        target.layout_rental_flow = Utils.findRequiredViewAsType(source, R.id.layout_rental_flow, "field 'layout_rental_flow'", LinearLayout.class);
        target.rentalNormalPrice = Utils.findRequiredViewAsType(source, R.id.rental_normal_price, "field 'rentalNormalPrice'", TextView.class);
        target.rentalTotalDistance = Utils.findRequiredViewAsType(source, R.id.rental_total_distance_km, "field 'rentalTotalDistance'", TextView.class);
        target.rentalExtraHrKmPrice = Utils.findRequiredViewAsType(source, R.id.rental_extra_hr_km_price, "field 'rentalExtraHrKmPrice'", TextView.class);
        target.rentalTravelTime = Utils.findRequiredViewAsType(source, R.id.rental_travel_time, "field 'rentalTravelTime'", TextView.class);
        target.rentalHours = Utils.findRequiredViewAsType(source, R.id.rental_hours, "field 'rentalHours'", TextView.class);
        target.layout_outstation_flow = Utils.findRequiredViewAsType(source, R.id.layout_outstation_flow, "field 'layout_outstation_flow'", LinearLayout.class);
        target.outstationDistanceTravelled = Utils.findRequiredViewAsType(source, R.id.outstation_distance_travelled, "field 'outstationDistanceTravelled'", TextView.class);
        target.outstationDistanceFare = Utils.findRequiredViewAsType(source, R.id.outstation_distance_fare, "field 'outstationDistanceFare'", TextView.class);
        target.outstationDriverBeta = Utils.findRequiredViewAsType(source, R.id.outstation_driver_beta, "field 'outstationDriverBeta'", TextView.class);
        target.outstationRoundSingle = Utils.findRequiredViewAsType(source, R.id.outstation_round_single, "field 'outstationRoundSingle'", TextView.class);
        target.outstationNoOfDays = Utils.findRequiredViewAsType(source, R.id.outstation_no_of_days, "field 'outstationNoOfDays'", TextView.class);
        target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
        target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
        target.txtCancellationCharges = Utils.findRequiredViewAsType(source, R.id.cancellation_fare, "field 'txtCancellationCharges'", TextView.class);
        // The description names the method because no field stores this view; a missing close id
        // still fails here.
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        closeView = view;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on
        // the main thread, so a quick double tap reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards to the fragment, which dismisses the sheet.
                target.onViewClicked();
            }
        });
    }

    /**
     * Subclasses overriding this must call through, or the fields and listener stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        InvoiceDialogFragment target = this.target;
        // A second call throws IllegalStateException instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the null check above catches any repeat call.
        this.target = null;

        // Nulling every view field keeps the fragment from holding a layout that is no longer
        // shown.
        target.bookingId = null;
        target.tvFixedLabel = null;
        target.fixed = null;
        target.tax = null;
        target.total = null;
        target.payable = null;
        target.distance = null;
        target.travelTime = null;
        target.walletDetection = null;
        target.lnrWalletDetection = null;
        target.discount = null;
        target.lnrDiscount = null;
        target.distancePrice = null;
        target.peekHourCharges = null;
        target.nightFare = null;
        target.layout_normal_flow = null;
        target.layout_rental_flow = null;
        target.rentalNormalPrice = null;
        target.rentalTotalDistance = null;
        target.rentalExtraHrKmPrice = null;
        target.rentalTravelTime = null;
        target.rentalHours = null;
        target.layout_outstation_flow = null;
        target.outstationDistanceTravelled = null;
        target.outstationDistanceFare = null;
        target.outstationDriverBeta = null;
        target.outstationRoundSingle = null;
        target.outstationNoOfDays = null;
        target.startDate = null;
        target.endDate = null;
        target.txtCancellationCharges = null;

        // The listener captures the fragment, so removing it drops the close view's reference to
        // the fragment.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
