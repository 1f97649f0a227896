/*
 * Wires a RateCardFragment to its layout: the constructor looks up each required view in the
 * source hierarchy, stores it on the target's fields, and routes clicks on the done button to
 * onViewClicked through a debouncing listener. unbind undoes this by clearing the fields and the
 * listener, and it may run only once for each binding.
 */
package com.ixlevex.userapp.ui.fragment.service;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

public class RateCardFragment_ViewBinding implements Unbinder {
  private RateCardFragment target;

  /**
   * Holds the done button so unbind can detach its click listener.
   */
  private View view7f0a0148;

  @UiThread
  public RateCardFragment_ViewBinding(final RateCardFragment target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.capacity = Utils.findRequiredViewAsType(source, R.id.capacity, "field 'capacity'", TextView.class);
    target.baseFare = Utils.findRequiredViewAsType(source, R.id.base_fare, "field 'baseFare'", TextView.class);
    target.fareKm = Utils.findRequiredViewAsType(source, R.id.fare_km, "field 'fareKm'", TextView.class);
    // If the id is missing, findRequiredView throws, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'onViewClicked'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", Button.class);
    view7f0a0148 = view;
    // The debouncing listener ignores a click that comes right after an earlier one, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RateCardFragment target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.capacity = null;
    target.baseFare = null;
    target.fareKm = null;
    target.done = null;

    // Removing the listener drops the anonymous listener's reference to target, so the button no
    // longer keeps the fragment reachable.
    view7f0a0148.setOnClickListener(null);
    view7f0a0148 = null;
  }
}
