/*
 * Bottom sheet that cancels the current ride through CancelRidePresenter. The presenter is
 * attached once the views are bound and detached when the view is destroyed, and the success
 * callback closes the sheet before handing control back to the host.
 */
package com.ixlevex.userapp.ui.fragment.cancel_ride;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.base.BaseBottomSheetDialogFragment;
import com.ixlevex.userapp.ui.activity.main.MainActivity;

import java.util.HashMap;

/**
 * Asks for a reason and cancels the ride in BaseActivity.DATUM; on success the main screen
 * checks the status again and so leaves the ride screen.
 */
public class CancelRideDialogFragment extends BaseBottomSheetDialogFragment implements CancelRideIView {

    @BindView(R.id.cancel_reason)
    EditText cancelReason;
    @BindView(R.id.dismiss)
    Button dismiss;
    @BindView(R.id.submit)
    Button submit;

    private final CancelRidePresenter<CancelRideDialogFragment> presenter = new CancelRidePresenter<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cancel_ride_dialog;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        presenter.attachView(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dismiss:
                dismiss();
                break;
            case R.id.submit:
                HashMap<String, Object> param = new HashMap<>();
                // BaseActivity.DATUM must hold the ride being cancelled when submit is pressed;
                // the reason is sent as typed, untrimmed and possibly empty.
                param.put("request_id", BaseActivity.DATUM.getId());
                param.put("cancel_reason", cancelReason.getText().toString());
                showLoading();
                presenter.cancelRequest(param);
                break;
        }
    }

    @Override
    public void onSuccess(Object response) {
        hideLoading();
        // The host must be a MainActivity for this cast. It is read before the sheet is dismissed,
        // and checkStatus runs only when it is present.
        MainActivity mainActivity = (MainActivity) activity();
        // dismissAllowingStateLoss lets the sheet close even after the host has saved its state.
        dismissAllowingStateLoss();
        if (mainActivity != null) mainActivity.checkStatus();
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter together with the view; initView attaches it again if a new view
        // is created.
        presenter.detachView();
        super.onDestroyView();
    }
}
