/*
 * Each test signs in, waits for MainActivity to save the user's id, fires one drawer entry, builds
 * whatever activity that entry starts, then fills the form and submits. stub.store.paying decides
 * whether the stub reports a payment as made. With it set, the user's wallet_balance in the store
 * grows by the amount. Without it, the screen shows the server's not-paid message and the seeded
 * balance of 2500 stays.
 */
package com.ixlevex.userapp.ui.activity.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.ixlevex.userapp.R;
import com.ixlevex.userapp.StubBackend;
import com.ixlevex.userapp.data.SharedHelper;
import com.ixlevex.userapp.ui.activity.main.MainActivity;

import me.philio.pinentry.PinEntryView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

/** Kurimi, MPay, Jawali and bus trip, each opened from the drawer of a signed-in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class DirectPaymentsTest {

    private StubServer stub;
    private Activity screen;

    @Before
    public void setUp() {
        stub = StubBackend.start();
    }

    private void open(String token, String userId, int navId) {
        StubBackend.signIn(token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the saved user_id makes sure the profile keys the payment screens display
        // are stored before the screen is built.
        StubBackend.waitFor(() -> userId.equals(SharedHelper.getKey(main, "user_id")));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(navId, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        try {
            // The started class is loaded by name, so one helper serves every drawer entry. A
            // missing class fails the test as an AssertionError.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Submits, waits for the screen to finish, then checks the last toast. It is only used where
     * the payment ends the screen.
     */
    private void submitUntilClosed(String toast) {
        StubBackend.click(screen.findViewById(R.id.submit));
        StubBackend.waitFor(screen::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private double wallet(int userId) {
        // Reads the balance from the stub's users record rather than from the app, so it shows
        // what the server credited.
        return stub.store.find("users", "id", userId).get("wallet_balance").getAsDouble();
    }

    @Test
    public void kurimiShowsAccountChecksPinAndPays() {
        open("seed-rider-token", "1", R.id.nav_kurimi);
        assertEquals("1", ((TextView) screen.findViewById(R.id.userID)).getText().toString());
        assertEquals("771000001", ((TextView) screen.findViewById(R.id.mobileNo)).getText().toString());
        assertEquals("771000001@mail.example", ((TextView) screen.findViewById(R.id.emailNo)).getText().toString());
        // The seeded rider's zone allows this payment, so the form is shown; the zone-2 user in
        // the next test gets a red note instead.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.paymentLayout).getVisibility());

        // Nothing has been typed yet, so the empty amount is refused before any pin check.
        StubBackend.click(screen.findViewById(R.id.submit));
        assertEquals(screen.getString(R.string.invalid_amount), ShadowToast.getTextOfLatestToast());
        type(R.id.amount, "500");
        // A pin that is too short, with a trailing space, is refused and the screen stays open.
        type(R.id.payCode, "12 ");
        StubBackend.click(screen.findViewById(R.id.submit));
        assertEquals(screen.getString(R.string.KurimiPinPass), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // From here on, the stub reports payments as made: 2500 plus the 500 typed gives the 3000
        // checked below.
        stub.store.paying = true;
        type(R.id.payCode, "1234");
        submitUntilClosed(screen.getString(R.string.amount_added_cash));
        assertEquals(3000, wallet(1), 0);
    }

    @Test
    public void kurimiZoneState2ShowsRedNoteWithoutPayment() {
        open("seed-zone2-token", "2", R.id.nav_kurimi);
        TextView note = screen.findViewById(R.id.kurimiNote);
        assertEquals(screen.getString(R.string.notSupportedKurimiZone), note.getText().toString());
        assertEquals(Color.RED, note.getCurrentTextColor());
        assertEquals(View.GONE, screen.findViewById(R.id.paymentLayout).getVisibility());
    }

    @Test
    public void mpayPaysIntoWallet() {
        stub.store.paying = true;
        open("seed-rider-token", "1", R.id.nav_mpay);
        type(R.id.payCode, "M-77");
        type(R.id.amount, "250");
        submitUntilClosed(screen.getString(R.string.amount_added_cash));
        // The seeded 2500 plus the 250 typed gives 2750.
        assertEquals(2750, wallet(1), 0);
    }

    @Test
    public void jawaliPaysWhatItsPayCodeStandsForOnce() {
        stub.store.paying = true;
        // The credited amount comes from the stored pay code, not the form. The code is worth 700,
        // so the balance goes from 2500 to 3200.
        JsonObject code = new JsonObject();
        code.addProperty("pay_code", "J555");
        code.addProperty("amount", 700);
        stub.store.list("jawali_codes").add(code);
        open("seed-rider-token", "1", R.id.nav_jawali);
        type(R.id.mobile, "771000001");
        type(R.id.payCode, "J555");
        submitUntilClosed(screen.getString(R.string.amount_added_cash));
        assertEquals(3200, wallet(1), 0);

        // A fresh screen with the same code gets the server's already-used message, and the
        // balance stays at 3200.
        open("seed-rider-token", "1", R.id.nav_jawali);
        type(R.id.mobile, "771000001");
        type(R.id.payCode, "J555");
        submitUntilClosed("The Jawali pay code J555 has already been used.");
        assertEquals(3200, wallet(1), 0);
    }

    @Test
    public void busTripShowsPaidMessage() {
        stub.store.paying = true;
        open("seed-rider-token", "1", R.id.nav_bustrip);
        ((PinEntryView) screen.findViewById(R.id.fromAccount)).setText("4821");
        type(R.id.amount, "300");
        submitUntilClosed("Paid 300 for the trip of bus 4821.");
    }

    @Test
    public void busTripNetworkFailureIsShown() {
        open("seed-rider-token", "1", R.id.nav_bustrip);
        ((PinEntryView) screen.findViewById(R.id.fromAccount)).setText("4821");
        type(R.id.amount, "300");
        // Stopping the stub after the screen is built makes only the submit request fail. The
        // screen shows the generic error toast and stays open.
        stub.stop();
        StubBackend.click(screen.findViewById(R.id.submit));
        StubBackend.waitFor(() -> screen.getString(R.string.something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void unpaidAnswerIsShownAndClosesWithoutMoney() {
        // paying is left unset here, so the stub answers not paid. The screen still closes,
        // showing the server's reason, and the balance stays at 2500.
        open("seed-rider-token", "1", R.id.nav_mpay);
        type(R.id.payCode, "M-77");
        type(R.id.amount, "250");
        submitUntilClosed("The MPay payment was not made: no payment was received.");
        assertEquals(2500, wallet(1), 0);
    }
}
