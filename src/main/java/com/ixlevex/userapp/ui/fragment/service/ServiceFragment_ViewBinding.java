/*
 * Binds a ServiceFragment to its layout: the constructor fills the service list, capacity, payment
 * type and error fields from the source view, and attaches debouncing click listeners to the
 * payment type and get pricing views. Both listeners call the same onViewClicked(View) and pass
 * the clicked view, so the fragment tells them apart by that argument. unbind clears the fields
 * and both listeners, and it throws if it is called twice.
 */
package com.ixlevex.userapp.ui.fragment.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  private View view7f0a02a3;

  private View view7f0a019f;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    target.serviceRv = Utils.findRequiredViewAsType(source, R.id.service_rv, "field 'serviceRv'", RecyclerView.class);
    target.capacity = Utils.findRequiredViewAsType(source, R.id.capacity, "field 'capacity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payment_type, "field 'paymentType' and method 'onViewClicked'");
    target.paymentType = Utils.castView(view, R.id.payment_type, "field 'paymentType'", TextView.class);
    view7f0a02a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id error_layout must be a TextView, or findRequiredViewAsType throws.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", TextView.class);
    // The get pricing view only gets a listener and the target keeps no field for it, so this
    // saved reference is the only way unbind can clear it.
    view = Utils.findRequiredView(source, R.id.get_pricing, "method 'onViewClicked'");
    view7f0a019f = view;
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
    ServiceFragment target = this.target;
    // Calling unbind again after target has been cleared fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceRv = null;
    target.capacity = null;
    target.paymentType = null;
    target.errorLayout = null;

    view7f0a02a3.setOnClickListener(null);
    view7f0a02a3 = null;
    view7f0a019f.setOnClickListener(null);
    view7f0a019f = null;
  }
}
