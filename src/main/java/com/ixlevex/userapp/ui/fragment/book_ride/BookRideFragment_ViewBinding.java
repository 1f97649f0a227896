/*
 * Binds BookRideFragment's views: the constructor finds each required view by id, casts it to the
 * field's type and stores it on the fragment. Four views, schedule ride, ride now, coupon and peak
 * hour charges, get debouncing click listeners that all forward to onViewClicked, and they are
 * kept here so unbind can remove those listeners. unbind nulls every field it set and may run only
 * once.
 */
package com.ixlevex.userapp.ui.fragment.book_ride;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

public class BookRideFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the bindings are already gone.
   */
  private BookRideFragment target;

  private View scheduleRideView;

  private View rideNowView;

  private View peekHourChargesView;

  private View couponView;

  @UiThread
  public BookRideFragment_ViewBinding(final BookRideFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error thrown when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.schedule_ride, "field 'scheduleRide' and method 'onViewClicked'");
    target.scheduleRide = Utils.castView(view, R.id.schedule_ride, "field 'scheduleRide'", Button.class);
    scheduleRideView = view;
    // The debouncing listener drops a repeat click that follows too quickly, so one quick double
    // tap cannot start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ride_now, "field 'rideNow' and method 'onViewClicked'");
    target.rideNow = Utils.castView(view, R.id.ride_now, "field 'rideNow'", Button.class);
    rideNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.estimatedFare = Utils.findRequiredViewAsType(source, R.id.estimated_fare, "field 'estimatedFare'", TextView.class);
    target.surgeValue = Utils.findRequiredViewAsType(source, R.id.surge_value, "field 'surgeValue'", TextView.class);
    target.eta = Utils.findRequiredViewAsType(source, R.id.eta, "field 'eta'", TextView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
    target.useWallet = Utils.findRequiredViewAsType(source, R.id.use_wallet, "field 'useWallet'", CheckBox.class);
    target.lnrWallet = Utils.findRequiredViewAsType(source, R.id.lnrWallet, "field 'lnrWallet'", LinearLayout.class);
    target.lblNonGeoPrice = Utils.findRequiredViewAsType(source, R.id.lbl_non_geo_price, "field 'lblNonGeoPrice'", TextView.class);
    target.lnrNonGeoPrice = Utils.findRequiredViewAsType(source, R.id.lnrNonGeoPrice, "field 'lnrNonGeoPrice'", LinearLayout.class);
    target.lblMinFare = Utils.findRequiredViewAsType(source, R.id.lbl_min_fare, "field 'lblMinFare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon, "field 'coupon' and method 'onViewClicked'");
    target.coupon = Utils.castView(view, R.id.coupon, "field 'coupon'", TextView.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rideShare = Utils.findRequiredViewAsType(source, R.id.ride_share, "field 'rideShare'", CheckBox.class);
    // Peak hour charges has no field, only the click handler, so its view is kept just for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.peek_hour_charges, "method 'onViewClicked'");
    peekHourChargesView = view;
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
    BookRideFragment target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.scheduleRide = null;
    target.rideNow = null;
    target.estimatedFare = null;
    target.surgeValue = null;
    target.eta = null;
    target.model = null;
    target.useWallet = null;
    target.lnrWallet = null;
    target.lblNonGeoPrice = null;
    target.lnrNonGeoPrice = null;
    target.lblMinFare = null;
    target.coupon = null;
    target.rideShare = null;

    // Removing the listeners stops these views from holding a reference back to the fragment.
    scheduleRideView.setOnClickListener(null);
    scheduleRideView = null;
    rideNowView.setOnClickListener(null);
    rideNowView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    peekHourChargesView.setOnClickListener(null);
    peekHourChargesView = null;
  }
}
