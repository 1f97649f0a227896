/*
 * Runs a two-step sign-up screen. First only the mobile section shows: on Next the number is
 * checked, the server is asked whether it is taken and, if it is free, an OTP is requested and
 * OTPActivity is started for result 222. When that activity returns OK, the mobile section hides
 * and the details section appears. The next Next checks the names and the first emergency contact,
 * then posts every field through RegisterPresenter. The presenter answers through the three
 * onSuccess overloads or onError, and a token reply is saved in SharedHelper before MainActivity
 * replaces the whole task.
 */
package com.ixlevex.userapp.ui.activity.register;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.common.CommonValidation;
import com.ixlevex.userapp.data.SharedHelper;
import com.ixlevex.userapp.data.network.model.GeoDatumList;
import com.ixlevex.userapp.data.network.model.Geozone;
import com.ixlevex.userapp.data.network.model.MyOTP;
import com.ixlevex.userapp.data.network.model.Token;
import com.ixlevex.userapp.ui.activity.main.MainActivity;
import com.ixlevex.userapp.ui.activity.otp.OTPActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity implements RegisterIView {

    @BindView(R.id.first_name)
    EditText firstName;
    @BindView(R.id.last_name)
    EditText lastName;
    @BindView(R.id.mobile)
    EditText mobile;

    @BindView(R.id.contact_1)
    EditText contact1;

    @BindView(R.id.contact_2)
    EditText contact2;

    @BindView(R.id.referralCode)
    EditText edtReferralCode;

    @BindView(R.id.mobile_layout)
    LinearLayout mobile_layout;

    @BindView(R.id.geo_list_sp)
    Spinner geo_list_sp;

    @BindView(R.id.registration_layout)
    LinearLayout registration_layout;

    @BindView(R.id.countryImage)
    ImageView countryImage;

    @BindView(R.id.countryNumber)
    TextView countryNumber;

    /**
     * Raw generic type. It is attached to this view in initView before any call, and every
     * presenter callback comes back here on the main thread.
     */
    private final RegisterPresenter registerPresenter = new RegisterPresenter<>();

    /**
     * Sent as both country code and dial code on every request and passed to OTPActivity; nothing
     * in this class changes it.
     */
    private String countryDialCode = "+967";

    /**
     * Kept in the same order as items, so one spinner position indexes both lists; both stay null
     * until the zone list arrives.
     */
    ArrayList<Geozone> geozones = null;
    ArrayList<Item> items = null;
    /**
     * Set by the spinner listener; until that listener first runs, register() sends an empty zone
     * id.
     */
    private String zone_id = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        // Binding must come before the layout calls below, because the view fields are null until
        // then; the details section starts hidden so only the mobile step shows.
        setTitle(getString(R.string.register));
        ButterKnife.bind(this);
        registerPresenter.attachView(this);
        registration_layout.setVisibility(View.GONE);
        // The zone request runs in the background and fills the spinner through
        // onSuccess(GeoDatumList).
        registerPresenter.geoList();
    }

    private void register() {
        // Builds the request body from the form and from stored device values; the presenter sends
        // it and replies through onSuccess(Token) or onError.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("first_name", firstName.getText().toString());
        hashMap.put("last_name", lastName.getText().toString());
        // each account gets a random password of its own, not one that all accounts share
        String password = UUID.randomUUID().toString();
        hashMap.put("password", password);
        hashMap.put("password_confirmation", password);
        hashMap.put("emergency_contact1", contact1.getText().toString());
        hashMap.put("emergency_contact2", contact2.getText().toString());
        hashMap.put("zone_id", zone_id);
        // Device values are read from SharedHelper at send time and are not checked on this path.
        hashMap.put("device_token", SharedHelper.getKey(this, "device_token"));
        hashMap.put("device_id", SharedHelper.getKey(this, "device_id"));
        hashMap.put("mobile", mobile.getText().toString());
        hashMap.put("device_type", "android");
        hashMap.put("login_by", "manual");
        hashMap.put("country_code", countryDialCode);
        // The same fixed value fills both keys.
        hashMap.put("dial_code", countryDialCode);
        hashMap.put("referral_code", edtReferralCode.getText().toString());
        registerPresenter.register(hashMap);
    }

    private boolean validate() {
        String msg = "";
        if (CommonValidation.Validation(mobile.getText().toString().trim()) || CommonValidation.isValidPhone(mobile.getText().toString().trim()))
            msg = getString(R.string.invalid_mobile);
        else if (firstName.getText().toString().isEmpty())
            msg = getString(R.string.invalid_first_name);
        else if (lastName.getText().toString().isEmpty())
            msg = getString(R.string.invalid_last_name);
        else if (SharedHelper.getKey(this, "device_token").isEmpty())
            msg = getString(R.string.invalid_device_token);
        else if (SharedHelper.getKey(this, "device_id").isEmpty())
            msg = getString(R.string.invalid_device_id);
        else
            return true;

        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 222 is the request code used when OTPActivity is started in onSuccess(MyOTP). Only a
        // successful return moves the form to the details step; any other result leaves the mobile
        // step showing.
        if (requestCode == 222 && resultCode == RESULT_OK) {
            registration_layout.setVisibility(View.VISIBLE);
            mobile_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden here as well as in the presenter, so errors from geoList, which never
        // shows loading, take the same path.
        hideLoading();
        if (e instanceof HttpException) {
            Response<?> response = ((HttpException) e).response();
            try {

                // The error body is read as JSON, and the first key present among message, error,
                // mobile and referral_code supplies the toast text; a body holding both mobile and
                // referral_code shows the mobile text. A body that is not JSON is only logged,
                // with no toast.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toasty.error(this, jsonObject.has("message")? jsonObject.optString("message") :
                        jsonObject.has("error")? jsonObject.optString("error") :
                                jsonObject.has("mobile")? jsonObject.optString("mobile") :
                                        jsonObject.has("referral_code")? jsonObject.optString("referral_code"):
                                        getString(R.string.something_went_wrong)
                                , Toast.LENGTH_SHORT, true).show();

            } catch (Exception e1) {
                Log.e("Error", e1.getMessage());
            }
        } else {
            // Failures that are not HTTP errors, such as a lost connection, get a generic message.
            Toasty.error(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT, true).show();
        }
    }

    @Override
    public void onSuccess(GeoDatumList geoDatumList) {
        // Each reply replaces both lists. An Item's id is the zone id turned into a string and its
        // name is the city name; Item.toString supplies the label the spinner shows.
        geozones = new ArrayList<>();
        items = new ArrayList<>();
        geozones.addAll(geoDatumList.getGeozone());
        for (int i = 0; i < geoDatumList.getGeozone().size(); i++) {
            items.add(new Item("" + geoDatumList.getGeozone().get(i).getId(), geoDatumList.getGeozone().get(i).getCityName()));
        }
        ArrayAdapter<Item> adapter = new ArrayAdapter<Item>(this,
                android.R.layout.simple_spinner_dropdown_item, items);
        geo_list_sp.setAdapter(adapter);
        geo_list_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // position is valid for geozones because items was built from it in the same
                // order.
                zone_id = String.valueOf(geozones.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the first zone when the selection is cleared.
                zone_id = String.valueOf(geozones.get(0).getId());
            }
        });
    }

    @Override
    public void onSuccess(MyOTP myOTP) {
        // Hands the number, the dial code and the OTP from the reply to OTPActivity; result code
        // 222 is what onActivityResult waits for.
        Intent intent = new Intent(activity(), OTPActivity.class);
        intent.putExtra("mobile", mobile.getText().toString());
        intent.putExtra("country_code", countryDialCode);
        intent.putExtra("otp", String.valueOf(myOTP.getOtp()));
        startActivityForResult(intent, 222);
    }

    @Override
    public void onSuccess(Token token) {
        Toast.makeText(this, getString(R.string.you_have_been_successfully_registered), Toast.LENGTH_SHORT).show();
        // Stored as the type and the token joined by a space: type Bearer with token abc is saved
        // as "Bearer abc".
        SharedHelper.putKey(this, "access_token", token.getTokenType() + " " + token.getAccessToken());
        SharedHelper.putKey(this, "refresh_token", token.getRefreshToken());
        SharedHelper.putKey(this, "logged_in", true);
        // Clearing the task first means Back from MainActivity cannot return to registration.
        finishAffinity();
        startActivity(new Intent(this, MainActivity.class));
    }


    /**
     * Spinner row model that pairs a zone id with its city name.
     */
    public class Item {
        private final String id;
        private final String name;

        public Item(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        // to display object as a string in spinner
        @Override
        public String toString() {
            return getName();
        }
    }

    @OnClick(R.id.next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                // The visible section tells which step the button is in: mobile visible means the
                // number step, anything else means the details step.
                if (mobile_layout.getVisibility() == View.VISIBLE) {
                    // Both CommonValidation checks treat a true result as invalid. The number is
                    // trimmed for the checks but sent untrimmed.
                    if (CommonValidation.Validation(mobile.getText().toString().trim()))
                        Toasty.error(this, getString(R.string.invalid_mobile), Toast.LENGTH_SHORT, true).show();

                    else if (CommonValidation.isValidPhone(mobile.getText().toString().trim()))
                        Toasty.error(this, getString(R.string.invalid_mobile), Toast.LENGTH_SHORT, true).show();
                    else registerPresenter.verifyMobileAlreadyExits(countryDialCode, mobile.getText().toString());
                } else {
                    // The number is checked again in the details step, with a separate message for
                    // the second check. Then the names and the first emergency contact are
                    // required, while the second contact and the referral code may be empty.
                    if (CommonValidation.Validation(mobile.getText().toString().trim()))
                        Toasty.error(this, getString(R.string.invalid_mobile), Toast.LENGTH_SHORT, true).show();

                    else if (CommonValidation.isValidPhone(mobile.getText().toString().trim()))
                        Toasty.error(this, getString(R.string.invalid_mobile2), Toast.LENGTH_SHORT, true).show();

                    else if (firstName.getText().toString().isEmpty())
                        Toasty.error(this, getString(R.string.invalid_first_name), Toast.LENGTH_SHORT, true).show();

                    else if (lastName.getText().toString().isEmpty())
                        Toasty.error(this, getString(R.string.invalid_last_name), Toast.LENGTH_SHORT, true).show();

                    else if (contact1.getText().toString().isEmpty()) {
                        // Shows the error on the field itself rather than as a toast.
                        contact1.setError(getString(R.string.required));
                    } else {
                        register();
                    }
                }
                break;
        }
    }
}
