/*
 * Binds a CancelRideDialogFragment to its inflated view. The constructor looks up the reason text
 * field and two buttons in the source view and stores them in the fragment's fields. It routes
 * clicks on both buttons to the fragment's single onViewClicked, which tells them apart by the
 * clicked view. unbind reverses all of this and may run only once per binding.
 */
package com.ixlevex.userapp.ui.fragment.cancel_ride;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

public class CancelRideDialogFragment_ViewBinding implements Unbinder {
  private CancelRideDialogFragment target;

  /**
   * Kept only so unbind can detach the click listeners after the fragment's fields are cleared.
   */
  private View dismissView;
  private View submitView;

  @UiThread
  public CancelRideDialogFragment_ViewBinding(final CancelRideDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, so a renamed id fails at bind time rather
    // than later.
    target.cancelReason = Utils.findRequiredViewAsType(source, R.id.cancel_reason, "field " +
        "'cancelReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dismiss, "field 'dismiss' and method 'onViewClicked" +
        "'");
    target.dismiss = Utils.castView(view, R.id.dismiss, "field 'dismiss'", Button.class);
    dismissView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'" +
        "");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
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
    CancelRideDialogFragment target = this.target;
    // A second unbind fails here instead of touching listeners that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelReason = null;
    target.dismiss = null;
    target.submit = null;

    dismissView.setOnClickListener(null);
    dismissView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
