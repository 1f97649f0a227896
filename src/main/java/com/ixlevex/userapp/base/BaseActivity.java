/*
 * Base screen for the app: subclasses supply a layout and bind their views, while the base owns
 * one progress dialog and turns request failures into a toast with the server's message. The two
 * static fields hold booking state that every screen reads and writes, so they outlive any single
 * activity.
 */
package com.ixlevex.userapp.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.data.network.model.Datum;

import org.json.JSONObject;

import java.util.HashMap;

import retrofit2.HttpException;

public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    /** The current ride, as the last status check answered it. */
    public static Datum DATUM = null;
    /** The ride being booked: source, destination, service type, payment mode, fare. */
    public static HashMap<String, Object> RIDE_REQUEST = new HashMap<>();

    private ProgressDialog progressDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView, so subclasses can look up their views there.
        setContentView(getLayoutId());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        initView();
    }

    @Override
    public FragmentActivity activity() {
        return this;
    }

    @Override
    public void showLoading() {
        // Skipped while finishing, because showing a dialog on a closing window fails, and skipped
        // when already shown, so nested calls don't stack.
        if (!isFinishing() && !progressDialog.isShowing()) progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        Toast.makeText(this, serverMessage(this, e), Toast.LENGTH_SHORT).show();
    }

    /** The error body's "message" or "error", as the given screens read it. */
    public static String serverMessage(Context context, Throwable e) {
        // Only HTTP errors carry a body; network and parse failures go straight to the generic
        // text.
        if (e instanceof HttpException) {
            try {
                // A missing body, non-JSON text or any other exception here falls through to the
                // generic text.
                JSONObject jsonObject = new JSONObject(((HttpException) e).response().errorBody().string());
                // message wins over error: a body of {"message":"A","error":"B"} yields A.
                if (jsonObject.has("message")) return jsonObject.optString("message");
                if (jsonObject.has("error")) return jsonObject.optString("error");
            } catch (Exception ignored) {
            }
        }
        return context.getString(R.string.something_went_wrong);
    }
}
