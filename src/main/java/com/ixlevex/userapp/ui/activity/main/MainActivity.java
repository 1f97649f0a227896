package com.ixlevex.userapp.ui.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.MenuItem;
import android.widget.TextView;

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
import com.ixlevex.userapp.data.network.model.User;
import com.ixlevex.userapp.ui.activity.location_pick.LocationPickActivity;
import com.ixlevex.userapp.ui.activity.profile.ProfileIView;
import com.ixlevex.userapp.ui.activity.profile.ProfilePresenter;
import com.ixlevex.userapp.ui.activity.register.RegisterActivity;
import com.ixlevex.userapp.ui.fragment.service.ServiceFragment;

/**
 * The launcher. Without an access token it hands over to registration; otherwise it shows the
 * drawer, the toolbar and the main content, and saves the profile keys the other screens read.
 */
public class MainActivity extends BaseActivity implements ProfileIView {

    DrawerLayout drawerLayout;
    NavigationView navigationView;
    TextView whereTo;

    static final int PICK_LOCATION = 7;

    private final ProfilePresenter<MainActivity> profilePresenter = new ProfilePresenter<>();

    /** BookRideFragment's broadcast once a ride is requested. */
    private final BroadcastReceiver rideRequested = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("removeDAddress", false)) onRideRequested();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        if (SharedHelper.getKey(this, "access_token").isEmpty()) {
            startActivity(new Intent(this, RegisterActivity.class));
            finish();
            return;
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.open_drawer, R.string.close_drawer);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this::onNavigationItemSelected);
        whereTo = findViewById(R.id.where_to);
        whereTo.setOnClickListener(v -> startActivityForResult(new Intent(this, LocationPickActivity.class), PICK_LOCATION));
        IntentFilter filter = new IntentFilter("INTENT_FILTERcom.takeme.userapp");
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(rideRequested, filter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(rideRequested, filter);
        profilePresenter.attachView(this);
        profilePresenter.profile();
    }

    private boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawerLayout.closeDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            default:
                return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_LOCATION && resultCode == RESULT_OK) {
            whereTo.setText(String.valueOf(RIDE_REQUEST.get("d_address")));
            changeFragment(new ServiceFragment());
        }
    }

    /** A ride was requested: clears the destination and goes back to the "where to?" entry. */
    public void onRideRequested() {
        RIDE_REQUEST.remove("d_address");
        RIDE_REQUEST.remove("d_latitude");
        RIDE_REQUEST.remove("d_longitude");
        whereTo.setText(R.string.where_to);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        if (whereTo != null) unregisterReceiver(rideRequested);
        super.onDestroy();
    }

    /** Shows the given fragment in the main content. */
    public void changeFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onSuccess(User user) {
        SharedHelper.putKey(this, "user_id", String.valueOf(user.getId()));
        SharedHelper.putKey(this, "user_mobile", user.getMobile());
        SharedHelper.putKey(this, "wallet_amount", String.valueOf(user.getWalletBalance()));
        SharedHelper.putKey(this, "kurimi_activate", String.valueOf(user.getKurimiActivate()));
        setTitle(getString(R.string.welcome, user.getFirstName()));
    }
}
