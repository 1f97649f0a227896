/*
 * Covers the profile screen opened from MainActivity's drawer: loading the user's fields, copying
 * and sharing the referral code, picking a picture, saving edits and changing the password. The
 * stub's users and pictures records are checked after each save. Every call to open builds a fresh
 * MainActivity and ProfileActivity, so reopening after a save shows what the server now holds.
 * changePassword drives the dialog; the tests then wait for the server's toast.
 */
package com.ixlevex.userapp.ui.activity.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.ixlevex.userapp.R;
import com.ixlevex.userapp.StubBackend;
import com.ixlevex.userapp.ui.activity.main.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private StubServer stub;

    @Before
    public void setUp() {
        stub = StubBackend.start();
        StubBackend.signIn("seed-rider-token");
    }

    /** Opens the profile from MainActivity's drawer and waits for the stub's values. */
    private ProfileActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_profile, 0);
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The rating is filled from the profile answer, so non-empty rating text marks that the
        // fields have loaded.
        StubBackend.waitFor(() -> activity.mTxtRating.getText().length() > 0);
        return activity;
    }

    @Test
    public void loadsAndSavesProfileWithPicture() throws Exception {
        ProfileActivity activity = open();
        assertEquals("Salem", activity.firstName.getText().toString());
        assertEquals("771000001", activity.mobile.getText().toString());
        assertEquals("SALEM1", activity.mTxtreferralcode.getText().toString());
        assertEquals("4.80", activity.mTxtRating.getText().toString());

        // Tapping the referral code copies it to the clipboard, which is read back below.
        StubBackend.click(activity.mTxtreferralcode);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SALEM1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        StubBackend.click(activity.findViewById(R.id.imgShare));
        // Share opens a chooser; only its action is checked.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        StubBackend.click(activity.picture);
        // The picture tap starts a content pick for a result. Robolectric records that start
        // instead of running it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real temporary file gives the screen a file URI it can read once the result is
        // delivered.
        File file = File.createTempFile("picture", ".jpg");
        byte[] bytes = {1, 2, 3, (byte) 0xff, 13, 10, 0};
        Files.write(file.toPath(), bytes);
        // The pick result is delivered by hand, with the file's URI as data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        activity.firstName.setText("Salim");
        activity.email.setText("salim@example.com");
        StubBackend.click(activity.findViewById(R.id.save));
        StubBackend.waitFor(() -> activity.getString(R.string.profile_updated_successfuly).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject user = stub.store.find("users", "id", 1);
        JsonObject picture = stub.store.find("pictures", "user_id", 1);
        // The user's picture field names the stored picture by its id, for example "picture-4" for
        // id 4. The stored base64 bytes must decode back to exactly what was written.
        assertEquals("picture-" + picture.get("id").getAsInt(), user.get("picture").getAsString());
        assertArrayEquals(bytes, Base64.getDecoder().decode(picture.get("bytes").getAsString()));

        // A second open loads the profile again from the stub, so these values prove the save
        // reached the server.
        ProfileActivity reopened = open();
        assertEquals("Salim", reopened.firstName.getText().toString());
        assertEquals("salim@example.com", reopened.email.getText().toString());
    }

    @Test
    public void wrongOldPasswordIsRefusedRightOneAccepted() {
        ProfileActivity activity = open();
        changePassword(activity, "wrong", "654321");
        StubBackend.waitFor(() -> "The old password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal left the stored password unchanged, so the dialog is opened again with the
        // right old password and this time succeeds.
        changePassword(activity, "123456", "654321");
        StubBackend.waitFor(() -> activity.getString(R.string.password_changed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("654321", stub.store.find("users", "id", 1).get("password").getAsString());
    }

    private void changePassword(ProfileActivity activity, String old, String password) {
        StubBackend.click(activity.findViewById(R.id.change_password));
        // The latest dialog is the one this click just showed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.old_password)).setText(old);
        ((EditText) dialog.findViewById(R.id.new_password)).setText(password);
        StubBackend.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
