/*
 * Runs every OTP-confirmed top-up the same way. submit fills a provider's form from the drawer
 * with 500 and submits it, and the provider screen starts an OTP screen. heldCode then looks up
 * the code the stub stored for that payment by its reference. submit sets start and otpIntent for
 * the helpers, so it must run first. setUp turns paying on, so each top-up raises the seeded
 * wallet from 2500 to 3000 unless a test turns it off.
 */
package com.ixlevex.userapp.ui.activity.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;
import com.ixlevex.userapp.R;
import com.ixlevex.userapp.StubBackend;
import com.ixlevex.userapp.ui.activity.main.MainActivity;

import me.philio.pinentry.PinEntryView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentOtpTest {

    private StubServer stub;
    private Activity start;
    private Intent otpIntent;

    @Before
    public void setUp() {
        stub = StubBackend.start();
        stub.store.paying = true;
        StubBackend.signIn("seed-rider-token");
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws Exception {
        // The intent names the class to build, so one launcher serves every provider screen.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** From the drawer: fills the provider's form with 500, submits and returns its OTP screen. */
    private Activity submit(int navId) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(navId, 0);
        start = launch(shadowOf(main).getNextStartedActivity());
        // The cash form takes a mobile and a pay code; the other forms take the account in
        // fromAccount.
        boolean cash = navId == R.id.nav_cash;
        ((EditText) start.findViewById(cash ? R.id.mobile : R.id.fromAccount)).setText("771234567");
        ((EditText) start.findViewById(R.id.amount)).setText("500");
        if (cash) ((EditText) start.findViewById(R.id.payCode)).setText("P-77");
        StubBackend.click(start.findViewById(R.id.submit));
        // Without paying, no OTP screen is started, so there is nothing to wait for and null is
        // returned.
        if (!stub.store.paying) return null;
        // peek leaves the intent queued, so the get below can take it once it exists.
        StubBackend.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        otpIntent = shadowOf(start).getNextStartedActivity();
        return launch(otpIntent);
    }

    private String heldCode() {
        // Providers name the reference extra either refID or TransactionRef. Whichever is present
        // is used to find the payment_otps record.
        String ref = otpIntent.getStringExtra(otpIntent.hasExtra("refID") ? "refID" : "TransactionRef");
        return stub.store.find("payment_otps", "ref", ref).get("code").getAsString();
    }

    private void enter(Activity otp, String code) {
        ((PinEntryView) otp.findViewById(R.id.pin_entry)).setText(code);
        StubBackend.click(otp.findViewById(R.id.submit));
    }

    private double wallet() {
        return stub.store.find("users", "token", "seed-rider-token").get("wallet_balance").getAsDouble();
    }

    private void paysThrough(int navId) throws Exception {
        Activity otp = submit(navId);
        enter(otp, heldCode());
        StubBackend.waitFor(otp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        // Robolectric does not pass an activity's result back to its starter, so the OTP screen's
        // RESULT_OK is delivered to the provider screen by hand.
        shadowOf(start).receiveResult(otpIntent, Activity.RESULT_OK, null);
        assertTrue(start.isFinishing());
        assertEquals(start.getString(R.string.amount_added_cash), ShadowToast.getTextOfLatestToast());
        // The seeded 2500 plus the 500 submitted gives 3000.
        assertEquals(3000, wallet(), 0.001);
    }

    @Test
    public void cashPaysThroughOtp() throws Exception {
        paysThrough(R.id.nav_cash);
    }

    @Test
    public void sabaCashPaysThroughOtp() throws Exception {
        paysThrough(R.id.nav_sabacash);
    }

    @Test
    public void floosakPaysThroughOtp() throws Exception {
        paysThrough(R.id.nav_floosak);
    }

    @Test
    public void pyesPaysThroughOtp() throws Exception {
        paysThrough(R.id.nav_pyes);
    }

    @Test
    public void tadamonPaysThroughOtp() throws Exception {
        paysThrough(R.id.nav_tadamon);
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        Activity otp = submit(R.id.nav_pyes);
        // Picks a code that always differs from the held one.
        enter(otp, heldCode().equals("1234") ? "4321" : "1234");
        StubBackend.waitFor(() -> "The code is not right.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(otp.isFinishing());
        // The refused code leaves the balance at the seeded 2500.
        assertEquals(2500, wallet(), 0.001);
    }

    @Test
    public void unpaidStartShowsMessageAndStays() throws Exception {
        stub.store.paying = false;
        // submit returns null here; only the start screen it sets is used.
        submit(R.id.nav_cash);
        StubBackend.waitFor(() -> "The payment was not made: no billing service is connected."
                .equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(start.isFinishing());
    }
}
