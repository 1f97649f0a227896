/*
 * Binds TadamonInitPaymentActivity's views at construction and undoes the binding on unbind. The
 * constructor looks up the account and amount EditTexts and the submit button under a root view.
 * Submit clicks go to onViewClicked through a debouncing listener, so a rapid double tap starts
 * one request. The submit view is kept so unbind can detach its listener.
 */
package com.ixlevex.userapp.ui.activity.payments.tadamon;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

public class TadamonInitPaymentActivity_ViewBinding implements Unbinder {
  private TadamonInitPaymentActivity target;

  private View viewSubmit;

  @UiThread
  public TadamonInitPaymentActivity_ViewBinding(TadamonInitPaymentActivity target) {
    // The decor view is the root, so every id is looked up in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TadamonInitPaymentActivity_ViewBinding(final TadamonInitPaymentActivity target,
      View source) {
    this.target = target;

    View view;
    target.fromAccount = Utils.findRequiredViewAsType(source, R.id.fromAccount, "field 'fromAccount'", EditText.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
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
    TadamonInitPaymentActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromAccount = null;
    target.amount = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
