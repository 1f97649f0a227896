/*
 * Routes the user from the launcher: without a token it goes to RegisterActivity, otherwise
 * initView builds the drawer and the "where to" entry, registers the ride broadcast and asks for
 * the status. The status answer from ServiceFlowPresenter decides which fragment fills the
 * container and whether a new booking may start; the profile answer from ProfilePresenter is
 * written to SharedHelper. RIDE_REQUEST is shared with the location pick and booking screens: this
 * activity reads the destination after a pick and clears it once a ride is requested.
 */
package com.ixlevex.userapp.ui.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.content.IntentFilter;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.data.SharedHelper;
import com.ixlevex.userapp.data.network.model.DataResponse;
import com.ixlevex.userapp.data.network.model.User;
import com.ixlevex.userapp.ui.activity.outstation.OutstationBookingActivity;
import com.ixlevex.userapp.ui.activity.passbook.PassbookActivity;
import com.ixlevex.userapp.ui.activity.payments.bustrip.BusTripPaymentActivity;
import com.ixlevex.userapp.ui.activity.payments.cash.InitPaymentActivity;
import com.ixlevex.userapp.ui.activity.payments.floosak.FloosakInitPaymentActivity;
import com.ixlevex.userapp.ui.activity.payments.jawali.JawaliPaymentActivity;
import com.ixlevex.userapp.ui.activity.payments.kurimi.KurimiPaymentActivity;
import com.ixlevex.userapp.ui.activity.payments.mpay.MPayPaymentActivity;
import com.ixlevex.userapp.ui.activity.payments.pyes.PyesInitPaymentActivity;
import com.ixlevex.userapp.ui.activity.payments.sabacash.SabaCashInitPaymentActivity;
import com.ixlevex.userapp.ui.activity.payments.tadamon.TadamonInitPaymentActivity;
import com.ixlevex.userapp.ui.activity.profile.ProfileActivity;
import com.ixlevex.userapp.ui.activity.location_pick.LocationPickActivity;
import com.ixlevex.userapp.ui.activity.profile.ProfileIView;
import com.ixlevex.userapp.ui.activity.profile.ProfilePresenter;
import com.ixlevex.userapp.ui.activity.register.RegisterActivity;
import com.ixlevex.userapp.ui.activity.upcoming_trip_detail.UpcomingTripDetailActivity;
import com.ixlevex.userapp.ui.activity.wallet.WalletActivity;
import com.ixlevex.userapp.ui.fragment.OfflineFragment;
import com.ixlevex.userapp.ui.fragment.dispute.DisputeDialogFragment;
import com.ixlevex.userapp.ui.fragment.service_flow.ServiceFlowFragment;
import com.ixlevex.userapp.ui.fragment.service_flow.ServiceFlowIView;
import com.ixlevex.userapp.ui.fragment.service_flow.ServiceFlowPresenter;
import com.ixlevex.userapp.ui.fragment.service.ServiceFragment;

/**
 * The launcher. Without an access token it hands over to registration; otherwise it shows the
 * drawer, the toolbar and the main content, and saves the profile keys the other screens read.
 */
public class MainActivity extends BaseActivity implements ProfileIView, ServiceFlowIView {

    /**
     * These stay null when initView leaves early for registration; onResume and onDestroy test
     * whereTo for that case.
     */
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    TextView whereTo;

    /**
     * Request code for the location pick, matched in onActivityResult.
     */
    static final int PICK_LOCATION = 7;

    private final ProfilePresenter<MainActivity> profilePresenter = new ProfilePresenter<>();
    private final ServiceFlowPresenter<MainActivity> serviceFlowPresenter = new ServiceFlowPresenter<>();

    /** BookRideFragment's broadcast once a ride is requested. */
    private final BroadcastReceiver rideRequested = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts carrying removeDAddress set to true count as a ride request; others
            // on the same action are ignored.
            if (intent.getBooleanExtra("removeDAddress", false)) onRideRequested();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Returning right after finish skips the rest of setup, so no receiver is registered and
        // no presenter attached for a screen that is closing.
        if (SharedHelper.getKey(this, "access_token").isEmpty()) {
            startActivity(new Intent(this, RegisterActivity.class));
            finish();
            return;
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle draws the toolbar's drawer button and follows the drawer opening and closing;
        // syncState matches the icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.open_drawer, R.string.close_drawer);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this::onNavigationItemSelected);
        whereTo = findViewById(R.id.where_to);
        // The pick comes back through onActivityResult under PICK_LOCATION.
        whereTo.setOnClickListener(v -> startActivityForResult(new Intent(this, LocationPickActivity.class), PICK_LOCATION));
        IntentFilter filter = new IntentFilter("INTENT_FILTERcom.takeme.userapp");
        // From API 33 a receiver needs an export flag; this one is not exported, so other apps
        // cannot deliver to it.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(rideRequested, filter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(rideRequested, filter);
        profilePresenter.attachView(this);
        serviceFlowPresenter.attachView(this);
        // Called last, after both presenters are attached, since the status answer lands in
        // onSuccess(DataResponse).
        checkStatus();
    }

