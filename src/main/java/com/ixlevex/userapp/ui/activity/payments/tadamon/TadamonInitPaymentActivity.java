/*
 * Screen that takes a source account and an amount, checks them on submit, and asks the backend to
 * start a payment. A result code of 1 opens ConfirmOtpActivity with the returned refID under
 * request code 222. Any other code shows the server's message and closes the screen. When the OTP
 * screen returns RESULT_OK, a success toast is shown and this screen closes. ButterKnife binds the
 * views in initView, so the fields are null before that call.
 */
package com.ixlevex.userapp.ui.activity.payments.tadamon;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.common.CommonValidation;
import com.ixlevex.userapp.data.network.APIClient;
import com.ixlevex.userapp.data.network.model.initCashResponse;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TadamonInitPaymentActivity extends BaseActivity {

    @BindView(R.id.fromAccount)
    EditText fromAccount;

    @BindView(R.id.amount)
    EditText amount;

    /**
     * This thread only sleeps briefly and ends. It is started just before finish() on both exit
     * paths. A Thread instance can be started only once; a second start() throws
     * IllegalThreadStateException.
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
        return R.layout.activity_tadamon_init_payment;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.TadamonInitTitle));
        // Binds fromAccount, amount and the submit click; the fields must not be read before this.
        ButterKnife.bind(this);
    }

    private void initPayment() {

        showLoading();

        // Sends the untrimmed text of both fields. Retrofit's enqueue runs these callbacks on the
        // Android main thread, so the UI calls inside them are allowed.
        APIClient.getAPIClient().TadamonInitPayment(
                fromAccount.getText().toString(),
                amount.getText().toString()).enqueue(new Callback<initCashResponse>() {
            @Override
            public void onResponse(Call<initCashResponse> call, Response<initCashResponse> response) {

                hideLoading();

                // An unsuccessful HTTP status or a null body only hides the loader; the user gets
                // no message and stays on this screen.
                if (response.isSuccessful() && response.body() != null) {


                    // Only a result code of 1 moves on to the OTP screen, which receives the
                    // response's refID.
                    if (response.body().ResultCode.intValue() == 1) {

                        Intent i = new Intent(getApplicationContext(), ConfirmOtpActivity.class);
                        i.putExtra("refID", response.body().refID);
                        // Request code 222 must match the check in onActivityResult.
                        startActivityForResult(i, 222);

                    } else {
                        showError(response.body().ResultMessage);
                        delayThread.start();
                        finish();
                    }
                }


            }


            @Override
            public void onFailure(Call<initCashResponse> call, Throwable t) {
                // A network or parsing failure shows a generic message and leaves the screen open
                // with its input.
                hideLoading();
                showError(getString(R.string.something_went_wrong));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of the OTP screen (RESULT_CANCELED),
        // leaves this screen open.
        if (requestCode == 222 && resultCode == RESULT_OK) {
            Toasty.success(this, getString(R.string.amount_added_cash), Toast.LENGTH_LONG).show();
            delayThread.start();
            finish();
        }
    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {

        int MessageID;

        // Checks run in order on the trimmed account: Validation, then isValidPhone, then whether
        // the amount is non-empty. The request is sent only when both account checks return false
        // and the amount is not empty. The amount is not trimmed, so "  " counts as non-empty.
        // Example: an account that passes both checks with an empty amount shows invalid_amount.
        if (CommonValidation.Validation(fromAccount.getText().toString().trim())) {
            MessageID = R.string.invalid_mobile;
        } else if (CommonValidation.isValidPhone(fromAccount.getText().toString().trim())) {
            return;
        } else if (!amount.getText().toString().isEmpty()) {
            initPayment();
            return;
        } else
            MessageID = R.string.invalid_amount;

        Toasty.error(this, getString(MessageID), Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Long error toast used for server messages and network failures.
     */
    void showError(String errorString) {
        Toasty.error(this, errorString, Toast.LENGTH_LONG).show();
    }

}
