/*
 * Puts rides of a chosen status straight into the local server's store, then signs in and starts
 * MainActivity, which picks the rider's current ride up from the server. driverNext moves a ride a
 * step on the driver's side, nextCheck lets the app's delayed tasks run, and dialog waits for a
 * fragment by tag. Together they carry a ride to its invoice, cancel it, file disputes on it and
 * show a banned rider's offline screen. The last test checks which invoice layout each
 * service_required picks.
 */
package com.ixlevex.userapp.ui.fragment.service_flow;

import static com.ixlevex.userapp.StubBackend.driverNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ixlevex.userapp.MvpApplication;
import com.ixlevex.userapp.R;
import com.ixlevex.userapp.StubBackend;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.data.SharedHelper;
import com.ixlevex.userapp.data.network.model.Datum;
import com.ixlevex.userapp.ui.activity.main.MainActivity;
import com.ixlevex.userapp.ui.fragment.InvoiceDialogFragment;
import com.ixlevex.userapp.ui.fragment.OfflineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.NumberFormat;
import java.time.Duration;

import stub.StubServer;

/** The ride in progress through MainActivity and the stub: invoice, cancel, dispute, offline. */
@RunWith(RobolectricTestRunner.class)
public class RideFlowTest {

    private StubServer stub;
    private MainActivity activity;

    @Before
    public void setUp() {
        stub = StubBackend.start();
        // DATUM is static; clearing it keeps a ride from an earlier test out of this one's
        // screens.
        BaseActivity.DATUM = null;
    }

    private int ride(String status, String extra) {
        // Gson's parser accepts the unquoted keys and values. extra must begin with a comma, since
        // it is appended inside the braces. The template fixes user 1, booking TRX1, 10 km and
        // service type 1.
        return stub.store.add("rides", new JsonParser().parse("{user_id:1,booking_id:TRX1,otp:'4321',status:" + status + ",service_type_id:1,"
                + "service_required:normal,distance:10,d_latitude:15.35,d_longitude:44.2" + extra + "}").getAsJsonObject()).get("id").getAsInt();
    }

    private void start(String token) {
        StubBackend.signIn(token);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private Fragment tag(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private View dialog(String tag) {
        // Dialog fragments are added only after the server answers, so their view is read once the
        // tag is found.
        StubBackend.waitFor(() -> tag(tag) != null);
        return tag(tag).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void openDispute() {
        activity.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_dispute, 0);
    }

    private void nextCheck() {
        // Advancing the main looper's clock five seconds runs the tasks posted with delays up to
        // that, which reaches the app's next check without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void rideToInvoice() {
        int id = ride("SEARCHING", ",use_wallet:1,promocode_id:1");
        // The first step assigns a driver before the app starts, so the flow screen can show the
        // driver's name, vehicle number, zone and the ride's OTP.
        driverNext(id);
        start("seed-rider-token");
        StubBackend.waitFor(() -> content() instanceof ServiceFlowFragment);
        View screen = content().getView();
        StubBackend.waitFor(() -> text(screen, R.id.first_name).equals("Khaled Driver"));
        assertEquals("SNA 1234", text(screen, R.id.service_number));
        assertEquals("Inside Sanaa", text(screen, R.id.lblgeo));
        assertEquals(activity.getString(R.string.otp_, stub.store.find("rides", "id", id).get("otp").getAsString()), text(screen, R.id.otp));
        StubBackend.click(screen.findViewById(R.id.call));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:771900001", dial.getAction() + " " + dial.getDataString());
        StubBackend.click(screen.findViewById(R.id.share_ride));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        // Two more steps run, then the pickup time is set before the step that prices the ride,
        // because the peak charge is worked out from it.
        driverNext(id);
        driverNext(id);
        // picked up in Mini's morning peak package: 15 a minute for the 20 minutes of 10 km
        stub.store.find("rides", "id", id).addProperty("started_at", "2026-12-01 08:00:00");
        driverNext(id);
        nextCheck();
        // The invoice fragment is shown under the tag "invoice" once the next check has seen the
        // priced ride.
        View invoice = dialog("invoice");
        // Mini: 300 + 10 km x 120 + 300 peak + 5 % tax = 1890, coupon -50, wallet pays the rest
        NumberFormat money = MvpApplication.getInstance().getNumberFormat();
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.layout_normal_flow).getVisibility());
        assertEquals(money.format(300), text(invoice, R.id.peek_hour_charges));
        assertEquals(money.format(1890), text(invoice, R.id.total));
        // 1890 - 50 coupon = 1840 taken from the wallet, which leaves 0 payable.
        assertEquals(money.format(1840), text(invoice, R.id.wallet_detection));
        assertEquals(money.format(0), text(invoice, R.id.payable));
        // 2500 seeded - 1840 = 660 left in the store.
        assertEquals(660, stub.store.find("users", "id", 1).get("wallet_balance").getAsDouble(), 0.001);
        StubBackend.click(invoice.findViewById(R.id.close));
        assertNull(tag("invoice"));
        // the ride ends: the main screen loads the balance the wallet left
        driverNext(id);
        nextCheck();
        StubBackend.waitFor(() -> "660.0".equals(SharedHelper.getKey(activity, "wallet_amount")));
    }