    private boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes for every item, including ones not handled here.
        drawerLayout.closeDrawer(GravityCompat.START);
        // Each listed screen opens on top of this activity, which stays underneath, so going back
        // returns here.
        switch (item.getItemId()) {
            case R.id.nav_upcoming_trips:
                startActivity(new Intent(this, UpcomingTripDetailActivity.class));
                return true;
            case R.id.nav_passbook:
                startActivity(new Intent(this, PassbookActivity.class));
                return true;
            case R.id.nav_profile:
                startActivity(new Intent(this, ProfileActivity.class));
                return true;
            case R.id.nav_wallet:
                startActivity(new Intent(this, WalletActivity.class));
                return true;
            case R.id.nav_kurimi:
                startActivity(new Intent(this, KurimiPaymentActivity.class));
                return true;
            case R.id.nav_mpay:
                startActivity(new Intent(this, MPayPaymentActivity.class));
                return true;
            case R.id.nav_jawali:
                startActivity(new Intent(this, JawaliPaymentActivity.class));
                return true;
            case R.id.nav_bustrip:
                startActivity(new Intent(this, BusTripPaymentActivity.class));
                return true;
            case R.id.nav_cash:
                startActivity(new Intent(this, InitPaymentActivity.class));
                return true;
            case R.id.nav_sabacash:
                startActivity(new Intent(this, SabaCashInitPaymentActivity.class));
                return true;
            case R.id.nav_floosak:
                startActivity(new Intent(this, FloosakInitPaymentActivity.class));
                return true;
            case R.id.nav_pyes:
                startActivity(new Intent(this, PyesInitPaymentActivity.class));
                return true;
            case R.id.nav_tadamon:
                startActivity(new Intent(this, TadamonInitPaymentActivity.class));
                return true;
            case R.id.nav_outstation:
                startActivity(new Intent(this, OutstationBookingActivity.class));
                return true;
            case R.id.nav_dispute:
                return openDispute();
            // False tells the navigation view the item was not handled, so it is not shown as
            // selected.
            default:
                return false;
        }
    }

    /** The dispute dialog for the last finished ride, or a toast when there is none. */
    private boolean openDispute() {
        // DATUM is the ride kept by onSuccess; with none the status is empty and the toast is
        // shown.
        String status = DATUM == null ? "" : DATUM.getStatus();
        if ("DROPPED".equals(status) || "COMPLETED".equals(status)) {
            new DisputeDialogFragment().show(getSupportFragmentManager(), "dispute");
        } else {
            Toast.makeText(this, R.string.no_finished_ride, Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /**
     * Checks the status: shows the ride screen while the user has an active ride, the offline
     * screen when the account may not ride, else leaves the main content (without the ride screen).
     */
    public void checkStatus() {
        // The answer arrives later through onSuccess(DataResponse), not as a return value.
        serviceFlowPresenter.checkStatus();
    }

    @Override
    public void onSuccess(DataResponse dataResponse) {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        // A non-empty data list means a ride is in progress; its first entry becomes DATUM below.
        boolean riding = dataResponse.getData() != null && !dataResponse.getData().isEmpty();
        // no new booking while the account may not ride or a ride is in progress
        whereTo.setVisibility("approved".equals(dataResponse.getAccountStatus()) && !riding ? View.VISIBLE : View.GONE);
        // The checks run in order: an account that is not approved always gets the offline screen,
        // even during a ride.
        if (!"approved".equals(dataResponse.getAccountStatus())) {
            OfflineFragment offline = new OfflineFragment();
            Bundle args = new Bundle();
            args.putString("status", dataResponse.getAccountStatus());
            offline.setArguments(args);
            changeFragment(offline);
        } else if (riding) {
            DATUM = dataResponse.getData().get(0);
            // Keeps an existing ride screen instead of replacing it on each status check, so its
            // state survives repeated checks.
            if (!(current instanceof ServiceFlowFragment)) changeFragment(new ServiceFlowFragment());
        } else if (current instanceof ServiceFlowFragment) {
            // commitAllowingStateLoss lets an answer that arrives after the activity's state was
            // saved change fragments without the exception a plain commit would throw.
            getSupportFragmentManager().beginTransaction().remove(current).commitAllowingStateLoss();
            // the ride is over: the wallet may have paid for it
            profilePresenter.profile();
        }
    }

    /** Loads the profile on start and whenever the screen comes back, so wallet_amount is current. */
    @Override
    protected void onResume() {
        super.onResume();
        // whereTo is null only when initView sent the user to registration, so no profile is
        // requested then.
        if (whereTo != null) profilePresenter.profile();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_LOCATION && resultCode == RESULT_OK) {
            // LocationPickActivity returns RESULT_OK only once both ends are set, so d_address is
            // present here.
            whereTo.setText(String.valueOf(RIDE_REQUEST.get("d_address")));
            changeFragment(new ServiceFragment());
        }
    }

    /**
     * A ride was requested: clears the destination and the coupon used, goes back to the "where
     * to?" entry and checks the status, which shows the ride screen while the ride is active.
     */
    public void onRideRequested() {
        // Only the destination and the coupon are cleared; the start point stays in RIDE_REQUEST
        // for the next booking.
        RIDE_REQUEST.remove("d_address");
        RIDE_REQUEST.remove("d_latitude");
        RIDE_REQUEST.remove("d_longitude");
        RIDE_REQUEST.remove("promocode_id");
        whereTo.setText(R.string.where_to);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // Empties the container before checkStatus, which then adds ServiceFlowFragment if the
        // ride is active.
        if (fragment != null) getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        checkStatus();
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when initView got past the token check and registered the receiver.
        if (whereTo != null) unregisterReceiver(rideRequested);
        super.onDestroy();
    }

    /** Shows the given fragment in the main content. */
    public void changeFragment(Fragment fragment) {
        // Replaces whatever the container holds; state loss is allowed because presenter answers
        // and activity results can arrive after the state is saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onSuccess(User user) {
        // Each value is stored as text under these keys, where the other screens read it through
        // SharedHelper.
        SharedHelper.putKey(this, "user_id", String.valueOf(user.getId()));
        SharedHelper.putKey(this, "user_mobile", user.getMobile());
        SharedHelper.putKey(this, "wallet_amount", String.valueOf(user.getWalletBalance()));
        SharedHelper.putKey(this, "kurimi_activate", String.valueOf(user.getKurimiActivate()));
    }
}
