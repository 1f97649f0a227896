/*
 * Runs the booking path inside MainActivity against the local server. Set-up clears the shared
 * ride request, signs in and waits for the saved wallet balance. It then fills the source and
 * destination into BaseActivity.RIDE_REQUEST and hands back a successful place-picker result, so
 * the services list loads. Tests pick a service and ask for pricing to reach BookRideFragment,
 * then either ride now or schedule. rideCreated checks that exactly one ride reached the server's
 * store and that the main screen went back to its starting state.
 */
package com.ixlevex.userapp.ui.fragment.book_ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixlevex.userapp.MvpApplication;
import com.ixlevex.userapp.R;
import com.ixlevex.userapp.StubBackend;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.data.SharedHelper;
import com.ixlevex.userapp.ui.activity.main.MainActivity;
import com.ixlevex.userapp.ui.fragment.schedule.ScheduleFragment;
import com.ixlevex.userapp.ui.fragment.service_flow.ServiceFlowFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stub.StubServer;

/** From the picked places through the services to the book-ride screen, ride now and schedule. */
@RunWith(RobolectricTestRunner.class)
public class BookRideFragmentTest {

    private StubServer stub;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private RecyclerView services;

    @Before
    public void setUp() {
        stub = StubBackend.start();
        StubBackend.signIn("seed-rider-token");
        // RIDE_REQUEST is static, so keys left by an earlier test would otherwise reach this
        // booking.
        BaseActivity.RIDE_REQUEST.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // 2500.0 is the seeded rider's balance as saved text; seeing it means the profile answer
        // has been stored.
        StubBackend.waitFor(() -> "2500.0".equals(SharedHelper.getKey(main, "wallet_amount")));
        StubBackend.click(main.findViewById(R.id.where_to));
        place("s_", "Bab Al-Yemen", 15.3520, 44.2150);
        place("d_", "Sanaa Airport", 15.4763, 44.2197);
        // The place picker is never shown. Its started-for-result intent is answered with
        // RESULT_OK and no data, so the places must already be in RIDE_REQUEST.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The assignment inside the condition retries the lookup until the list exists; two
        // children means at least two services were bound.
        StubBackend.waitFor(() -> (services = main.findViewById(R.id.service_rv)) != null && services.getChildCount() >= 2);
    }

    private static void place(String key, String address, double latitude, double longitude) {
        // The prefix selects the end of the trip: "s_" for the pickup and "d_" for the
        // destination, each with address, latitude and longitude.
        BaseActivity.RIDE_REQUEST.put(key + "address", address);
        BaseActivity.RIDE_REQUEST.put(key + "latitude", latitude);
        BaseActivity.RIDE_REQUEST.put(key + "longitude", longitude);
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Chooses the first service (Mini) and gets its pricing. */
    private void bookRide() {
        StubBackend.click(services.getChildAt(0));
        StubBackend.click(main.findViewById(R.id.get_pricing));
        StubBackend.waitFor(() -> shown() instanceof BookRideFragment);
    }

    private JsonObject rideCreated() {
        // The where-to label returning to its default text marks the end of the booking flow on
        // the main screen.
        StubBackend.waitFor(() -> text(R.id.where_to).equals(main.getString(R.string.where_to)));
        assertEquals(1, stub.store.list("rides").size());
        return stub.store.list("rides").get(0).getAsJsonObject();
    }

    @Test
    public void serviceChoiceRateCardAndPricing() {
        StubBackend.click(main.findViewById(R.id.get_pricing));
        // Asking for pricing with no service chosen only toasts.
        assertEquals(main.getString(R.string.choose_a_service), ShadowToast.getTextOfLatestToast());

        StubBackend.click(services.getChildAt(0));
        assertEquals("Seats: 4", text(R.id.capacity));
        // A second click on the already chosen service opens its rate card dialog instead of
        // choosing it again.
        StubBackend.click(services.getChildAt(0));
        StubBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Mini", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.name)).getText().toString());

        bookRide();
        assertEquals("Mini", text(R.id.model));
        // The ETA is a whole number of minutes, for example "7 mins".
        assertTrue(text(R.id.eta).matches("\\d+ mins"));
        assertTrue(text(R.id.estimated_fare).startsWith("YER"));
    }

    @Test
    public void rideNowSendsWalletSeatsAndCoupon() {
        bookRide();
        StubBackend.click(main.findViewById(R.id.use_wallet));
        StubBackend.click(main.findViewById(R.id.ride_share));
        ShadowAlertDialog seats = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(4, seats.getItems().length);
        // Item index 1 is the second choice, which the server stores as booked 2.
        seats.clickOnItem(1);
        StubBackend.click(main.findViewById(R.id.coupon));
        ListView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.coupon_lv);
        // The coupon list is filled from the server after the dialog opens, so the test waits for
        // both entries before clicking the first.
        StubBackend.waitFor(() -> coupons.getAdapter() != null && coupons.getCount() == 2);
        coupons.performItemClick(null, 0, 0);
        assertEquals("WELCOME50", text(R.id.coupon));

        StubBackend.click(main.findViewById(R.id.ride_now));
        JsonObject ride = rideCreated();
        assertEquals("SEARCHING", ride.get("status").getAsString());
        assertEquals(1, ride.get("use_wallet").getAsInt());
        assertEquals("share", ride.get("service_required").getAsString());
        // service_required "share" comes from ride_share, booked 2 from the seat item picked
        // above, and promocode_id 1 from the first coupon.
        assertEquals(2, ride.get("booked").getAsInt());
        assertEquals(1, ride.get("promocode_id").getAsInt());
        assertEquals("Sanaa Airport", ride.get("d_address").getAsString());
        StubBackend.waitFor(() -> shown() instanceof ServiceFlowFragment);
    }

