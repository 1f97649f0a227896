/*
 * Sends the dispute for the ride held in BaseActivity.DATUM through DisputePresenter. Submit
 * builds the request_id and dispute_name parameters, shows the loader and hands them to the
 * presenter. The success callback hides the loader, toasts and closes the sheet. The presenter is
 * attached in initView and detached in onDestroyView, so answers reach this view only while it
 * exists.
 */
package com.ixlevex.userapp.ui.fragment.dispute;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.base.BaseBottomSheetDialogFragment;

import java.util.HashMap;

/** Sends a dispute with a reason on the last finished ride (BaseActivity.DATUM). */
public class DisputeDialogFragment extends BaseBottomSheetDialogFragment implements DisputeIView {

    private EditText reason;
    private final DisputePresenter<DisputeDialogFragment> presenter = new DisputePresenter<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dispute_dialog;
    }

    @Override
    public void initView(View view) {
        presenter.attachView(this);
        reason = view.findViewById(R.id.dispute_reason);
        view.findViewById(R.id.submit).setOnClickListener(v -> {
            HashMap<String, Object> param = new HashMap<>();
            // DATUM is read when submit is tapped, not when the sheet opens, so it must be set by
            // then.
            param.put("request_id", BaseActivity.DATUM.getId());
            param.put("dispute_name", reason.getText().toString());
            showLoading();
            presenter.dispute(param);
        });
    }

    @Override
    public void onSuccess(Object response) {
        hideLoading();
        // The answer can arrive after the fragment has left its host, when there is no context to
        // toast in.
        if (getContext() != null) Toast.makeText(getContext(), R.string.dispute_sent, Toast.LENGTH_SHORT).show();
        // The state-loss variant lets the dismissal go through even after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}
