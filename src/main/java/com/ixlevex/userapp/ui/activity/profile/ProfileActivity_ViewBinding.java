/*
 * Binds ProfileActivity's views at construction and releases them on unbind. Under a root view,
 * the constructor finds the avatar, the name, mobile, email and two emergency-number fields, and
 * the referral code and rating text views. It stores these into the activity's fields. Five views
 * (picture, referral code, save, change password and share) get debouncing click listeners that
 * all call the same onViewClicked. The handler must tell the views apart by the View it receives.
 * Each clickable view is kept in its own field so unbind can detach exactly those listeners.
 */
package com.ixlevex.userapp.ui.activity.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View viewPicture;

  private View viewSave;

  private View viewReferralCode;

  private View viewChangePassword;

  private View viewShare;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // The decor view is the root, so lookups cover the whole window's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // The picture view serves both as a field and as a click source, so it is found once and then
    // cast. The same single view object is stored in picture and in viewPicture.
    view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'onViewClicked'");
    target.picture = Utils.castView(view, R.id.picture, "field 'picture'", CircleImageView.class);
    viewPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.emergencyMobile1 = Utils.findRequiredViewAsType(source, R.id.emergency_mobile1, "field 'emergencyMobile1'", EditText.class);
    target.emergencyMobile2 = Utils.findRequiredViewAsType(source, R.id.emergency_mobile2, "field 'emergencyMobile2'", EditText.class);
    // Same pattern as picture: the referral code TextView is both a bound field and a clickable
    // view.
    view = Utils.findRequiredView(source, R.id.txtreferralcode, "field 'mTxtreferralcode' and method 'onViewClicked'");
    target.mTxtreferralcode = Utils.castView(view, R.id.txtreferralcode, "field 'mTxtreferralcode'", TextView.class);
    viewReferralCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTxtRating = Utils.findRequiredViewAsType(source, R.id.txtRating, "field 'mTxtRating'", TextView.class);
    // Save, change password and share are click-only. Their views are kept only so unbind can
    // remove the listeners; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "method 'onViewClicked'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShare, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // The first unbind nulls target, so a repeated call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.firstName = null;
    target.lastName = null;
    target.mobile = null;
    target.email = null;
    target.emergencyMobile1 = null;
    target.emergencyMobile2 = null;
    target.mTxtreferralcode = null;
    target.mTxtRating = null;

    // Removing each listener drops the anonymous listener's reference to the activity. Nulling the
    // field then drops the binding's reference to the view.
    viewPicture.setOnClickListener(null);
    viewPicture = null;
    viewReferralCode.setOnClickListener(null);
    viewReferralCode = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
