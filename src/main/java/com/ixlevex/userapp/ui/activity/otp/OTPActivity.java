/*
 * Verifies the code on the device: initView takes the mobile number, country code and code from
 * the intent, submit compares the typed entry with the held code, and a match finishes with
 * RESULT_OK. Both resend buttons end in onSuccess, which swaps in the new code and clears the
 * entry.
 */
package com.ixlevex.userapp.ui.activity.otp;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.data.network.model.MyOTP;

import me.philio.pinentry.PinEntryView;

/**
 * Checks the code RegisterActivity received against what the user types; resend and voice call
 * ask the server for a new one, which replaces the one held.
 */
public class OTPActivity extends BaseActivity implements OTPIView {

    @BindView(R.id.pin_entry)
    PinEntryView pinEntry;
    @BindView(R.id.otp_description)
    TextView otpDescription;

    private final OTPPresenter<OTPActivity> presenter = new OTPPresenter<>();

    private String mobile;
    private String countryCode;
    /**
     * Null when the intent carried no code; then no entry matches until a resend supplies one.
     */
    private String otp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_otp;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.otp_title));
        ButterKnife.bind(this);
        presenter.attachView(this);
        mobile = getIntent().getStringExtra("mobile");
        countryCode = getIntent().getStringExtra("country_code");
        otp = getIntent().getStringExtra("otp");
        otpDescription.setText(getString(R.string.otp_description, countryCode + " " + mobile));
    }

    @OnClick({R.id.submit, R.id.resend_otp, R.id.voice_call_otp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Compared as exact text, so the typed digits must equal the held code character
                // for character.
                if (pinEntry.getText().toString().equals(otp)) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(this, R.string.invalid_otp, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.resend_otp:
                presenter.sendOTP(mobile, countryCode);
                break;
            case R.id.voice_call_otp:
                presenter.sendVoiceOTP(mobile);
                break;
        }
    }

    @Override
    public void onSuccess(MyOTP myOTP) {
        // Stored as text so the next submit compares it just like the first code; the earlier code
        // no longer matches.
        otp = String.valueOf(myOTP.getOtp());
        pinEntry.clearText();
        Toast.makeText(this, R.string.otp_sent, Toast.LENGTH_SHORT).show();
    }
}
