/*
 * Checks the outstation booking screen end to end. setUp signs in, waits for the car list, fills
 * the static RIDE_REQUEST map with a source and destination, and replays the location result so
 * the screen shows them. Tests then choose a car, pick the trip type and dates, and ask for
 * pricing. After the fare dialog is confirmed, the booked ride is read back from the stub's store.
 */
package com.ixlevex.userapp.ui.activity.outstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixlevex.userapp.R;
import com.ixlevex.userapp.StubBackend;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.ui.adapter.ServiceAdapterSingle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OutstationBookingActivityTest {

    private StubServer stub;
    private OutstationBookingActivity activity;

    @Before
    public void setUp() {
        stub = StubBackend.start();
        StubBackend.signIn("seed-rider-token");
        // RIDE_REQUEST is static and outlives each activity. Clearing it before the activity is
        // built stops keys left by an earlier test from prefilling this one.
        BaseActivity.RIDE_REQUEST.clear();
        activity = Robolectric.buildActivity(OutstationBookingActivity.class).setup().get();
        RecyclerView cars = activity.findViewById(R.id.car_type_rv);
        // The car adapter is set only once the services answer arrives. Choosing a car before then
        // would find no view holders.
        StubBackend.waitFor(() -> cars.getAdapter() != null);
        // the places the location pick returns
        BaseActivity.RIDE_REQUEST.put("s_address", "Sanaa");
        BaseActivity.RIDE_REQUEST.put("s_latitude", 15.35);
        BaseActivity.RIDE_REQUEST.put("s_longitude", 44.20);
        BaseActivity.RIDE_REQUEST.put("d_address", "Taiz");
        BaseActivity.RIDE_REQUEST.put("d_latitude", 13.58);
        BaseActivity.RIDE_REQUEST.put("d_longitude", 44.02);
        // This passes request code 3 with no data intent. The screen reads the places from
        // RIDE_REQUEST, which the destination check below confirms.
        activity.onActivityResult(3, Activity.RESULT_OK, null);
        assertEquals("Taiz", ((TextView) activity.findViewById(R.id.destination)).getText().toString());
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void chooseCar(int position) {
        RecyclerView cars = activity.findViewById(R.id.car_type_rv);
        // Robolectric does not lay out this RecyclerView by itself. Measuring and laying it out at
        // 1000 by 200 pixels binds view holders; without that, findViewHolderForAdapterPosition
        // returns null and the click fails.
        cars.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        cars.layout(0, 0, 1000, 200);
        StubBackend.click(cars.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void roundTripIsPricedAndRequested() {
        ServiceAdapterSingle cars = (ServiceAdapterSingle) ((RecyclerView) activity.findViewById(R.id.car_type_rv)).getAdapter();
        assertEquals(3, cars.getItemCount()); // the stub's four services but "Auto"
        // Position 1 is the second listed car, which the stored ride below records as
        // service_type_id 2.
        chooseCar(1);
        StubBackend.click(activity.findViewById(R.id.round_trip));
        type(R.id.leave_on, "2030-01-10");
        type(R.id.leave_on_time, "08:00");
        type(R.id.return_by, "2030-01-12");
        type(R.id.return_by_time, "18:00");
        StubBackend.click(activity.findViewById(R.id.get_pricing));
        // Pricing is fetched asynchronously, so the fare dialog only appears after the answer
        // arrives.
        StubBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog fare = (AlertDialog) ShadowDialog.getLatestDialog();
        // the stub's fare for Sanaa-Taiz both ways (2 x 197.77 km)
        assertTrue(((TextView) fare.findViewById(android.R.id.message)).getText().toString().matches("Estimated fare: YER[0-9,.]+ for 395.54 km"));
        StubBackend.click(fare.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming books the ride and closes the screen. Afterwards the destination keys are
        // gone from RIDE_REQUEST.
        StubBackend.waitFor(activity::isFinishing);
        assertFalse(BaseActivity.RIDE_REQUEST.containsKey("d_address"));

        JsonObject ride = stub.store.find("rides", "service_required", "outstation");
        assertEquals("round", ride.get("day").getAsString());
        // The leave and return dates are two days apart, so this count includes both end days and
        // gives 3.
        assertEquals(3, ride.get("outstation_days").getAsInt());
        assertEquals(2, ride.get("service_type_id").getAsInt());
        assertEquals("SCHEDULED", ride.get("status").getAsString());
    }

    @Test
    public void returnFieldsFollowTheTripTypeAndALeaveDateIsRequired() {
        View returnBy = activity.findViewById(R.id.return_by_layout);
        // One way is the starting trip type, so the return fields begin hidden and show only for a
        // round trip.
        assertEquals(View.GONE, returnBy.getVisibility());
        StubBackend.click(activity.findViewById(R.id.round_trip));
        assertEquals(View.VISIBLE, returnBy.getVisibility());
        StubBackend.click(activity.findViewById(R.id.one_way));
        assertEquals(View.GONE, returnBy.getVisibility());

        chooseCar(0);
        StubBackend.click(activity.findViewById(R.id.get_pricing));
        // No leave date was typed, so pricing stops at this toast and no ride is stored, as the
        // empty rides list shows.
        assertEquals(activity.getString(R.string.outstation_pick_leave), ShadowToast.getTextOfLatestToast());
        assertTrue(stub.store.list("rides").size() == 0);
    }
}
