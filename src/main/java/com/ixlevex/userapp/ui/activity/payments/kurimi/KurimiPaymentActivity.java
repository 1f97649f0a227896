/*
 * Shows the user's id, phone number and an email address built from the phone. A stored activation
 * flag decides whether a form for an amount and a PIN also appears. initView reads shared
 * preferences to fill the info views and choose which layouts to show. onViewClicked validates the
 * form and calls initPayment, which sends the values through KurimiSendPayment; its callback shows
 * a toast with the outcome and closes the screen.
 */
package com.ixlevex.userapp.ui.activity.payments.kurimi;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.data.SharedHelper;
import com.ixlevex.userapp.data.network.APIClient;
import com.ixlevex.userapp.data.network.model.initCashResponse;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KurimiPaymentActivity extends BaseActivity {

    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.payCode)
    EditText payCode;
    @BindView(R.id.userID)
    TextView userID;
    @BindView(R.id.mobileNo)
    TextView mobileNo;

    @BindView(R.id.emailNo)
    TextView emailNo;

    @BindView(R.id.kurimiNote)
    TextView kurimiNote;

    @BindView(R.id.infoLayout)
    LinearLayout infoLayout;
    @BindView(R.id.paymentLayout)
    LinearLayout paymentLayout;
    /**
     * Sleeps twice for one millisecond and ends; starting it does not delay the finish() call that
     * follows.
     */
    Thread delayThread = new Thread() {
        @Override
        public void run() {
            try {
                sleep(1);
                sleep(1);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_kurimi_payment;
    }

    @Override
    public void initView() {

        setTitle(getString(R.string.KurimiTitle));
        // Binding comes before every setText and visibility change below, because the view fields
        // are null until it runs.
        ButterKnife.bind(this);

        // The stored flag must be a decimal integer string; Integer.valueOf throws
        // NumberFormatException for anything else, including null.
        Integer kurimiActive = Integer.valueOf(SharedHelper.getKey(getApplicationContext(), "kurimi_activate"));

        String userPhone = SharedHelper.getKey(getApplicationContext(), "user_mobile");
        String userId = SharedHelper.getKey(getApplicationContext(), "user_id");

        userID.setText(userId);
        mobileNo.setText(userPhone);
        // The email line is the stored phone number with a fixed suffix appended.
        emailNo.setText(userPhone + "@mail.example");

        // Flag 1 shows both layouts and leaves the note as the layout defines it. Flag 2 hides the
        // form and shows a red unsupported-zone note. Any other value hides the form and leaves
        // the note unchanged. The info block is visible in every case.
        if (kurimiActive == 1) {
            infoLayout.setVisibility(View.VISIBLE);
            paymentLayout.setVisibility(View.VISIBLE);
        } else if (kurimiActive == 2) {
            kurimiNote.setText(R.string.notSupportedKurimiZone);
            kurimiNote.setTextColor(Color.RED);
            paymentLayout.setVisibility(View.GONE);

            infoLayout.setVisibility(View.VISIBLE);
        } else {
            paymentLayout.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {


        // Only an empty amount is rejected; the amount gets no format or range check.
        if (amount.getText().toString().isEmpty()) {
            Toasty.error(this, getString(R.string.invalid_amount), Toast.LENGTH_SHORT, true).show();

        } else if (payCode.getText().toString().isEmpty() || payCode.getText().toString().trim().length() < 4) {
            // Reached when the PIN is empty or shorter than four characters after trimming; for
            // example, "12 " trims to length 2 and fails, while "1234" passes.
            Toasty.error(this, getString(R.string.KurimiPinPass), Toast.LENGTH_SHORT, true).show();

        } else {

            initPayment();
        }
    }


    private void initPayment() {
        showLoading();


        // Sends the amount and then the PIN exactly as typed, so " 1234" goes with its leading
        // space.
        APIClient.getAPIClient().KurimiSendPayment(amount.getText().toString(), payCode.getText().toString()).enqueue(new Callback<initCashResponse>() {
            @Override
            public void onResponse(Call<initCashResponse> call, Response<initCashResponse> response) {


                hideLoading();

                // A failed status or a missing body hides the spinner but shows nothing and keeps
                // the screen open.
                if (response.isSuccessful() && response.body() != null) {

                    /**
                     * Resultcode
                     * 1           Success
                     * */

                    if (response.body().ResultCode == 1) {

                        showSuccess(getString(R.string.amount_added_cash));

                    } else {

                        showError(response.body().ResultMessage);

                    }

                    delayThread.start();
                    // Runs after both the success and the error toast, so any parsed reply closes
                    // the form.
                    finish();

                }
            }

            @Override
            public void onFailure(Call<initCashResponse> call, Throwable t) {

                // A network failure clears the spinner and shows an error; the form stays filled in.
                hideLoading();
                showError(getString(R.string.something_went_wrong));

            }
        });


    }


    void showError(String message) {
        Toasty.error(this, message, Toast.LENGTH_LONG).show();
    }

    void showSuccess(String message) {
        Toasty.success(this, message, Toast.LENGTH_LONG).show();
    }
}
