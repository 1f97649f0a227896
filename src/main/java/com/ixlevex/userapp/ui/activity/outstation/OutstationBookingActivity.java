/*
 * Collects an outstation booking whose places live in the shared RIDE_REQUEST map, set by
 * LocationPickActivity, while the dates, times, car type and payment mode live in this screen's
 * widgets. Get pricing builds the request and asks the presenter for an estimate;
 * onSuccess(EstimateFare) shows it and, on confirm, rebuilds the request, adds use_wallet and
 * sends it. The car list arrives from the presenter as a ready adapter, and onSuccessRequest
 * clears the destination and closes.
 */
package com.ixlevex.userapp.ui.activity.outstation;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevex.userapp.MvpApplication;
import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.data.network.model.EstimateFare;
import com.ixlevex.userapp.ui.activity.location_pick.LocationPickActivity;
import com.ixlevex.userapp.ui.adapter.ServiceAdapterSingle;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Books a ride out of town: places from the location pick, one way or round trip with its dates,
 * a car type, the payment mode; shows the estimated fare and sends the request once confirmed.
 */
public class OutstationBookingActivity extends BaseActivity implements OutstationBookingIView {

    @BindView(R.id.source)
    TextView source;
    @BindView(R.id.destination)
    TextView destination;
    @BindView(R.id.pick_location_layout)
    LinearLayout pickLocationLayout;
    @BindView(R.id.one_way)
    RadioButton oneWay;
    @BindView(R.id.round_trip)
    RadioButton roundTrip;
    @BindView(R.id.outstation_type_radio_group)
    RadioGroup outstationTypeRadioGroup;
    @BindView(R.id.leave_on)
    TextView leaveOn;
    @BindView(R.id.leave_on_time)
    TextView leaveOnTime;
    @BindView(R.id.return_by_time)
    TextView returnByTime;
    @BindView(R.id.leave_on_layout)
    LinearLayout leaveOnLayout;
    @BindView(R.id.return_by)
    TextView returnBy;
    @BindView(R.id.return_by_layout)
    LinearLayout returnByLayout;
    @BindView(R.id.car_type_rv)
    RecyclerView carTypeRv;
    @BindView(R.id.payment_type)
    TextView paymentType;
    @BindView(R.id.use_wallet)
    CheckBox useWallet;
    @BindView(R.id.get_pricing)
    Button getPricing;
    @BindView(R.id.img_source_note)
    ImageView imgSourceNote;
    @BindView(R.id.img_destination_note)
    ImageView imgDestinationNote;

    private final OutstationBookingPresenter<OutstationBookingActivity> presenter = new OutstationBookingPresenter<>();

