/*
 * Keeps the ride on screen in step with the server by polling. onResume starts checkStatus, which
 * asks the presenter and re-posts itself on a main-thread Handler, and onPause removes the pending
 * post. Each answer replaces the shared BaseActivity.DATUM with the first ride listed and redraws;
 * an empty answer stops polling and hands over to MainActivity. The buttons act on the current
 * DATUM: cancel opens a dialog, call dials the driver, and share sends the texts on screen.
 */
package com.ixlevex.userapp.ui.fragment.service_flow;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.base.BaseFragment;
import com.ixlevex.userapp.data.network.model.DataResponse;
import com.ixlevex.userapp.data.network.model.Datum;
import com.ixlevex.userapp.data.network.model.Provider;
import com.ixlevex.userapp.ui.activity.main.MainActivity;
import com.ixlevex.userapp.ui.fragment.InvoiceDialogFragment;
import com.ixlevex.userapp.ui.fragment.cancel_ride.CancelRideDialogFragment;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The ride in progress (BaseActivity.DATUM): its status, OTP, driver and vehicle. It checks the
 * status when shown and every few seconds while shown; the invoice opens once the ride is dropped.
 */
public class ServiceFlowFragment extends BaseFragment implements ServiceFlowIView {

    /**
     * The delay, in milliseconds, between one status check and the next.
     */
    static final long CHECK_EVERY_MS = 5000;

    @BindView(R.id.otp)
    TextView otp;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.first_name)
    TextView firstName;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.txtRatingValue)
    TextView mTxtRatingValue;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.share_ride)
    Button sharedRide;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.service_type_name)
    TextView serviceTypeName;
    @BindView(R.id.service_number)
    TextView serviceNumber;
    @BindView(R.id.service_model)
    TextView serviceModel;
    @BindView(R.id.call)
    Button call;
    @BindView(R.id.lblgeo)
    TextView lblgeo_value;

    private final ServiceFlowPresenter<ServiceFlowFragment> presenter = new ServiceFlowPresenter<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance is kept so removeCallbacks finds the same object that postDelayed
     * queued; a fresh lambda each time would never match.
     */
    private final Runnable check = this::checkStatus;
    /**
     * Set once the invoice opens, and reset only when a new fragment instance is made.
     */
    private boolean invoiceShown;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_flow;
    }

    @Override
    public View initView(View view) {
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        // Draws the last known ride at once, before the first check answers.
        if (BaseActivity.DATUM != null) show(BaseActivity.DATUM);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks at once on resume instead of waiting a full interval.
        checkStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(check);
    }

    private void checkStatus() {
        // Removing the pending post first means a call from onResume while one is queued does not
        // leave two chains running, which would double the polling rate.
        handler.removeCallbacks(check);
        presenter.checkStatus();
        // The next check is posted when the request is sent, not when it answers, so checks run
        // every 5000 ms however long each call takes.
        handler.postDelayed(check, CHECK_EVERY_MS);
    }

    @Override
    public void onSuccess(DataResponse dataResponse) {
        // Answers can land after the fragment is removed; those are ignored.
        if (!isAdded()) return;
        if (dataResponse.getData() == null || dataResponse.getData().isEmpty()) {
            // No active ride any more: the main screen takes this screen away and shows its entry.
            handler.removeCallbacks(check);
            ((MainActivity) activity()).onSuccess(dataResponse);
            return;
        }
        // Only the first ride in the list is tracked.
        BaseActivity.DATUM = dataResponse.getData().get(0);
        show(BaseActivity.DATUM);
        String rideStatus = BaseActivity.DATUM.getStatus();
        // For example, an answer of "PICKEDUP" does nothing here. A later "DROPPED" opens the
        // invoice and sets the flag, so a following "COMPLETED" does not open a second one.
        if (!invoiceShown && ("DROPPED".equals(rideStatus) || "COMPLETED".equals(rideStatus))) {
            invoiceShown = true;
            InvoiceDialogFragment invoice = new InvoiceDialogFragment();
            invoice.show(activity().getSupportFragmentManager(), "invoice");
        }
    }

    private void show(Datum datum) {
        status.setText(statusText(datum.getStatus()));
        // A null OTP clears the field instead of showing the template.
        otp.setText(datum.getOtp() == null ? "" : getString(R.string.otp_, datum.getOtp()));
        lblgeo_value.setText(datum.getGeoFence());
        if (datum.getServiceType() != null) serviceTypeName.setText(datum.getServiceType().getName());
        Provider provider = datum.getProvider();
        if (provider != null) {
            firstName.setText(getString(R.string.driver_name, provider.getFirstName(), provider.getLastName()));
            // The rating arrives as text and is parsed for the bar, so it must hold a number; the
            // raw text is shown beside it.
            rating.setRating(Float.parseFloat(provider.getRating()));
            mTxtRatingValue.setText(provider.getRating());
        }
        if (datum.getProviderService() != null) {
            serviceNumber.setText(datum.getProviderService().getServiceNumber());
            serviceModel.setText(datum.getProviderService().getServiceModel());
        }
        // Call and share need a driver, so they stay disabled while the ride has no provider.
        call.setEnabled(provider != null);
        sharedRide.setEnabled(provider != null);
    }

    private String statusText(String rideStatus) {
        // String.valueOf turns a null status into "null", which falls to the default; every status
        // not listed, including DROPPED and COMPLETED, shows the dropped text.
        switch (String.valueOf(rideStatus)) {
            case "SEARCHING":
                return getString(R.string.status_searching);
            case "ACCEPTED":
            case "STARTED":
                return getString(R.string.status_accepted);
            case "ARRIVED":
                return getString(R.string.status_arrived);
            case "PICKEDUP":
                return getString(R.string.status_picked_up);
            default:
                return getString(R.string.status_dropped);
        }
    }

    public void onViewClicked(View view) {
        Datum datum = BaseActivity.DATUM;
        switch (view.getId()) {
            case R.id.cancel:
                CancelRideDialogFragment dialog = new CancelRideDialogFragment();
                dialog.show(activity().getSupportFragmentManager(), "cancel_ride");
                break;
            case R.id.call:
                // This uses DATUM at tap time; the button is enabled only when a provider was
                // present at the last redraw.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + datum.getProvider().getMobile())));
                break;
            case R.id.share_ride:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The share text is built from the views, so it matches the last redraw, not a
                // fresh server answer.
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_ride_text,
                        firstName.getText(), serviceModel.getText(), serviceNumber.getText(), status.getText()));
                startActivity(Intent.createChooser(share, getString(R.string.share_ride)));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}
