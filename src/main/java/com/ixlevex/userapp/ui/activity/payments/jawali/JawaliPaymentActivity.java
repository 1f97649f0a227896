/*
 * Collects a mobile number and a pay code, checks them on submit, and sends them to the server
 * through APIClient's JawaliPayment call. ButterKnife fills the two fields and routes the submit
 * button to onViewClicked, which calls initPayment only when every check passes. The asynchronous
 * callback hides the loading indicator, shows a toast from the reply, and closes the screen once a
 * successful response with a non-null body arrives.
 */
package com.ixlevex.userapp.ui.activity.payments.jawali;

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

public class JawaliPaymentActivity extends BaseActivity {

    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.payCode)
    EditText payCode;
    /**
     * Sleeps twice for one millisecond and then ends; it runs on its own thread, so the finish()
     * call after start() does not wait for it.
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
        return R.layout.activity_jawali_payment;
    }

    @Override
    public void initView() {

        setTitle(getString(R.string.JawaliPaymetTitle));
        // Binding must happen here, before mobile or payCode is read; until then both fields are
        // null.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {


        // The checks run in order and stop at the first that matches, and both phone checks use
        // the trimmed text; when isValidPhone returns true, no toast appears and no request is
        // sent.
        if (CommonValidation.Validation(mobile.getText().toString().trim())) {
            Toasty.error(this, getString(R.string.invalid_mobile), Toast.LENGTH_SHORT, true).show();

        } else if (CommonValidation.isValidPhone(mobile.getText().toString().trim())) {

        } else if (payCode.getText().toString().isEmpty()) {
            // Reached only when the pay code is empty; a code made of spaces passes and is sent as
            // typed.
            Toasty.error(this, getString(R.string.invalid_payCode), Toast.LENGTH_SHORT, true).show();

        } else {

            initPayment();
        }
    }


    private void initPayment() {
        showLoading();


        // Sends the raw, untrimmed text, pay code first and mobile second; the result arrives
        // later in the callback, not on this line.
        APIClient.getAPIClient().JawaliPayment(payCode.getText().toString(), mobile.getText().toString()).enqueue(new Callback<initCashResponse>() {
            @Override
            public void onResponse(Call<initCashResponse> call, Response<initCashResponse> response) {


                hideLoading();

                // An unsuccessful status or a null body leaves the screen open with no message,
                // and the spinner is already hidden.
                if (response.isSuccessful() && response.body() != null) {

                    /**
                     * Resultcode
                     * 1           Success
                     * */

                    if (response.body().ResultCode == 1) {

                        showSuccess(getString(R.string.amount_added_cash));

                    } else {

                        // Any ResultCode other than 1 shows the server's ResultMessage as it
                        // stands.
                        showError(response.body().ResultMessage);

                    }

                    delayThread.start();
                    // Runs after both the success and the error toast, so a rejected payment also
                    // closes the form.
                    finish();

                }
            }

            @Override
            public void onFailure(Call<initCashResponse> call, Throwable t) {

                // A network failure clears the spinner and shows an error. The screen stays open,
                // so the user can submit again.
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
