/*
 * Tests the place picker reached the way a rider reaches it. setUp starts a fresh stub server,
 * signs in, clears RIDE_REQUEST, taps where_to on MainActivity and builds LocationPickActivity
 * from the intent started for a result. It waits for the home address text, which shows the saved
 * addresses have loaded. The tests then drive fields and lists through StubBackend and check both
 * the screen and the keys written to RIDE_REQUEST.
 */
package com.ixlevex.userapp.ui.activity.location_pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.StubBackend;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.ui.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocationPickActivityTest {

    private LocationPickActivity activity;

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn("seed-rider-token");
        // RIDE_REQUEST is static and outlives each test, so it is cleared to keep earlier keys out
        // of the assertions.
        BaseActivity.RIDE_REQUEST.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubBackend.click(main.findViewById(R.id.where_to));
        // This expects MainActivity to start the picker for a result; reusing its intent carries
        // any extras.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        activity = Robolectric.buildActivity(LocationPickActivity.class, intent).setup().get();
        TextView home = activity.findViewById(R.id.home_address);
        // Saved addresses load from the stub in the background, so the test waits until they are
        // shown.
        StubBackend.waitFor(() -> home.getText().length() > 0);
    }

    /**
     * Builds an Address with one line and coordinates, in the form the fake geocoder hands back.
     */
    private static Address place(String line, double latitude, double longitude) {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, line);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    /** Makes the field the one being picked, types into it and taps the n-th place found. */
    private void searchAndPick(int field, int row) {
        EditText text = activity.findViewById(field);
        StubBackend.click(text);
        text.setText("Sanaa");
        RecyclerView places = activity.findViewById(R.id.locations_rv);
        // Waits until both places given to the fake geocoder are listed before tapping one.
        StubBackend.waitFor(() -> places.getChildCount() == 2);
        StubBackend.click(places.getChildAt(row));
    }

    @Test
    public void searchedPlacesArePickedForBothAndReturned() {
        // The fake results are set before any search; the geocoder field is read directly, from
        // the same package.
        shadowOf(activity.geocoder).setFromLocation(Arrays.asList(
                place("Bab Al-Yemen, Sanaa", 15.3520, 44.2150), place("Sanaa Airport", 15.4763, 44.2197)));
        searchAndPick(R.id.source, 0);
        // Picking only the source must not close the screen; the second pick does, with RESULT_OK.
        assertFalse(activity.isFinishing());
        searchAndPick(R.id.destination, 1);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals("Bab Al-Yemen, Sanaa", BaseActivity.RIDE_REQUEST.get("s_address"));
        // assertEquals on Object compares the boxed Double, so the stored value must be exactly
        // the geocoder's.
        assertEquals(15.3520, BaseActivity.RIDE_REQUEST.get("s_latitude"));
        assertEquals(44.2150, BaseActivity.RIDE_REQUEST.get("s_longitude"));
        assertEquals("Sanaa Airport", BaseActivity.RIDE_REQUEST.get("d_address"));
        assertEquals(15.4763, BaseActivity.RIDE_REQUEST.get("d_latitude"));
        assertEquals(44.2197, BaseActivity.RIDE_REQUEST.get("d_longitude"));
    }

    @Test
    public void savedAddressIsPickedAndResetClearsIt() {
        // The work address comes from the stub's seed data.
        assertEquals("Tahrir Square, Sanaa", ((TextView) activity.findViewById(R.id.work_address)).getText().toString());
        EditText source = activity.findViewById(R.id.source);
        StubBackend.click(source);
        // Tapping the home entry fills whichever field was made active, here the source, along
        // with its coordinates.
        StubBackend.click(activity.findViewById(R.id.home_address_layout));
        assertEquals("Hadda Street, Sanaa", source.getText().toString());
        assertEquals(15.315, BaseActivity.RIDE_REQUEST.get("s_latitude"));

        // Reset must empty the field and remove all three source keys without closing the screen.
        StubBackend.click(activity.findViewById(R.id.reset_source));
        assertEquals("", source.getText().toString());
        assertFalse(BaseActivity.RIDE_REQUEST.containsKey("s_address"));
        assertFalse(BaseActivity.RIDE_REQUEST.containsKey("s_latitude"));
        assertFalse(BaseActivity.RIDE_REQUEST.containsKey("s_longitude"));
        assertFalse(activity.isFinishing());
    }
}
