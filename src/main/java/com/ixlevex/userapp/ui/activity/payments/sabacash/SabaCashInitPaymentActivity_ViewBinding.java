/*
 * Binds a SabaCashInitPaymentActivity to its views. The constructor looks up the account and
 * amount inputs and the submit button in a root view, assigns the two inputs to the activity and
 * routes debounced submit clicks to onViewClicked. unbind clears both fields and the listener, and
 * refuses a second call with an exception.
 */
package com.ixlevex.userapp.ui.activity.payments.sabacash;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

public class SabaCashInitPaymentActivity_ViewBinding implements Unbinder {
  private SabaCashInitPaymentActivity target;

  private View submitView;

  @UiThread
  public SabaCashInitPaymentActivity_ViewBinding(SabaCashInitPaymentActivity target) {
    // Searching the decor view means the layout must already be set on the window before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SabaCashInitPaymentActivity_ViewBinding(final SabaCashInitPaymentActivity target,
                                                 View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view is not an EditText, so a layout lacking
    // either input fails here.
    target.fromAccount = Utils.findRequiredViewAsType(source, R.id.fromAccount, "field 'fromAccount'", EditText.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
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
    SabaCashInitPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.fromAccount = null;
    target.amount = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
