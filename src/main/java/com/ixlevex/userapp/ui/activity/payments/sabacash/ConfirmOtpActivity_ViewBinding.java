/*
 * Connects the SabaCash ConfirmOtpActivity to its layout. The PIN entry view found in the root is
 * stored in the activity, and taps on submit reach onViewClicked through a debouncing listener
 * that ignores rapid repeat taps. unbind releases the view and listener, and throws if the
 * bindings were already cleared.
 */
package com.ixlevex.userapp.ui.activity.payments.sabacash;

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

  private View submitView;

  @UiThread
  public ConfirmOtpActivity_ViewBinding(ConfirmOtpActivity target) {
    // The decor view serves as the search root, so this constructor needs the content view to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOtpActivity_ViewBinding(final ConfirmOtpActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails with an exception if the layout has no pin_entry or it is not a PinEntryView.
    target.pinEntry = Utils.findRequiredViewAsType(source, R.id.pin_entry, "field 'pinEntry'", PinEntryView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinEntry = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
