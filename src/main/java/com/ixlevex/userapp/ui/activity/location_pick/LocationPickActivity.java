/*
 * Fills the shared RIDE_REQUEST map with the ride's start and end points under the s_ and d_ key
 * prefixes. The field held in picking decides which prefix a pick writes; focus, a click or typing
 * moves it. Typing runs a geocoder search whose results fill the RecyclerView; tapping a result,
 * or the home or work row loaded by the presenter, calls pick, which writes the three keys, echoes
 * the text into the field and finishes once both latitudes are present.
 */
package com.ixlevex.userapp.ui.activity.location_pick;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.data.network.model.AddressResponse;
import com.ixlevex.userapp.data.network.model.UserAddress;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks the ride's source and destination into RIDE_REQUEST (s_/d_ address, latitude, longitude):
 * typed text is searched with the device's Geocoder, or a saved home or work address is taken.
 * Finishes with RESULT_OK once both are set.
 */
public class LocationPickActivity extends BaseActivity implements LocationPickIView {

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.source)
    EditText source;
    @BindView(R.id.destination)
    EditText destination;
    @BindView(R.id.center_pin)
    ImageView centerPin;
    @BindView(R.id.destination_layout)
    LinearLayout destinationLayout;
    @BindView(R.id.sourceLayout)
    LinearLayout sourceLayout;
    @BindView(R.id.home_address_layout)
    LinearLayout homeAddressLayout;
    @BindView(R.id.work_address_layout)
    LinearLayout workAddressLayout;
    @BindView(R.id.home_address)
    TextView homeAddress;
    @BindView(R.id.work_address)
    TextView workAddress;
    @BindView(R.id.locations_rv)
    RecyclerView locationsRv;
    @BindView(R.id.location_bs_layout)
    CardView locationBsLayout;
    @BindView(R.id.dd)
    CoordinatorLayout dd;

    Geocoder geocoder;
    private final LocationPickPresenter<LocationPickActivity> presenter = new LocationPickPresenter<>();
    private final List<Address> places = new ArrayList<>();
    private final PlacesAdapter placesAdapter = new PlacesAdapter();
    private UserAddress home;
    private UserAddress work;
    /** The field being picked. */
    private EditText picking;
    /**
     * True only while pick writes the chosen address into a field, so that this text change does
     * not start a new search.
     */
    private boolean filling;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_pick;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle(R.string.pick_places);
        presenter.attachView(this);
        geocoder = new Geocoder(this);
        // The fields are filled before the text watchers are added below, so showing the earlier
        // picks starts no search.
        source.setText(text("s_address"));
        destination.setText(text("d_address"));
        // With a start point already stored, the destination takes the first pick; otherwise the
        // source does.
        picking = RIDE_REQUEST.containsKey("s_address") ? destination : source;
        // the first tap on a field only focuses it: focus, too, makes it the field being picked
        View.OnFocusChangeListener focus = (field, hasFocus) -> {
            if (hasFocus) picking = (EditText) field;
        };
        source.setOnFocusChangeListener(focus);
        destination.setOnFocusChangeListener(focus);
        source.addTextChangedListener(searchOnType(source));
        destination.addTextChangedListener(searchOnType(destination));
        locationsRv.setLayoutManager(new LinearLayoutManager(this));
        locationsRv.setAdapter(placesAdapter);
        presenter.address();
    }

    private static String text(String key) {
        Object value = RIDE_REQUEST.get(key);
        // A missing key gives an empty field rather than text built from a null.
        return value == null ? "" : value.toString();
    }

    @OnClick({R.id.source, R.id.destination, R.id.home_address_layout, R.id.work_address_layout, R.id.reset_source, R.id.reset_destination})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.source:
            case R.id.destination:
                // A field that already has focus gets no focus change on a tap, so the click sets
                // it as well.
                picking = (EditText) view;
                break;
            case R.id.home_address_layout:
                pick(home);
                break;
            case R.id.work_address_layout:
                pick(work);
                break;
            case R.id.reset_source:
                reset(source, "s_");
                break;
            case R.id.reset_destination:
                reset(destination, "d_");
                break;
        }
    }

    private TextWatcher searchOnType(EditText field) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field, including one cleared by reset, starts no search, and the
                // earlier results stay listed.
                if (filling || s.length() == 0) return;
                picking = field;
                search(s.toString());
            }
        };
    }

    /** The geocoder may use the network: a listener from API 33, a worker thread before. */
    @SuppressWarnings("deprecation")
    private void search(String text) {
        if (Build.VERSION.SDK_INT >= 33) {
            // Asks for at most five matches; the listener may run off the main thread, so the list
            // is updated through runOnUiThread.
            geocoder.getFromLocationName(text, 5, found -> runOnUiThread(() -> showPlaces(found)));
        } else {
            // Before API 33 the lookup blocks, so it runs on a new thread; a failed lookup leaves
            // the list as it was.
            new Thread(() -> {
                try {
                    List<Address> found = geocoder.getFromLocationName(text, 5);
                    runOnUiThread(() -> showPlaces(found));
                } catch (IOException ignored) {
                }
            }).start();
        }
    }

    private void showPlaces(List<Address> found) {
        places.clear();
        // A null result, as passed by pick, just empties the list.
        if (found != null) places.addAll(found);
        placesAdapter.notifyDataSetChanged();
    }

    private void pick(UserAddress address) {
        // A missing saved address, such as a home row with none saved, makes the tap do nothing.
        if (address != null) pick(address.getAddress(), address.getLatitude(), address.getLongitude());
    }

    private void pick(String address, double latitude, double longitude) {
        // Any field other than source counts as the destination, so the prefix is "d_" unless the
        // start field is the one being picked.
        String key = picking == source ? "s_" : "d_";
        RIDE_REQUEST.put(key + "address", address);
        RIDE_REQUEST.put(key + "latitude", latitude);
        RIDE_REQUEST.put(key + "longitude", longitude);
        filling = true;
        picking.setText(address);
        filling = false;
        showPlaces(null);
        // Both latitudes decide completion: picking a destination while a start is already stored
        // ends the screen, while the first of the two keeps it open for the other.
        if (RIDE_REQUEST.containsKey("s_latitude") && RIDE_REQUEST.containsKey("d_latitude")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Clears one end of the trip; key is the prefix, "s_" or "d_", joined to each of the three
     * names.
     */
    private void reset(EditText field, String key) {
        RIDE_REQUEST.remove(key + "address");
        RIDE_REQUEST.remove(key + "latitude");
        RIDE_REQUEST.remove(key + "longitude");
        field.setText("");
        picking = field;
    }

    @Override
    public void onSuccess(AddressResponse addressResponse) {
        // Only the first entry of each list is offered; an empty or missing list leaves null,
        // which shows the placeholder and makes a tap on that row do nothing.
        home = first(addressResponse.getHome());
        work = first(addressResponse.getWork());
        homeAddress.setText(home == null ? getString(R.string.no_saved_address) : home.getAddress());
        workAddress.setText(work == null ? getString(R.string.no_saved_address) : work.getAddress());
    }

    private static UserAddress first(List<UserAddress> addresses) {
        return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
    }

    /** One row per place the geocoder found; a tap picks it. */
    private class PlacesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // platform's one-line row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Address place = places.get(position);
            ((TextView) holder.itemView).setText(place.getAddressLine(0));
            holder.itemView.setOnClickListener(v -> pick(place.getAddressLine(0), place.getLatitude(), place.getLongitude()));
        }

        @Override
        public int getItemCount() {
            return places.size();
        }
    }
}
