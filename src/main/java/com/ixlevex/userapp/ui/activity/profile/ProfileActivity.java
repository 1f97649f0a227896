/*
 * Loads the profile through ProfilePresenter when the screen opens and fills the form in
 * onSuccess; edits go back as a multipart update. A picture picked from the system content chooser
 * is read into memory, previewed and kept for the next save. The password dialog and the referral
 * code actions (copy to the clipboard, share through a chooser) work on their own and don't touch
 * the form.
 */
package com.ixlevex.userapp.ui.activity.profile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.data.network.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * Shows the signed-in user's profile and saves its edits (with a newly chosen picture, if any);
 * also changes the password and copies or shares the referral code.
 */
public class ProfileActivity extends BaseActivity implements ProfileIView {

    /**
     * Request code that ties the picture chooser's answer back to onActivityResult; results under
     * any other request code are ignored there.
     */
    private static final int PICK_PICTURE = 1;

    @BindView(R.id.picture)
    CircleImageView picture;
    @BindView(R.id.first_name)
    EditText firstName;
    @BindView(R.id.last_name)
    EditText lastName;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.emergency_mobile1)
    EditText emergencyMobile1;
    @BindView(R.id.emergency_mobile2)
    EditText emergencyMobile2;
    @BindView(R.id.txtreferralcode)
    TextView mTxtreferralcode;
    @BindView(R.id.txtRating)
    TextView mTxtRating;

    private final ProfilePresenter<ProfileActivity> presenter = new ProfilePresenter<>();

    /** The chosen picture, sent with the next save. */
    private byte[] pictureBytes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.profile));
        // Views are bound before the presenter is attached and asked for the profile, so the
        // fields exist when onSuccess fills them.
        ButterKnife.bind(this);
        presenter.attachView(this);
        presenter.profile();
    }

    @OnClick({R.id.picture, R.id.txtreferralcode, R.id.save, R.id.change_password, R.id.imgShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.picture:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE);
                break;
            case R.id.txtreferralcode:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever the referral code view shows at tap time, labelled with the
                // your_referral_code text.
                clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.your_referral_code), mTxtreferralcode.getText()));
                Toast.makeText(this, R.string.referral_code_copied, Toast.LENGTH_SHORT).show();
                break;
            case R.id.imgShare:
                // The share text is a format string with the shown referral code filled in;
                // createChooser asks the user which app to use each time.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_referral_code, mTxtreferralcode.getText()));
                startActivity(Intent.createChooser(share, getString(R.string.share)));
                break;
            case R.id.save:
                save();
                break;
            case R.id.change_password:
                changePassword();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a real pick: a cancelled chooser or a result with no URI leaves the earlier
        // pictureBytes as they were.
        if (requestCode == PICK_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // Reads the whole stream into memory; the same bytes feed the preview here and the
                // upload in save, so the content URI is not read again. try-with-resources closes
                // the stream even when reading fails.
                pictureBytes = Okio.buffer(Okio.source(in)).readByteArray();
                picture.setImageBitmap(BitmapFactory.decodeByteArray(pictureBytes, 0, pictureBytes.length));
            } catch (IOException e) {
                // If the read throws, pictureBytes is not reassigned and keeps its earlier value;
                // the error goes to the shared handler.
                onError(e);
            }
        }
    }

    private void save() {
        HashMap<String, RequestBody> map = new HashMap<>();
        // Each text field is trimmed and sent as a text/plain part; the mobile field is shown but
        // not sent.
        map.put("first_name", text(firstName));
        map.put("last_name", text(lastName));
        map.put("email", text(email));
        map.put("emergency_contact1", text(emergencyMobile1));
        map.put("emergency_contact2", text(emergencyMobile2));
        // With no picked picture the part stays null and goes to the presenter that way.
        // pictureBytes is never cleared, so every later save sends the same picture again.
        MultipartBody.Part image = null;
        if (pictureBytes != null) image = MultipartBody.Part.createFormData("picture", "picture.jpg",
                RequestBody.create(MediaType.parse("image/*"), pictureBytes));
        presenter.update(map, image);
    }

    private static RequestBody text(EditText editText) {
        // Wraps a field's trimmed text as a text/plain body, so "  abc " is sent as "abc".
        return RequestBody.create(MediaType.parse("text/plain"), editText.getText().toString().trim());
    }

    private void changePassword() {
        // Inflated with a null parent because the dialog hosts the view; the button lambda reads
        // the fields when it is pressed, not when the dialog is built.
        View view = getLayoutInflater().inflate(R.layout.dialog_change_password, null);
        new AlertDialog.Builder(this)
                .setTitle(R.string.change_password)
                .setView(view)
                .setPositiveButton(R.string.change_password, (dialog, which) -> {
                    String password = ((EditText) view.findViewById(R.id.new_password)).getText().toString();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("old_password", ((EditText) view.findViewById(R.id.old_password)).getText().toString());
                    map.put("password", password);
                    // The new password is also sent as its own confirmation, so the dialog needs
                    // only one new-password field.
                    map.put("password_confirmation", password);
                    presenter.changePassword(map);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onSuccess(User user) {
        // Overwrites every field, so unsaved edits are lost whenever onSuccess runs again.
        firstName.setText(user.getFirstName());
        lastName.setText(user.getLastName());
        mobile.setText(user.getMobile());
        email.setText(user.getEmail());
        emergencyMobile1.setText(user.getEmergencyContact1());
        emergencyMobile2.setText(user.getEmergencyContact2());
        // The referral code view is what both the copy action and the share action read from.
        mTxtreferralcode.setText(user.getReferralCode());
        mTxtRating.setText(user.getRating());
    }
}
