/*
 * Shows the fare estimate for one chosen service and lets the rider confirm, schedule or share the
 * ride. initView reads a Service and an EstimateFare from the arguments, fills the fare views and
 * writes distance and fare into the shared BaseActivity.RIDE_REQUEST map. Ride now copies that
 * map, adds the wallet, share and seat choices, and hands it to BookRidePresenter, which calls
 * back onSuccess or onError. The coupon dialog returns its result through onActivityResult with
 * request code 11.
 */
package com.ixlevex.userapp.ui.fragment.book_ride;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixlevex.userapp.MvpApplication;
import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.base.BaseFragment;
import com.ixlevex.userapp.data.SharedHelper;
import com.ixlevex.userapp.data.network.model.EstimateFare;
import com.ixlevex.userapp.data.network.model.Service;
import com.ixlevex.userapp.data.network.model.TimePackage;
import com.ixlevex.userapp.ui.activity.coupon.CouponDialogFragment;
import com.ixlevex.userapp.ui.activity.main.MainActivity;
import com.ixlevex.userapp.ui.fragment.schedule.ScheduleFragment;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class BookRideFragment extends BaseFragment implements BookRideIView {


    @BindView(R.id.ride_now)
    Button rideNow;
    @BindView(R.id.estimated_fare)
    TextView estimatedFare;
    @BindView(R.id.surge_value)
    TextView surgeValue;
    @BindView(R.id.eta)
    TextView eta;
    @BindView(R.id.model)
    TextView model;
    /**
     * Set from the "service" argument; the share-box listener that opens the seat picker, which
     * reads its capacity, is attached only when this and estimateFare are both non-null.
     */
    Service service;

    EstimateFare estimateFare;
    @BindView(R.id.use_wallet)
    CheckBox useWallet;
    @BindView(R.id.lnrWallet)
    LinearLayout lnrWallet;
    @BindView(R.id.lbl_non_geo_price)
    TextView lblNonGeoPrice;
    @BindView(R.id.lnrNonGeoPrice)
    LinearLayout lnrNonGeoPrice;
    @BindView(R.id.lbl_min_fare)
    TextView lblMinFare;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.schedule_ride)
    Button scheduleRide;
    @BindView(R.id.ride_share)
    CheckBox rideShare;

    Unbinder unbinder;
    NumberFormat numberFormat;
    /**
     * Seat count picked in the share dialog, as a string from "1" up to the service capacity; null
     * when sharing is off or no seat was picked, and then no "booked" key is sent.
     */
    String seatNumber;
    private final BookRidePresenter<BookRideFragment> presenter = new BookRidePresenter<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_ride;
    }

    @Override
    public View initView(View view) {
        // Views must be bound before anything below touches them; the Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);
        numberFormat = MvpApplication.getInstance().getNumberFormat();

        Bundle bundle = getArguments();
        if (bundle != null) {

            service = (Service) bundle.getSerializable("service");
            estimateFare = (EstimateFare) bundle.getSerializable("estimate_fare");


            // Without both objects the fare views keep their layout defaults and the share box
            // gets no listener.
            if (service != null && estimateFare != null) {

                estimatedFare.setText(numberFormat.format(estimateFare.getEstimatedFare()));
                surgeValue.setText(estimateFare.getSurgeValue());
                eta.setText(estimateFare.getTime());
                model.setText(service.getName());
                // These go into the shared request map so that sendRequest, which copies it, sends
                // them to the server.
                BaseActivity.RIDE_REQUEST.put("distance", estimateFare.getDistance());
                BaseActivity.RIDE_REQUEST.put("estimated_fare", estimateFare.getEstimatedFare());

                // A non-geo price of zero or less hides its row; for example 0 hides it, while
                // 12.5 shows it formatted by the app's NumberFormat.
                lnrNonGeoPrice.setVisibility(estimateFare.getNon_geo_price() > 0 ? View.VISIBLE : View.GONE);
                lblNonGeoPrice.setText(numberFormat.format(estimateFare.getNon_geo_price()));

                // Checking opens the seat picker; unchecking clears the seat so it is not sent and
                // restores the plain label.
                rideShare.setOnClickListener(v -> {
                    if (((CompoundButton) v).isChecked()) {
                        chooseSeatNumber();
                    } else {
                        seatNumber = null;
                        rideShare.setText(R.string.ride_share);
                    }
                });
            }

        }


        // The stored balance is a string defaulting to "0"; the wallet option shows only for a
        // positive amount, so "25" shows the row with 25 formatted into its label, while "0" hides
        // it.
        double wallet = Double.parseDouble(SharedHelper.getKey(activity(), "wallet_amount", "0"));
        if (wallet > 0) {
            lnrWallet.setVisibility(View.VISIBLE);
            useWallet.setText(getString(R.string.use_wallet_amount_, numberFormat.format(wallet)));
        } else {
            lnrWallet.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Lists each time package of the estimate as "from - to : peak price / Min" in a dialog;
     * nothing opens when there is no estimate or the list is empty.
     */
    private void showPeekCharges() {
        if (estimateFare == null)
            return;

        List<TimePackage> timePackages = estimateFare.getTimePackage();
        if (timePackages.isEmpty())
            return;

        CharSequence[] strings = new CharSequence[timePackages.size()];

        int i = 0;
        for (TimePackage timePackage : timePackages) {
            strings[i] = timePackage.getTimes().getFromTime() + " - " + timePackage.getTimes().getToTime() + " : " + numberFormat.format(timePackage.getPeakPrice()) + " / Min";
            i++;
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity());
        dialog.setTitle(getString(R.string.peek_hour_charges));
        dialog.setItems(strings, (d, which) -> {
            d.dismiss();
        }).create().show();
    }

    /**
     * Offers seats 1 to the service capacity, so capacity 3 gives "1", "2", "3" and picking index
     * 1 stores "2" and shows it in the share label. The dialog cannot be cancelled, so it closes
     * only through a pick.
     */
    public void chooseSeatNumber() {
        String[] strings = new String[service.getCapacity()];

        for (int i = 0; i < service.getCapacity(); i++) {
            strings[i] = String.valueOf(i + 1);
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity());
        dialog.setTitle(getString(R.string.choose_seats));
        dialog.setCancelable(false);
        dialog.setItems(strings, (d, which) -> {
            this.seatNumber = strings[which];
            rideShare.setText(getString(R.string.ride_share_, seatNumber));
        }).create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11 is the request code set on the coupon dialog in onViewClicked.
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A result without a promo_code falls back to the view-coupons label.
                String promo = data.getExtras().getString("promo_code", getString(R.string.view_coupons));
                coupon.setText(promo);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Cancelling resets the label; any other result code leaves it unchanged.
                coupon.setText(R.string.view_coupons);
            }
        }
    }

    @OnClick({R.id.schedule_ride, R.id.ride_now, R.id.peek_hour_charges, R.id.coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ride_now:
                sendRequest();
                break;
            // The host activity must be MainActivity for this cast; it swaps this screen for
            // ScheduleFragment.
            case R.id.schedule_ride:
                ((MainActivity) activity()).changeFragment(new ScheduleFragment());
                break;

            case R.id.peek_hour_charges:
                showPeekCharges();
                break;

            case R.id.coupon:
                CouponDialogFragment dialogFragment = new CouponDialogFragment();
                // The target fragment and code 11 route the dialog's result back to
                // onActivityResult.
                dialogFragment.setTargetFragment(this, 11);
                dialogFragment.show(activity().getSupportFragmentManager(), dialogFragment.getTag());
                break;
        }
    }

    private void sendRequest() {
        showLoading();
        // Copying keeps the wallet, share and seat keys out of the shared map, so a later request
        // starts without them.
        HashMap<String, Object> request = new HashMap<>(BaseActivity.RIDE_REQUEST);
        // Wallet use is sent as 1 or 0, and sharing as "share" or "normal".
        request.put("use_wallet", useWallet.isChecked() ? 1 : 0);
        request.put("service_required", rideShare.isChecked() ? "share" : "normal");
        if (seatNumber != null) {
            request.put("booked", seatNumber);
        }
        presenter.rideNow(request);
    }


    @Override
    public void onError(Throwable e) {
        hideLoading();

        // Only HTTP errors are shown: the error body is parsed as JSON, its "message" is toasted
        // if present, then its "error", or the whole object when there is no "error". A read or
        // parse failure is only logged, and any other throwable just hides the loader.
        if (e instanceof HttpException) {
            HttpException error = (HttpException) e;
            Response<?> response = error.response();

            try {
                JSONObject jsonObject = new JSONObject(response.errorBody().string());

                if (jsonObject.has("message"))
                    Toast.makeText(getContext(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

                if (jsonObject.has("error"))
                    Toast.makeText(getContext(), jsonObject.optString("error"), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(getContext(), jsonObject.toString(), Toast.LENGTH_SHORT).show();

            } catch (Exception e1) {
                Log.e("Error", e1.getMessage());
            }

        }
    }

    @Override
    public void onSuccess(@NonNull Object object) {
        hideLoading();
        // After a successful booking the destination is dropped from the shared request, and the
        // broadcast, limited to this app's package, tells receivers to clear the destination
        // address too.
        BaseActivity.RIDE_REQUEST.remove("d_address");
        BaseActivity.RIDE_REQUEST.remove("d_latitude");
        BaseActivity.RIDE_REQUEST.remove("d_longitude");
        final Intent intent =
                new Intent("INTENT_FILTERcom.takeme.userapp");
        intent.putExtra("removeDAddress", true);
        intent.setPackage("com.ixlevex.userapp");
        activity().sendBroadcast(intent);

    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and the bindings cleared before the base class tears down the
        // view.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroyView();
    }
}