    /**
     * Null until the presenter delivers the car list, so request() treats it as no car chosen.
     */
    private ServiceAdapterSingle servicesAdapter;
    /**
     * Starts as the first entry of the payment_modes array and is sent unchanged as payment_mode.
     */
    private String paymentMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_outstation_booking;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.outstation));
        ButterKnife.bind(this);
        presenter.attachView(this);
        carTypeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The return date and time are shown only for a round trip; request() also reads them only
        // then, so hidden values are never sent.
        outstationTypeRadioGroup.setOnCheckedChangeListener((group, checkedId) ->
                returnByLayout.setVisibility(checkedId == R.id.round_trip ? View.VISIBLE : View.GONE));
        setPaymentMode(getResources().getStringArray(R.array.payment_modes)[0]);
        showPlaces();
        presenter.services();
    }

    private void showPlaces() {
        source.setText((String) RIDE_REQUEST.get("s_address"));
        destination.setText((String) RIDE_REQUEST.get("d_address"));
    }

    private void setPaymentMode(String mode) {
        paymentMode = mode;
        paymentType.setText(getString(R.string.payment_mode) + ": " + mode);
    }

    @OnClick({R.id.source, R.id.destination, R.id.leave_on, R.id.leave_on_time, R.id.return_by,
            R.id.return_by_time, R.id.payment_type, R.id.get_pricing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.source:
            case R.id.destination:
                // Both places open the same pick screen; request code 3 brings its result back to
                // onActivityResult.
                startActivityForResult(new Intent(this, LocationPickActivity.class), 3);
                break;
            case R.id.leave_on:
            case R.id.return_by:
                pickDate((TextView) view);
                break;
            case R.id.leave_on_time:
            case R.id.return_by_time:
                pickTime((TextView) view);
                break;
            case R.id.payment_type:
                // The dialog lists the same array as the default, and the chosen entry replaces
                // paymentMode.
                String[] modes = getResources().getStringArray(R.array.payment_modes);
                new AlertDialog.Builder(this).setTitle(R.string.payment_mode)
                        .setItems(modes, (dialog, which) -> setPaymentMode(modes[which])).show();
                break;
            case R.id.get_pricing:
                HashMap<String, Object> request = request();
                // A null request means a check failed and a message was shown, so no estimate is
                // asked for.
                if (request != null) presenter.estimateFare(request);
                break;
        }
    }

    private void pickDate(TextView field) {
        Calendar now = Calendar.getInstance();
        // DatePicker months start at 0, hence month + 1: month 2 and day 5 are written as 03-05
        // after the four-digit year.
        DatePickerDialog dialog = new DatePickerDialog(this, (picker, year, month, day) ->
                field.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // The minimum is the current moment, so no earlier day can be chosen; the time of day is
        // not limited.
        dialog.getDatePicker().setMinDate(now.getTimeInMillis());
        dialog.show();
    }

    private void pickTime(TextView field) {
        Calendar now = Calendar.getInstance();
        // Opens at the current time in 24-hour form; hour 9 and minute 5 are written as 09:05, and
        // Locale.US keeps the digits ASCII.
        new TimePickerDialog(this, (picker, hour, minute) ->
                field.setText(String.format(Locale.US, "%02d:%02d", hour, minute)),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    /** The outstation request from the form, or null (with a message) when a part is missing. */
    private HashMap<String, Object> request() {
        // Zero means no problem found; the checks run in order and only the first failing one sets
        // the message.
        int message = 0;
        if (!RIDE_REQUEST.containsKey("s_address") || !RIDE_REQUEST.containsKey("d_address"))
            message = R.string.outstation_pick_places;
        else if (servicesAdapter == null || servicesAdapter.getSelected() == null)
            message = R.string.outstation_pick_car;
        else if (leaveOn.getText().length() == 0 || leaveOnTime.getText().length() == 0)
            message = R.string.outstation_pick_leave;
        else if (roundTrip.isChecked() && (returnBy.getText().length() == 0 || returnByTime.getText().length() == 0))
            message = R.string.outstation_pick_return;
        if (message != 0) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return null;
        }
        // A copy, so the keys added below never reach the shared RIDE_REQUEST map.
        HashMap<String, Object> request = new HashMap<>(RIDE_REQUEST);
        request.put("service_type", servicesAdapter.getSelected().getId());
        request.put("service_required", "outstation");
        request.put("payment_mode", paymentMode);
        // Sent as "round" or "oneway"; the return keys follow only for a round trip.
        request.put("day", roundTrip.isChecked() ? "round" : "oneway");
        request.put("schedule_date", leaveOn.getText().toString());
        request.put("schedule_time", leaveOnTime.getText().toString());
        if (roundTrip.isChecked()) {
            request.put("return_date", returnBy.getText().toString());
            request.put("return_time", returnByTime.getText().toString());
        }
        return request;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes both place texts from RIDE_REQUEST; a cancelled pick leaves them as they were.
        if (requestCode == 3 && resultCode == RESULT_OK) showPlaces();
    }

    @Override
    public void onSuccess(ServiceAdapterSingle servicesAdapter) {
        // Kept so request() can read the selected car; the same adapter is shown in the list.
        this.servicesAdapter = servicesAdapter;
        carTypeRv.setAdapter(servicesAdapter);
    }

    @Override
    public void onSuccess(EstimateFare estimateFare) {
        new AlertDialog.Builder(this).setTitle(R.string.outstation)
                .setMessage(getString(R.string.outstation_fare, MvpApplication.getInstance().getNumberFormat()
                        .format(estimateFare.getEstimatedFare()), estimateFare.getDistance()))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.outstation_confirm, (dialog, which) -> {
                    // Built again from the current form, so changes made after the estimate are
                    // sent and the checks run again.
                    HashMap<String, Object> request = request();
                    if (request == null) return;
                    // use_wallet is added only to the sent request, never to the estimate: 1 when
                    // the box is ticked, else 0.
                    request.put("use_wallet", useWallet.isChecked() ? 1 : 0);
                    presenter.sendRequest(request);
                }).show();
    }

    @Override
    public void onSuccessRequest(Object object) {
        // the places were picked into the shared request: the next "where to?" starts without this destination
        RIDE_REQUEST.remove("d_address");
        RIDE_REQUEST.remove("d_latitude");
        RIDE_REQUEST.remove("d_longitude");
        // Closes once the server accepts; the start point stays in RIDE_REQUEST.
        finish();
    }
}
