/*
 * Fetches the service list when the view is built and shows it in a horizontal list. The rider's
 * choices are written into the shared BaseActivity.RIDE_REQUEST map: payment_mode when it is
 * picked and service_type on a tap that is not a repeat. Three presenter answers come back here:
 * the list builds the adapter, a rate card opens RateCardFragment, and an estimate opens
 * BookRideFragment through MainActivity. Errors go to an inline text that is hidden again before
 * each pricing request.
 */
package com.ixlevex.userapp.ui.fragment.service;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.base.BaseFragment;
import com.ixlevex.userapp.data.network.model.EstimateFare;
import com.ixlevex.userapp.data.network.model.RateCardResponse;
import com.ixlevex.userapp.data.network.model.Service;
import com.ixlevex.userapp.ui.activity.main.MainActivity;
import com.ixlevex.userapp.ui.adapter.ServiceAdapterSingle;
import com.ixlevex.userapp.ui.fragment.book_ride.BookRideFragment;

import java.util.HashMap;
import java.util.List;

/**
 * Lists the services for the picked places: choosing one sets service_type in RIDE_REQUEST,
 * tapping it again shows its rate card; get pricing asks for the estimate and opens BookRideFragment.
 */
public class ServiceFragment extends BaseFragment implements ServiceIView {

    @BindView(R.id.service_rv)
    RecyclerView serviceRv;
    @BindView(R.id.capacity)
    TextView capacity;
    @BindView(R.id.payment_type)
    TextView paymentType;
    @BindView(R.id.error_layout)
    TextView errorLayout;

    private final ServicePresenter<ServiceFragment> presenter = new ServicePresenter<>();
    /**
     * Stays null until the service list arrives, which is why get_pricing checks it.
     */
    private ServiceAdapterSingle adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public View initView(View view) {
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        serviceRv.setLayoutManager(new LinearLayoutManager(activity(), LinearLayoutManager.HORIZONTAL, false));
        // The first payment_modes entry is the default, and it is put into RIDE_REQUEST at once,
        // so a request carries a payment mode even if the rider never changes it.
        setPaymentMode(getResources().getStringArray(R.array.payment_modes)[0]);
        presenter.services();
        return view;
    }

    private void setPaymentMode(String mode) {
        // The label and the map entry are always updated together, so what is shown is what gets
        // sent.
        paymentType.setText(getString(R.string.payment_mode) + ": " + mode);
        BaseActivity.RIDE_REQUEST.put("payment_mode", mode);
    }

    @OnClick({R.id.payment_type, R.id.get_pricing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payment_type:
                String[] modes = getResources().getStringArray(R.array.payment_modes);
                new AlertDialog.Builder(activity()).setTitle(R.string.payment_mode)
                        .setItems(modes, (dialog, which) -> setPaymentMode(modes[which])).show();
                break;
            case R.id.get_pricing:
                // This covers both the list not yet loaded and a list loaded with no service
                // chosen.
                if (adapter == null || adapter.getSelected() == null) {
                    Toast.makeText(activity(), R.string.choose_a_service, Toast.LENGTH_SHORT).show();
                    return;
                }
                errorLayout.setVisibility(View.GONE);
                // Sends the whole shared map as it stands, with the places set earlier,
                // payment_mode and service_type.
                presenter.estimateFare(BaseActivity.RIDE_REQUEST);
                break;
        }
    }

    /**
     * `again` comes from the adapter. When true, the rate card is fetched with only this service's
     * id, apart from RIDE_REQUEST. When false, the choice is recorded and its capacity is shown.
     */
    private void onServiceClick(Service service, boolean again) {
        if (again) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("service_type", service.getId());
            presenter.estimateFareService(params);
        } else {
            capacity.setText(getString(R.string.capacity_, String.valueOf(service.getCapacity())));
            BaseActivity.RIDE_REQUEST.put("service_type", service.getId());
        }
    }

    @Override
    public void onSuccess(List<Service> response) {
        // A new adapter is made on each load, with the click handler wired in before it is
        // attached.
        adapter = new ServiceAdapterSingle(activity(), response);
        adapter.setOnServiceClick(this::onServiceClick);
        serviceRv.setAdapter(adapter);
    }

    @Override
    public void onSuccess(RateCardResponse response) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("rate_card", response);
        RateCardFragment fragment = new RateCardFragment();
        fragment.setArguments(bundle);
        fragment.show(getChildFragmentManager(), "rate_card");
    }

    @Override
    public void onSuccess(EstimateFare response) {
        Bundle bundle = new Bundle();
        // The selection is read when the estimate arrives, so a change made while the request was
        // in flight is the one passed on.
        bundle.putSerializable("service", adapter.getSelected());
        bundle.putSerializable("estimate_fare", response);
        BookRideFragment fragment = new BookRideFragment();
        fragment.setArguments(bundle);
        ((MainActivity) activity()).changeFragment(fragment);
    }

    @Override
    public void onError(Throwable e) {
        // serverMessage turns the throwable into text for the inline error view.
        errorLayout.setText(BaseActivity.serverMessage(activity(), e));
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}
