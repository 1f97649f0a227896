/*
 * Drives the upcoming-trip screen against the local server's store. Rides are put straight into
 * the store, then the activity is built and the test waits until it either shows a booking or
 * finishes. The first test checks three things: only the signed-in rider's soonest scheduled ride
 * is shown, calling dials the assigned driver, and cancelling marks the ride and closes the
 * screen, after which the rider's next ride takes its place. The second test reaches the screen
 * from the main drawer with nothing scheduled.
 */
package com.ixlevex.userapp.ui.activity.upcoming_trip_detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.ixlevex.userapp.R;
import com.ixlevex.userapp.StubBackend;
import com.ixlevex.userapp.ui.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpcomingTripDetailActivityTest {

    private StubServer stub;

    @Before
    public void setUp() {
        stub = StubBackend.start();
        StubBackend.signIn("seed-rider-token");
    }

    private JsonObject ride(int userId, String bookingId, String scheduleAt) {
        JsonObject ride = new JsonObject();
        ride.addProperty("user_id", userId);
        ride.addProperty("booking_id", bookingId);
        ride.addProperty("status", "SCHEDULED");
        ride.addProperty("s_address", "Hadda Street, Sanaa");
        ride.addProperty("d_address", "Tahrir Square, Sanaa");
        ride.addProperty("payment_mode", "CASH");
        ride.addProperty("service_type_id", 1);
        ride.addProperty("schedule_at", scheduleAt);
        // Returns the stored object; the test reads its generated "id" to pass to driverNext.
        return stub.store.add("rides", ride);
    }

    private UpcomingTripDetailActivity open() {
        UpcomingTripDetailActivity activity = Robolectric.buildActivity(UpcomingTripDetailActivity.class).setup().get();
        // Waits for either outcome. With no scheduled ride the screen finishes instead of filling
        // the booking id, so a wait on the id alone would not be met in that case.
        StubBackend.waitFor(() -> activity.isFinishing() || activity.bookingId.length() > 0);
        return activity;
    }

    @Test
    public void showsSoonestThenCancelsIt() {
        // The earliest ride belongs to user 2, so it must be skipped. Of user 1's two rides,
        // SOONER is earlier than LATER and is the one expected on screen.
        ride(2, "OTHER", "2027-01-01 08:00:00");
        ride(1, "LATER", "2027-01-03 08:00:00");
        JsonObject sooner = ride(1, "SOONER", "2027-01-02 08:00:00");
        // the driver stand-in assigns a driver; the ride stays scheduled
        StubBackend.driverNext(sooner.get("id").getAsInt());
        UpcomingTripDetailActivity activity = open();
        assertEquals("SOONER", activity.bookingId.getText().toString());
        assertEquals("2027-01-02 08:00:00", activity.scheduleAt.getText().toString());
        assertEquals("Khaled Driver", activity.name.getText().toString());
        // The driver's rating is expected with two decimals.
        assertEquals("4.90", activity.mTxtRatingValue.getText().toString());
        StubBackend.click(activity.call);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:771900001", dial.getAction() + " " + dial.getDataString());

        StubBackend.click(activity.cancel);
        StubBackend.waitFor(activity::isFinishing);
        // The cancel reached the server: the ride's status in the store has changed.
        assertEquals("CANCELLED", sooner.get("status").getAsString());

        UpcomingTripDetailActivity reopened = open();
        assertEquals("LATER", reopened.bookingId.getText().toString());
        StubBackend.click(reopened.call);
        // LATER has no driver assigned, so the call button toasts instead of dialing.
        assertEquals(reopened.getString(R.string.no_driver_yet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerEntryWithNoneScheduledToastsAndCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_upcoming_trips, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UpcomingTripDetailActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is only checked for its target class. A fresh instance is built here,
        // and with no ride seeded it finishes after the toast.
        UpcomingTripDetailActivity activity = open();
        assertEquals(activity.getString(R.string.no_upcoming_trips), ShadowToast.getTextOfLatestToast());
    }
}
