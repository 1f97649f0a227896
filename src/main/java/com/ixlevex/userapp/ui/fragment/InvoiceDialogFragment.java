/*
 * Fills a bottom-sheet invoice from the ride record held in BaseActivity.DATUM. After binding its
 * views, initView stops the push topic for the ride and writes the booking id, start and end
 * times, distance, travel time and, once a payment is present, every fare line through the
 * app-wide NumberFormat. The normal, rental and outstation breakdowns are all filled whatever the
 * ride type; the closing switch only picks which container becomes visible. The close button
 * dismisses the sheet.
 */
package com.ixlevex.userapp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ixlevex.userapp.MvpApplication;
import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.base.BaseBottomSheetDialogFragment;
import com.ixlevex.userapp.data.network.model.Datum;
import com.ixlevex.userapp.data.network.model.Payment;
import com.ixlevex.userapp.data.network.model.RentalHourPackage;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InvoiceDialogFragment extends BaseBottomSheetDialogFragment {

    @BindView(R.id.booking_id)
    TextView bookingId;

    @BindView(R.id.tvFixedLabel)
    TextView tvFixedLabel;

    @BindView(R.id.fixed)
    TextView fixed;

    @BindView(R.id.tax)
    TextView tax;

    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.payable)
    TextView payable;

    @BindView(R.id.distance)
    TextView distance;

    @BindView(R.id.travel_time)
    TextView travelTime;

    @BindView(R.id.wallet_detection)
    TextView walletDetection;

    @BindView(R.id.discount)
    TextView discount;

    @BindView(R.id.lnrDiscount)
    LinearLayout lnrDiscount;

    @BindView(R.id.distance_price)
    TextView distancePrice;

    @BindView(R.id.peek_hour_charges)
    TextView peekHourCharges;

    @BindView(R.id.night_fare)
    TextView nightFare;

    @BindView(R.id.layout_normal_flow)
    LinearLayout layout_normal_flow;

    @BindView(R.id.layout_rental_flow)
    LinearLayout layout_rental_flow;

    @BindView(R.id.rental_normal_price)
    TextView rentalNormalPrice;

    @BindView(R.id.rental_total_distance_km)
    TextView rentalTotalDistance;

    @BindView(R.id.rental_extra_hr_km_price)
    TextView rentalExtraHrKmPrice;

    @BindView(R.id.rental_travel_time)
    TextView rentalTravelTime;

    @BindView(R.id.rental_hours)
    TextView rentalHours;

    @BindView(R.id.layout_outstation_flow)
    LinearLayout layout_outstation_flow;

    @BindView(R.id.outstation_distance_travelled)
    TextView outstationDistanceTravelled;

    @BindView(R.id.outstation_distance_fare)
    TextView outstationDistanceFare;

    @BindView(R.id.outstation_driver_beta)
    TextView outstationDriverBeta;

    @BindView(R.id.outstation_round_single)
    TextView outstationRoundSingle;

    @BindView(R.id.outstation_no_of_days)
    TextView outstationNoOfDays;

    @BindView(R.id.start_date)
    TextView startDate;

    @BindView(R.id.end_date)
    TextView endDate;

    @BindView(R.id.cancellation_fare)
    TextView txtCancellationCharges;

    @BindView(R.id.lnrWalletDetection)
    LinearLayout lnrWalletDetection;

    /**
     * Taken from the application in initView, so every money value follows that shared format; it
     * is null until initView has run.
     */
    NumberFormat numberFormat;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invoice_dialog;
    }

    @Override
    public void initView(View view) {
        // Binding has to come first, because every later setText goes through the fields it
        // assigns.
        ButterKnife.bind(this, view);
        numberFormat = MvpApplication.getInstance().getNumberFormat();
        // The ride comes from shared static state rather than fragment arguments; when it is null
        // nothing is written and the sheet keeps its layout defaults.
        Datum datum = BaseActivity.DATUM;
        if (datum != null) {
            // The topic name is the ride id as text (id 42 gives topic "42"), so pushes for this
            // ride stop once its invoice is shown.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(String.valueOf(datum.getId()));
            bookingId.setText(datum.getBookingId());
            startDate.setText(formatDateTime(datum.getStartedAt()));
            endDate.setText(formatDateTime(datum.getFinishedAt()));

            distance.setText(datum.getDistance() + " " + getString(R.string.km));
            travelTime.setText(getString(R.string._min, datum.getTravelTime()));
            Payment payment = datum.getPayment();
            if (payment != null) {
                tvFixedLabel.setText(getString(R.string.base_fare));
                fixed.setText(numberFormat.format(payment.getFixed()));
                distancePrice.setText(numberFormat.format(payment.getDistance()));
                peekHourCharges.setText(numberFormat.format(payment.getPeakPrice()));
                tax.setText(numberFormat.format(payment.getTax()));
                total.setText(numberFormat.format(payment.getTotal()));
                payable.setText(numberFormat.format(payment.getPayable()));
                nightFare.setText(numberFormat.format(payment.getNightFare()));

                // The wallet row is shown only for a positive amount (0 hides it), but its text is
                // written either way.
                if (payment.getWallet() > 0) {
                    lnrWalletDetection.setVisibility(View.VISIBLE);
                } else {
                    lnrWalletDetection.setVisibility(View.GONE);
                }
                walletDetection.setText(numberFormat.format(payment.getWallet()));

                // Discount follows the same rule as the wallet row: visible only above zero, text
                // always set.
                if (payment.getDiscount() > 0) {
                    lnrDiscount.setVisibility(View.VISIBLE);
                } else {
                    lnrDiscount.setVisibility(View.GONE);
                }
                discount.setText(numberFormat.format(payment.getDiscount()));

                txtCancellationCharges.setText(numberFormat.format(payment.getCancellationBalance()));

                // The rental label is rewritten only when a package exists, e.g. hour 4 gives
                // "<base label> (4 Hrs)"; otherwise the layout text stays.
                RentalHourPackage rentalHourPackage = datum.getRentalPackage();
                if (rentalHourPackage != null) {
                    rentalHours.setText(String.format("%s (%s Hrs)", getString(R.string.rental_normal_price), rentalHourPackage.getHour()));
                }
                // Rental fields are filled for every ride type, with the payment's minute value
                // used as the rental base price.
                rentalNormalPrice.setText(numberFormat.format(payment.getMinute()));
                rentalTravelTime.setText(getString(R.string._min, datum.getTravelTime()));
                rentalTotalDistance.setText(datum.getDistance() + " " + getString(R.string.km));
                // Extra-hour and extra-km prices are summed into one figure, e.g. 50 and 30 show
                // as 80 formatted. The check keeps either null value from being unboxed.
                if (payment.getRentalExtraHrPrice() != null && payment.getRentalExtraKmPrice() != null) {
                    rentalExtraHrKmPrice.setText(numberFormat.format(payment.getRentalExtraHrPrice() + payment.getRentalExtraKmPrice()));
                }

                // Driver beta is prefixed with the day count, e.g. 2 days shows "(2 Days) "
                // followed by the formatted beta.
                outstationDriverBeta.setText(String.format("(%s Days) %s", payment.getOutstationDays(), numberFormat.format(payment.getDriverBeta())));
                outstationDistanceFare.setText(numberFormat.format(payment.getDistance()));
                outstationRoundSingle.setText(datum.getDay());
                outstationDistanceTravelled.setText(datum.getDistance() + " " + getString(R.string.km));
                // When no outstation day count is present, a dash is shown instead of a "Days"
                // string.
                if (payment.getOutstationDays() != null) {
                    outstationNoOfDays.setText(String.format("%s Days", payment.getOutstationDays()));
                } else {
                    outstationNoOfDays.setText("-");
                }

                // Show the fare breakdown matching the requested ride type
                LinearLayout linearLayout;
                // "normal" and "share" share one breakdown. Any other value returns before a
                // container is made visible, so only the fields already written remain.
                switch (datum.getServiceRequired()) {
                    case "normal":
                    case "share":
                        linearLayout = layout_normal_flow;
                        break;
                    case "rental":
                        linearLayout = layout_rental_flow;
                        break;
                    case "outstation":
                        linearLayout = layout_outstation_flow;
                        break;
                    default:
                        return;
                }
                linearLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Bound to the close button; the binding class forwards its clicks here.
     */
    @OnClick(R.id.close)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and reformats it as "dd-MMM-yyyy hh:mm a", so 18:05:00 becomes
     * 06:05 PM and month names follow the device locale. On a parse failure the stack trace is
     * printed and null is returned, which leaves the TextView empty.
     */
    String formatDateTime(String dateTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String createdTime = null;
        try {
            Date date = formatter.parse(dateTime);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault());
            createdTime = simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return createdTime;
    }
}