    @Test
    public void leavingBeforeThePricingAnswersIsNoCrash() throws InterruptedException {
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver to a subscriber go to this list instead of being thrown, so
        // the test can assert that there were none.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            StubBackend.click(services.getChildAt(0));
            // A plain performClick, with the teardown straight after, leaves the pricing request
            // unanswered while the activity is destroyed.
            main.findViewById(R.id.get_pricing).performClick();
            controller.pause().stop().destroy();
            // Real time lets the background request finish; idling then runs whatever it posted to
            // the main looper.
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            // The error handler is global, so it is reset even when the assertion fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void nextBookingOffersTheNewBalance() {
        // paid elsewhere (the wallet screen): the main screen loads the profile again when it comes back
        stub.store.changeWallet(stub.store.find("users", "id", 1), 599, "Top-up");
        // 2500 + 599 = 3099, saved as "3099.0" once the reloaded profile arrives.
        controller.pause().resume();
        StubBackend.waitFor(() -> "3099.0".equals(SharedHelper.getKey(main, "wallet_amount")));
        bookRide();
        // The book-ride screen offers the wallet with the balance just saved, formatted by the
        // app's NumberFormat.
        assertEquals(main.getString(R.string.use_wallet_amount_, MvpApplication.getInstance().getNumberFormat().format(3099)), text(R.id.use_wallet));
    }

    private void schedule(Calendar day) {
        StubBackend.click(main.findViewById(R.id.date));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        StubBackend.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        StubBackend.click(main.findViewById(R.id.time));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time is fixed at 10:30, so the date alone makes the request past or future.
        time.updateTime(10, 30);
        StubBackend.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        StubBackend.click(main.findViewById(R.id.schedule_request));
    }

    @Test
    public void schedulePastIsRefusedFutureIsCreated() {
        bookRide();
        StubBackend.click(main.findViewById(R.id.schedule_ride));
        assertTrue(shown() instanceof ScheduleFragment);
        Calendar day = Calendar.getInstance();
        // Yesterday at 10:30 is always in the past.
        day.add(Calendar.DAY_OF_MONTH, -1);
        schedule(day);
        StubBackend.waitFor(() -> "The schedule time must be in the future.".equals(ShadowToast.getTextOfLatestToast()));

        // Two days after yesterday is tomorrow. The ScheduleFragment is still shown after the
        // refusal, so the same helper works again.
        day.add(Calendar.DAY_OF_MONTH, 2);
        schedule(day);
        JsonObject ride = rideCreated();
        assertEquals("SCHEDULED", ride.get("status").getAsString());
        // A scheduled ride leaves the container empty instead of opening the ride flow.
        assertNull(shown());
        // %tF gives the date as year-month-day, and Locale.US keeps the digits ASCII to match the
        // stored text.
        assertEquals(String.format(Locale.US, "%tF 10:30:00", day), ride.get("schedule_at").getAsString());
    }
}
