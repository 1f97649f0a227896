/*
 * Loads the user's scheduled rides, shows the first one and keeps it in trip for the buttons. Two
 * presenters share this screen: UpcomingTripDetailPresenter answers through onSuccess(List) and
 * CancelRidePresenter through onSuccess(Object), and each of these hides the loading shown before
 * its request. Cancel sends the kept ride's id with a fixed reason and closes the screen once the
 * server answers; call opens the dialer with the driver's number.
 */
package com.ixlevex.userapp.ui.activity.upcoming_trip_detail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.data.network.model.Datum;
import com.ixlevex.userapp.data.network.model.Provider;
import com.ixlevex.userapp.ui.fragment.cancel_ride.CancelRideIView;
import com.ixlevex.userapp.ui.fragment.cancel_ride.CancelRidePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

/**
 * Shows the user's soonest scheduled ride; cancel cancels it, call dials its driver. With no
 * scheduled ride it says so and closes.
 */
public class UpcomingTripDetailActivity extends BaseActivity implements UpcomingTripDetailIView, CancelRideIView {

    @BindView(R.id.static_map)
    ImageView staticMap;
    @BindView(R.id.booking_id)
    TextView bookingId;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.txtRatingValue)
    TextView mTxtRatingValue;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.schedule_at)
    TextView scheduleAt;
    @BindView(R.id.source)
    TextView source;
    @BindView(R.id.destination)
    TextView destination;
    @BindView(R.id.payment_mode)
    TextView paymentMode;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.call)
    Button call;

    private final UpcomingTripDetailPresenter<UpcomingTripDetailActivity> presenter = new UpcomingTripDetailPresenter<>();
    private final CancelRidePresenter<UpcomingTripDetailActivity> cancelPresenter = new CancelRidePresenter<>();

    /**
     * Null until the first list arrives; the click handler ignores taps until then.
     */
    private Datum trip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upcoming_trip_detail;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.upcoming_trips));
        ButterKnife.bind(this);
        presenter.attachView(this);
        // Both presenters are attached before any request, so either answer can reach this screen.
        cancelPresenter.attachView(this);
        showLoading();
        presenter.upcomingTrips();
    }

    @Override
    public void onSuccess(List<Datum> trips) {
        hideLoading();
        // An empty list shows a message and finishes the screen; the return stops the code below
        // from reading index 0 of an empty list.
        if (trips.isEmpty()) {
            Toast.makeText(this, R.string.no_upcoming_trips, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Only the first ride is shown; under the view contract it is the soonest.
        trip = trips.get(0);
        bookingId.setText(trip.getBookingId());
        scheduleAt.setText(trip.getScheduleAt());
        source.setText(trip.getSAddress());
        destination.setText(trip.getDAddress());
        paymentMode.setText(trip.getPaymentMode());
        Provider provider = trip.getProvider();
        // A scheduled ride may have no driver yet; then the name shows no_driver_yet and the
        // rating widgets keep their layout values.
        if (provider != null) {
            name.setText(provider.getFirstName() + " " + provider.getLastName());
            // The rating arrives as text: it is parsed for the bar and shown unchanged beside it.
            rating.setRating(Float.parseFloat(provider.getRating()));
            mTxtRatingValue.setText(provider.getRating());
        } else {
            name.setText(R.string.no_driver_yet);
        }
    }

    @OnClick({R.id.cancel, R.id.call})
    public void onViewClicked(View view) {
        if (trip == null) return;
        switch (view.getId()) {
            case R.id.cancel:
                HashMap<String, Object> map = new HashMap<>();
                map.put("request_id", trip.getId());
                // The reason is a fixed string resource, not typed by the user.
                map.put("cancel_reason", getString(R.string.upcoming_cancel_reason));
                showLoading();
                cancelPresenter.cancelRequest(map);
                break;
            case R.id.call:
                if (trip.getProvider() == null) {
                    Toast.makeText(this, R.string.no_driver_yet, Toast.LENGTH_SHORT).show();
                } else {
                    // ACTION_DIAL only fills in the number in the dialer, so no call permission is
                    // needed and the user still places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + trip.getProvider().getMobile())));
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object response) {
        // Reached only through CancelRidePresenter, because the trips presenter calls the List
        // overload.
        hideLoading();
        Toast.makeText(this, R.string.trip_cancelled, Toast.LENGTH_SHORT).show();
        finish();
    }
}