    @Test
    public void disputeOnFinishedRideOnce() {
        int id = ride("PICKEDUP", ",started_at:'2026-12-01 10:00:00'");
        // One step finishes the picked-up ride and stores its payment, so the invoice opens as
        // soon as the app starts.
        driverNext(id);
        // picked up outside the peak packages' hours
        assertEquals(0, stub.store.find("rides", "id", id).getAsJsonObject("payment").get("peak_price").getAsDouble(), 0);
        start("seed-rider-token");
        dialog("invoice");
        // The same ride is disputed twice: the first round expects the app's success text, the
        // second the server's refusal.
        for (String expected : new String[]{activity.getString(R.string.dispute_sent), "A dispute for this ride has already been sent."}) {
            openDispute();
            View sheet = dialog("dispute");
            ((EditText) sheet.findViewById(R.id.dispute_reason)).setText("Long way round");
            StubBackend.click(sheet.findViewById(R.id.submit));
            // Waiting on the toast lets each round finish before the next one opens the sheet
            // again.
            StubBackend.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void cancelNeedsReasonThenReturnsToMain() {
        int id = ride("SEARCHING", "");
        start("seed-rider-token");
        StubBackend.waitFor(() -> content() instanceof ServiceFlowFragment);
        // No driver step was run, so the ride is still searching.
        assertEquals(activity.getString(R.string.status_searching), text(content().getView(), R.id.status));
        openDispute();
        // A searching ride has not finished, so the dispute entry only toasts.
        assertEquals(activity.getString(R.string.no_finished_ride), ShadowToast.getTextOfLatestToast());

        StubBackend.click(content().getView().findViewById(R.id.cancel));
        View sheet = dialog("cancel_ride");
        StubBackend.click(sheet.findViewById(R.id.submit));
        // An empty reason is refused with the server's validation message, and the sheet stays
        // open for the second submit.
        StubBackend.waitFor(() -> "The cancel reason field is required.".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) sheet.findViewById(R.id.cancel_reason)).setText("Changed my plans");
        StubBackend.click(sheet.findViewById(R.id.submit));
        // A cancelled ride empties the container, taking the main screen back to its start.
        StubBackend.waitFor(() -> content() == null);
        assertNull(tag("cancel_ride"));
        assertEquals("CANCELLED", stub.store.find("rides", "id", id).get("status").getAsString());
    }

    @Test
    public void bannedUserSeesOfflineScreen() {
        start("seed-banned-token");
        StubBackend.waitFor(() -> content() instanceof OfflineFragment);
        assertEquals(activity.getString(R.string.banned_desc), text(content().getView(), R.id.status));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // A one-element array lets the anonymous listener record the last state, because captured
        // locals must be effectively final.
        int[] state = {0};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            public void onDrawerStateChanged(int newState) {
                state[0] = newState;
            }
        });
        // No frames are drawn here: the drawer starts sliding open and stays so
        StubBackend.click(content().getView().findViewById(R.id.menu_img));
        assertEquals(DrawerLayout.STATE_SETTLING, state[0]);
    }

    @Test
    public void scheduledOutstationRideGetsADriverThenRidesToItsInvoice() {
        int id = ride("SCHEDULED", ",day:round,outstation_days:3,schedule_at:'2030-01-10 08:00:00'");
        // addProperty replaces the template's "normal", so the ride is priced as outstation.
        stub.store.find("rides", "id", id).addProperty("service_required", "outstation");
        driverNext(id);
        // A scheduled ride keeps its status when the driver is assigned.
        assertEquals("SCHEDULED", stub.store.find("rides", "id", id).get("status").getAsString());
        // Four more steps carry it to its priced stage before the app starts.
        for (int i = 0; i < 4; i++) driverNext(id);
        start("seed-rider-token");
        View invoice = dialog("invoice");
        // The invoice opens over the ride flow screen rather than replacing it.
        assertTrue(content() instanceof ServiceFlowFragment);
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.layout_outstation_flow).getVisibility());
        assertEquals(View.GONE, invoice.findViewById(R.id.layout_normal_flow).getVisibility());
        // Mini both ways: 2 x 10 km x 120; the driver's allowance: 1000 a day
        NumberFormat money = MvpApplication.getInstance().getNumberFormat();
        assertEquals(money.format(2400), text(invoice, R.id.outstation_distance_fare));
        // 3 days x 1000 = 3000; the day count comes from outstation_days.
        assertEquals("(3 Days) " + money.format(3000), text(invoice, R.id.outstation_driver_beta));
        assertEquals("3 Days", text(invoice, R.id.outstation_no_of_days));
    }

    @Test
    public void invoiceLayoutFollowsServiceRequired() {
        start("seed-rider-token");
        // DATUM is set by hand, so no server ride is needed; the payment adds up as 1 + 2 + 3 = 6.
        BaseActivity.DATUM = new Gson().fromJson("{id:1,service_required:rental,distance:5,started_at:'2026-12-01 10:00:00',"
                + "finished_at:'2026-12-01 11:00:00',payment:{fixed:1,distance:2,minute:3,peak_price:0,night_fare:0,tax:0,"
                + "discount:0,wallet:0,total:6,payable:6,cancellation_balance:0,driver_beta:0}}", Datum.class);
        // The fragment is created with no arguments, so the layout it shows comes from DATUM; the
        // tag only lets dialog find it.
        new InvoiceDialogFragment().show(activity.getSupportFragmentManager(), "rental");
        View invoice = dialog("rental");
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.layout_rental_flow).getVisibility());
        assertEquals(View.GONE, invoice.findViewById(R.id.layout_outstation_flow).getVisibility());
    }
}
