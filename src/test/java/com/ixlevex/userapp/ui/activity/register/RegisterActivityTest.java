/*
 * Walks through registration. RegisterActivity checks the mobile and starts OTPActivity for a
 * result, carrying the sent code. Once that result comes back it shows the details form, whose
 * submit stores an access token and starts MainActivity. setUp builds the activity and waits for
 * the zone spinner to load its entries, which the form's zone choice needs. The other tests cover
 * the refusals: a malformed mobile, a wrong or replaced OTP, and a mobile the server already
 * holds.
 */
package com.ixlevex.userapp.ui.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.StubBackend;
import com.ixlevex.userapp.data.SharedHelper;
import com.ixlevex.userapp.ui.activity.main.MainActivity;
import com.ixlevex.userapp.ui.activity.otp.OTPActivity;

import me.philio.pinentry.PinEntryView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private StubServer stub;
    private RegisterActivity activity;

    @Before
    public void setUp() {
        stub = StubBackend.start();
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Spinner zones = activity.findViewById(R.id.geo_list_sp);
        // Zones arrive from the stub asynchronously. The tests rely on three entries so that index
        // 1 can be chosen.
        StubBackend.waitFor(() -> zones.getCount() == 3);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void next() {
        StubBackend.click(activity.findViewById(R.id.next));
    }

    @Test
    public void mobileOtpAndDetailsRegister() {
        type(R.id.mobile, "771234567");
        next();
        // The OTP is requested from the stub first, so the start for a result only appears after
        // that answer.
        StubBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent otpIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("771234567", otpIntent.getStringExtra("mobile"));

        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, otpIntent).setup().get();
        ((PinEntryView) otp.findViewById(R.id.pin_entry)).setText(otpIntent.getStringExtra("otp"));
        StubBackend.click(otp.findViewById(R.id.submit));
        // The result is set right after the click with no wait, so the check against the extra
        // happens within the click itself.
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        // Robolectric does not return the OTP result on its own, so it is delivered to the
        // register screen by hand.
        shadowOf(activity).receiveResult(otpIntent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.registration_layout).getVisibility());

        type(R.id.first_name, "Amal");
        type(R.id.last_name, "Saleh");
        type(R.id.contact_1, "771234568");
        ((Spinner) activity.findViewById(R.id.geo_list_sp)).setSelection(1);
        next();
        // The token is saved only after registration succeeds, and it is stored with its "Bearer "
        // prefix.
        StubBackend.waitFor(() -> !SharedHelper.getKey(activity, "access_token").isEmpty());
        assertTrue(SharedHelper.getKey(activity, "access_token").startsWith("Bearer "));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // no built-in password that anyone could sign in with
        assertNotEquals("123456", stub.store.find("users", "mobile", "771234567").get("password").getAsString());
    }

    @Test
    public void malformedMobileIsRefused() {
        type(R.id.mobile, "12345");
        next();
        assertEquals(activity.getString(R.string.invalid_mobile), ShadowToast.getTextOfLatestToast());
        // The refusal happens before any OTP screen is started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void wrongOtpIsRefusedAndResendReplacesTheCode() {
        // The OTP screen is built directly with code 0123 in its extras, without going through
        // RegisterActivity.
        Intent intent = new Intent(activity, OTPActivity.class)
                .putExtra("mobile", "771234567").putExtra("country_code", "+967").putExtra("otp", "0123");
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, intent).setup().get();
        PinEntryView pin = otp.findViewById(R.id.pin_entry);
        pin.setText("4321");
        StubBackend.click(otp.findViewById(R.id.submit));
        assertEquals(otp.getString(R.string.invalid_otp), ShadowToast.getTextOfLatestToast());
        assertNotEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());

        for (int button : new int[]{R.id.resend_otp, R.id.voice_call_otp}) {
            int sent = stub.store.list("otps").size();
            // Clearing toasts first keeps the wait from matching the otp_sent toast left by the
            // previous button.
            ShadowToast.reset();
            StubBackend.click(otp.findViewById(button));
            // Each button must add exactly one stored code and show otp_sent.
            StubBackend.waitFor(() -> stub.store.list("otps").size() == sent + 1
                    && otp.getString(R.string.otp_sent).equals(ShadowToast.getTextOfLatestToast()));
        }
        // After the resends, the code from the original extras no longer passes.
        pin.setText("0123");
        StubBackend.click(otp.findViewById(R.id.submit));
        assertNotEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        // The stored code at index 1 is the one that now passes.
        pin.setText(stub.store.list("otps").get(1).getAsJsonObject().get("otp").getAsString());
        StubBackend.click(otp.findViewById(R.id.submit));
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
    }

    @Test
    public void takenMobileShowsServersMessage() {
        type(R.id.mobile, "771000001");
        // Request code 222 with RESULT_OK is fed straight in, skipping the OTP screen so the
        // details form can be filled. The mobile belongs to the seeded rider, so the server
        // refuses it.
        activity.onActivityResult(222, Activity.RESULT_OK, null);
        type(R.id.first_name, "Amal");
        type(R.id.last_name, "Saleh");
        type(R.id.contact_1, "771234568");
        next();
        StubBackend.waitFor(() -> "The mobile has already been taken.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
