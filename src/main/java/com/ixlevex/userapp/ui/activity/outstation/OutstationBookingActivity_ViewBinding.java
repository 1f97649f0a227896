/*
 * Looks up the outstation booking screen's views by id under a root view, stores them in the
 * activity's fields, and routes clicks on eight of them to the activity's single onViewClicked
 * handler. The constructor does all binding at once. unbind undoes it and may be called only once,
 * since a second call throws. The eight clicked views are also kept here so unbind can detach
 * their listeners after the activity's fields are cleared.
 */
package com.ixlevex.userapp.ui.activity.outstation;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

/**
 * Holds the bound activity and the clickable views until unbind. A null target marks the bindings
 * as already cleared.
 */
public class OutstationBookingActivity_ViewBinding implements Unbinder {
  private OutstationBookingActivity target;

  /**
   * Each field ending in ClickView keeps the exact view a listener was set on, so unbind can
   * remove that listener even after the activity's own field is nulled.
   */
  private View sourceClickView;

  private View destinationClickView;

  private View leaveOnClickView;

  private View leaveOnTimeClickView;

  private View returnByTimeClickView;

  private View returnByClickView;

  private View paymentTypeClickView;

  private View getPricingClickView;

  @UiThread
  public OutstationBookingActivity_ViewBinding(OutstationBookingActivity target) {
    // Searches the window's decor view, so the activity's content layout must already be set when
    // this runs; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutstationBookingActivity_ViewBinding(final OutstationBookingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent, so a
    // layout missing any of these ids stops binding at that view.
    view = Utils.findRequiredView(source, R.id.source, "field 'source' and method 'onViewClicked'");
    // castView then checks the found view's type, so a view with id source that is not a TextView
    // also fails here.
    target.source = Utils.castView(view, R.id.source, "field 'source'", TextView.class);
    sourceClickView = view;
    // The debouncing listener drops repeat taps that arrive before the pending one is handled, so
    // a fast double tap calls onViewClicked once. Every clickable view shares that one handler, so
    // the activity must tell them apart by the clicked view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.destination, "field 'destination' and method 'onViewClicked'");
    target.destination = Utils.castView(view, R.id.destination, "field 'destination'", TextView.class);
    destinationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and type-checked in one call and are not kept here,
    // since unbind has no listener to remove from them.
    target.pickLocationLayout = Utils.findRequiredViewAsType(source, R.id.pick_location_layout, "field 'pickLocationLayout'", LinearLayout.class);
    target.oneWay = Utils.findRequiredViewAsType(source, R.id.one_way, "field 'oneWay'", RadioButton.class);
    target.roundTrip = Utils.findRequiredViewAsType(source, R.id.round_trip, "field 'roundTrip'", RadioButton.class);
    target.outstationTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.outstation_type_radio_group, "field 'outstationTypeRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.leave_on, "field 'leaveOn' and method 'onViewClicked'");
    target.leaveOn = Utils.castView(view, R.id.leave_on, "field 'leaveOn'", TextView.class);
    leaveOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_on_time, "field 'leaveOnTime' and method 'onViewClicked'");
    target.leaveOnTime = Utils.castView(view, R.id.leave_on_time, "field 'leaveOnTime'", TextView.class);
    leaveOnTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_by_time, "field 'returnByTime' and method 'onViewClicked'");
    target.returnByTime = Utils.castView(view, R.id.return_by_time, "field 'returnByTime'", TextView.class);
    returnByTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.leaveOnLayout = Utils.findRequiredViewAsType(source, R.id.leave_on_layout, "field 'leaveOnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.return_by, "field 'returnBy' and method 'onViewClicked'");
    target.returnBy = Utils.castView(view, R.id.return_by, "field 'returnBy'", TextView.class);
    returnByClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.returnByLayout = Utils.findRequiredViewAsType(source, R.id.return_by_layout, "field 'returnByLayout'", LinearLayout.class);
    target.carTypeRv = Utils.findRequiredViewAsType(source, R.id.car_type_rv, "field 'carTypeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.payment_type, "field 'paymentType' and method 'onViewClicked'");
    target.paymentType = Utils.castView(view, R.id.payment_type, "field 'paymentType'", TextView.class);
    paymentTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.useWallet = Utils.findRequiredViewAsType(source, R.id.use_wallet, "field 'useWallet'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.get_pricing, "field 'getPricing' and method 'onViewClicked'");
    target.getPricing = Utils.castView(view, R.id.get_pricing, "field 'getPricing'", Button.class);
    getPricingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgSourceNote = Utils.findRequiredViewAsType(source, R.id.img_source_note, "field 'imgSourceNote'", ImageView.class);
    target.imgDestinationNote = Utils.findRequiredViewAsType(source, R.id.img_destination_note, "field 'imgDestinationNote'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutstationBookingActivity target = this.target;
    // Guards against double unbinding: the first call nulls target, so any later call throws
    // instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so later access from the activity sees null rather
    // than views of a torn-down layout.
    target.source = null;
    target.destination = null;
    target.pickLocationLayout = null;
    target.oneWay = null;
    target.roundTrip = null;
    target.outstationTypeRadioGroup = null;
    target.leaveOn = null;
    target.leaveOnTime = null;
    target.returnByTime = null;
    target.leaveOnLayout = null;
    target.returnBy = null;
    target.returnByLayout = null;
    target.carTypeRv = null;
    target.paymentType = null;
    target.useWallet = null;
    target.getPricing = null;
    target.imgSourceNote = null;
    target.imgDestinationNote = null;

    // Each anonymous listener captures target, so removing it breaks the link from the views back
    // to the activity before the stored view reference is dropped.
    sourceClickView.setOnClickListener(null);
    sourceClickView = null;
    destinationClickView.setOnClickListener(null);
    destinationClickView = null;
    leaveOnClickView.setOnClickListener(null);
    leaveOnClickView = null;
    leaveOnTimeClickView.setOnClickListener(null);
    leaveOnTimeClickView = null;
    returnByTimeClickView.setOnClickListener(null);
    returnByTimeClickView = null;
    returnByClickView.setOnClickListener(null);
    returnByClickView = null;
    paymentTypeClickView.setOnClickListener(null);
    paymentTypeClickView = null;
    getPricingClickView.setOnClickListener(null);
    getPricingClickView = null;
  }
}
