/*
 * Takes an account number and an amount, checks them on submit, and asks the server to start a
 * SabaCash payment. A result code of 1 opens ConfirmOtpActivity with the returned refID under
 * request code 222; RESULT_OK from that screen shows a success toast and closes this one. Any
 * other result code shows the server's message and closes, an unsuccessful HTTP response is turned
 * into a message by serverMessage, and a network failure shows a general error while keeping the
 * screen open. It reuses the same layout as the Pyes screen and binds it in initView.
 */
package com.ixlevex.userapp.ui.activity.payments.sabacash;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import retrofit2.HttpException;
import retrofit2.Response;

public class SabaCashInitPaymentActivity extends BaseActivity {
    @BindView(R.id.fromAccount)
    EditText fromAccount;
    @BindView(R.id.amount)
    EditText amount;
    /**
     * Sleeps one millisecond twice on a separate thread; each caller starts it and finishes the
     * activity without joining it.
     */
    Thread delayThread = new Thread() {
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
        setTitle(getString(R.string.SabaCashInitTitle));
        ButterKnife.bind(this);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 222 with RESULT_OK is acted on; any other outcome keeps the screen and
        // its inputs as they were.
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            Toasty.success(this, getString(R.string.amount_added_cash), Toast.LENGTH_LONG).show();
            delayThread.start();
            finish();
        }
    }

    private void initPayment() {

        showLoading();
        // The account and amount go to the server as entered; the amount is neither trimmed nor
        // converted to a number.
        APIClient.getAPIClient().SabaCashInitPayment(
                fromAccount.getText().toString(),
                amount.getText().toString()
        ).enqueue(new Callback<initCashResponse>() {
            @Override
            public void onResponse(@NonNull Call<initCashResponse> call, @NonNull Response<initCashResponse> response) {

                hideLoading();
                // An unsuccessful response or a null body hides the loading indicator and shows the
                // server's message, or a general error.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().ResultCode == 1) {
                        Intent intent = new Intent(getApplicationContext(), ConfirmOtpActivity.class);
                        intent.putExtra("refID", response.body().refID);
                        startActivityForResult(intent, 222);
                    } else {
                        showError(response.body().ResultMessage);
                        delayThread.start();
                        finish();
                    }
                } else {
                    // The response is wrapped in an HttpException, which is never thrown, only so
                    // it can be passed with this activity to the inherited serverMessage.
                    showError(serverMessage(SabaCashInitPaymentActivity.this, new HttpException(response)));
                }
            }

            @Override
            public void onFailure(@NonNull Call<initCashResponse> call, @NonNull Throwable t) {
                // A network failure dismisses the loading indicator and shows an error; the form
                // stays filled for another try.
                hideLoading();
                showError(getString(R.string.something_went_wrong));
            }
        });
    }

    void showError(String Message) {

        Toasty.error(this, Message, Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {
        int message = R.string.invalid_mobile;
        // The first check that matches wins: a true Validation result shows the invalid-mobile
        // error, a true isValidPhone result returns, and the amount is looked at only when both
        // are false.
        if (CommonValidation.Validation(fromAccount.getText().toString().trim())) {
            Toasty.error(this, getString(message), Toast.LENGTH_SHORT, true).show();
        } else if (CommonValidation.isValidPhone(fromAccount.getText().toString().trim())) {
            // no message is shown in this case
            return;
        } else if (!amount.getText().toString().isEmpty()) {
            initPayment();
        } else {
            message = R.string.invalid_amount;
            Toasty.error(this, getString(message), Toast.LENGTH_SHORT, true).show();

        }

    }
}
