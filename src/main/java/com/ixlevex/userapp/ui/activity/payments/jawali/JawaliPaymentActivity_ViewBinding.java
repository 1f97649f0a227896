/*
 * Connects JawaliPaymentActivity's mobile and payCode fields and its submit button to views found
 * under a root view, and undoes that in unbind. The one-argument constructor uses the window's
 * decor view as the root, so the layout must already be set when it runs.
 */
package com.ixlevex.userapp.ui.activity.payments.jawali;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

public class JawaliPaymentActivity_ViewBinding implements Unbinder {
  private JawaliPaymentActivity target;

  private View submitView;

  @UiThread
  public JawaliPaymentActivity_ViewBinding(JawaliPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JawaliPaymentActivity_ViewBinding(final JawaliPaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not an EditText, so binding fails at
    // once instead of leaving a null field.
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.payCode = Utils.findRequiredViewAsType(source, R.id.payCode, "field 'payCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    // The debouncing listener drops further clicks until the main thread runs the reset it posts
    // after the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JawaliPaymentActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.payCode = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
