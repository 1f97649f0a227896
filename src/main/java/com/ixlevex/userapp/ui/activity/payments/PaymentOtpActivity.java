/*
 * Base for the payment OTP screens. A subclass binds its own pin field and, on submit, builds its
 * provider's confirm call and passes it to confirm. confirm checks the code, sends the call and
 * ends the screen with RESULT_OK once the server accepts.
 */
package com.ixlevex.userapp.ui.activity.payments;

import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.data.network.model.initCashResponse;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The OTP step of the cash, SabaCash, Floosak, Pyes and Tadamon payments: each screen sends the
 * typed code with its start call's reference to its provider's confirm call. ResultCode 1 ends the
 * step with RESULT_OK; any other code shows ResultMessage and stays.
 */
public abstract class PaymentOtpActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_otp;
    }

    @Override
    public void initView() {
        // ButterKnife binds the views of the runtime class, so the pin field and submit handler
        // declared in each subclass are bound by this call too.
        ButterKnife.bind(this);
    }

    /** Refuses an empty code; otherwise sends the confirm call made with it. */
    protected void confirm(String code, Call<initCashResponse> confirmCall) {
        // An empty code returns before showLoading, so the call the subclass already built is
        // never enqueued; Retrofit sends a Call only on enqueue or execute.
        if (code.isEmpty()) {
            Toasty.error(this, getString(R.string.payment_otp_empty), Toast.LENGTH_SHORT, true).show();
            return;
        }
        showLoading();
        confirmCall.enqueue(new Callback<initCashResponse>() {
            @Override
            public void onResponse(Call<initCashResponse> call, Response<initCashResponse> response) {
                hideLoading();
                // A non-2xx status or a missing body only hides the loading and leaves the screen
                // open for another try, as onFailure does below.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().ResultCode == 1) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toasty.error(PaymentOtpActivity.this, response.body().ResultMessage, Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<initCashResponse> call, Throwable t) {
                hideLoading();
            }
        });
    }
}
