/*
 * Wires a ConfirmOtpActivity's views to its fields and click handler, and releases them again on
 * unbind. The constructor finds the PIN entry field and the submit button under a root view. It
 * sends submit clicks to the activity's onViewClicked through a debouncing listener. The binding
 * keeps the target and the submit view so unbind can null the field and detach the listener.
 */
package com.ixlevex.userapp.ui.activity.payments.tadamon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

import me.philio.pinentry.PinEntryView;

public class ConfirmOtpActivity_ViewBinding implements Unbinder {
  private ConfirmOtpActivity target;

  private View viewSubmit;

  @UiThread
  public ConfirmOtpActivity_ViewBinding(ConfirmOtpActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOtpActivity_ViewBinding(final ConfirmOtpActivity target, View source) {
    this.target = target;

    View view;
    target.pinEntry = Utils.findRequiredViewAsType(source, R.id.pin_entry, "field 'pinEntry'", PinEntryView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    ConfirmOtpActivity target = this.target;
    // The first unbind clears target, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinEntry = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
