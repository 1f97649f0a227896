/*
 * Looks up the Kurimi screen's two input fields, four text views and two layouts under a root view
 * and assigns them to the activity's fields. It also connects the submit button to onViewClicked.
 * unbind reverses each assignment, so the activity no longer holds those views.
 */
package com.ixlevex.userapp.ui.activity.payments.kurimi;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

public class KurimiPaymentActivity_ViewBinding implements Unbinder {
  private KurimiPaymentActivity target;

  private View submitView;

  @UiThread
  public KurimiPaymentActivity_ViewBinding(KurimiPaymentActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KurimiPaymentActivity_ViewBinding(final KurimiPaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent or the view has a different type, so a
    // layout missing any of these eight ids fails at bind time.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    target.payCode = Utils.findRequiredViewAsType(source, R.id.payCode, "field 'payCode'", EditText.class);
    target.userID = Utils.findRequiredViewAsType(source, R.id.userID, "field 'userID'", TextView.class);
    target.mobileNo = Utils.findRequiredViewAsType(source, R.id.mobileNo, "field 'mobileNo'", TextView.class);
    target.emailNo = Utils.findRequiredViewAsType(source, R.id.emailNo, "field 'emailNo'", TextView.class);
    target.kurimiNote = Utils.findRequiredViewAsType(source, R.id.kurimiNote, "field 'kurimiNote'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
    target.paymentLayout = Utils.findRequiredViewAsType(source, R.id.paymentLayout, "field 'paymentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    // The debouncing listener ignores repeat clicks until the main thread runs the reset it posts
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
    KurimiPaymentActivity target = this.target;
    // Guards against a second unbind: target is cleared first, so any later call reaches this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount = null;
    target.payCode = null;
    target.userID = null;
    target.mobileNo = null;
    target.emailNo = null;
    target.kurimiNote = null;
    target.infoLayout = null;
    target.paymentLayout = null;

    // Removing the listener drops the button's reference to the anonymous listener, which captures
    // target.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
