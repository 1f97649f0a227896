/*
 * Fills the sheet from a RateCardResponse passed in the arguments under "rate_card". Money is
 * formatted with the application-wide NumberFormat, and the done button only dismisses the sheet.
 * ButterKnife binds the views first in initView, then every field is set once.
 */
package com.ixlevex.userapp.ui.fragment.service;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevex.userapp.MvpApplication;
import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseBottomSheetDialogFragment;
import com.ixlevex.userapp.data.network.model.RateCardResponse;

import java.text.NumberFormat;

/**
 * Shows the rate card given as the "rate_card" argument.
 */
public class RateCardFragment extends BaseBottomSheetDialogFragment {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.capacity)
    TextView capacity;
    @BindView(R.id.base_fare)
    TextView baseFare;
    @BindView(R.id.fare_km)
    TextView fareKm;
    @BindView(R.id.done)
    Button done;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rate_card;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // The arguments must be set before show, as ServiceFragment does; if they are missing,
        // this cast has nothing to read.
        RateCardResponse rateCard = (RateCardResponse) getArguments().getSerializable("rate_card");
        NumberFormat numberFormat = MvpApplication.getInstance().getNumberFormat();
        name.setText(rateCard.getName());
        capacity.setText(getString(R.string.capacity_, String.valueOf(rateCard.getCapacity())));
        // The base fare comes from getFixed, while the per-km figure is getPrice placed into the
        // per_km string.
        baseFare.setText(numberFormat.format(rateCard.getFixed()));
        fareKm.setText(getString(R.string.per_km, numberFormat.format(rateCard.getPrice())));
    }

    @OnClick(R.id.done)
    public void onViewClicked() {
        dismiss();
    }
}
