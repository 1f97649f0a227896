/*
 * Connects RegisterActivity's view fields to the views in its layout and sends clicks on the next
 * button to onViewClicked; unbind undoes both. The one-argument constructor searches from the
 * window's decor view, so the layout must already be set when it runs. Every lookup throws if its
 * id is missing or the view has a different type, so a layout change must keep every id listed
 * here.
 */
package com.ixlevex.userapp.ui.activity.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View view7f0a0270;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.contact1 = Utils.findRequiredViewAsType(source, R.id.contact_1, "field 'contact1'", EditText.class);
    target.contact2 = Utils.findRequiredViewAsType(source, R.id.contact_2, "field 'contact2'", EditText.class);
    target.edtReferralCode = Utils.findRequiredViewAsType(source, R.id.referralCode, "field 'edtReferralCode'", EditText.class);
    target.mobile_layout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobile_layout'", LinearLayout.class);
    target.registration_layout = Utils.findRequiredViewAsType(source, R.id.registration_layout, "field 'registration_layout'", LinearLayout.class);
    target.countryImage = Utils.findRequiredViewAsType(source, R.id.countryImage, "field 'countryImage'", ImageView.class);
    target.geo_list_sp = Utils.findRequiredViewAsType(source, R.id.geo_list_sp, "field 'geo_list_sp'", Spinner.class);
    target.countryNumber = Utils.findRequiredViewAsType(source, R.id.countryNumber, "field 'countryNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    view7f0a0270 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws rather than doing nothing; target is cleared before the fields so the
    // cleared state is recorded first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstName = null;
    target.lastName = null;
    target.mobile = null;
    target.contact1 = null;
    target.contact2 = null;
    target.edtReferralCode = null;
    target.mobile_layout = null;
    target.registration_layout = null;
    target.countryImage = null;
    target.geo_list_sp = null;
    target.countryNumber = null;

    // Removing the listener stops later clicks from reaching the released activity.
    view7f0a0270.setOnClickListener(null);
    view7f0a0270 = null;
  }
}
