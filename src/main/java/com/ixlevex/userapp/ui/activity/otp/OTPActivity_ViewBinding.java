/*
 * Binds OTPActivity's views. The constructor looks up the pin entry and description views under a
 * source view and stores them in the activity's fields. It then gives the submit, resend and
 * voice-call views debounced click listeners, and each of them calls the activity's onViewClicked.
 * unbind reverses all of this and may run only once.
 */
package com.ixlevex.userapp.ui.activity.otp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

import me.philio.pinentry.PinEntryView;

public class OTPActivity_ViewBinding implements Unbinder {
  private OTPActivity target;

  private View viewSubmit;

  private View viewResendOtp;

  private View viewVoiceCallOtp;

  @UiThread
  public OTPActivity_ViewBinding(OTPActivity target) {
    // Uses the window's decor view as the root, so the search covers every view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPActivity_ViewBinding(final OTPActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error message.
    target.pinEntry = Utils.findRequiredViewAsType(source, R.id.pin_entry, "field 'pinEntry'", PinEntryView.class);
    target.otpDescription = Utils.findRequiredViewAsType(source, R.id.otp_description, "field 'otpDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    // Kept so that unbind can remove this listener later.
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so one method handles all three buttons.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.resend_otp, "method 'onViewClicked'");
    viewResendOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_call_otp, "method 'onViewClicked'");
    viewVoiceCallOtp = view;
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
    OTPActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinEntry = null;
    target.otpDescription = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewResendOtp.setOnClickListener(null);
    viewResendOtp = null;
    viewVoiceCallOtp.setOnClickListener(null);
    viewVoiceCallOtp = null;
  }
}
