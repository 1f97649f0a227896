/*
 * Connects a LocationPickActivity's views to its fields and click handler, and later undoes that
 * connection. The constructor finds each required view by resource id under a root view and stores
 * it in the matching activity field. For six views it also attaches a debouncing listener that
 * forwards clicks to the activity's single onViewClicked method. Those six views are kept in this
 * object so that unbind can remove their listeners after it clears the activity fields. Each
 * instance can be unbound only once.
 */
package com.ixlevex.userapp.ui.activity.location_pick;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevex.userapp.R;

public class LocationPickActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LocationPickActivity target;

  /**
   * Click-target views are held here because unbind must clear their listeners. Two of them,
   * reset_source and reset_destination, have no activity field, so this is the only reference to
   * them.
   */
  private View viewSource;

  private View viewDestination;

  private View viewHomeAddressLayout;

  private View viewWorkAddressLayout;

  private View viewResetSource;

  private View viewResetDestination;

  @UiThread
  public LocationPickActivity_ViewBinding(LocationPickActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationPickActivity_ViewBinding(final LocationPickActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Fetched first as a plain View because it is used both as a field and as a click target; the
    // typed cast follows.
    view = Utils.findRequiredView(source, R.id.source, "field 'source' and method 'onViewClicked'");
    target.source = Utils.castView(view, R.id.source, "field 'source'", EditText.class);
    viewSource = view;
    // The debouncing listener drops rapid repeat clicks. All six click targets call the same
    // onViewClicked, so that method must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.destination, "field 'destination' and method 'onViewClicked'");
    target.destination = Utils.castView(view, R.id.destination, "field 'destination'", EditText.class);
    viewDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.centerPin = Utils.findRequiredViewAsType(source, R.id.center_pin, "field 'centerPin'", ImageView.class);
    target.destinationLayout = Utils.findRequiredViewAsType(source, R.id.destination_layout, "field 'destinationLayout'", LinearLayout.class);
    target.sourceLayout = Utils.findRequiredViewAsType(source, R.id.sourceLayout, "field 'sourceLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_address_layout, "field 'homeAddressLayout' and method 'onViewClicked'");
    target.homeAddressLayout = Utils.castView(view, R.id.home_address_layout, "field 'homeAddressLayout'", LinearLayout.class);
    viewHomeAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_address_layout, "field 'workAddressLayout' and method 'onViewClicked'");
    target.workAddressLayout = Utils.castView(view, R.id.work_address_layout, "field 'workAddressLayout'", LinearLayout.class);
    viewWorkAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.homeAddress = Utils.findRequiredViewAsType(source, R.id.home_address, "field 'homeAddress'", TextView.class);
    target.workAddress = Utils.findRequiredViewAsType(source, R.id.work_address, "field 'workAddress'", TextView.class);
    target.locationsRv = Utils.findRequiredViewAsType(source, R.id.locations_rv, "field 'locationsRv'", RecyclerView.class);
    target.locationBsLayout = Utils.findRequiredViewAsType(source, R.id.location_bs_layout, "field 'locationBsLayout'", CardView.class);
    target.dd = Utils.findRequiredViewAsType(source, R.id.dd, "field 'dd'", CoordinatorLayout.class);
    // Only a click handler is bound here, with no activity field.
    view = Utils.findRequiredView(source, R.id.reset_source, "method 'onViewClicked'");
    viewResetSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_destination, "method 'onViewClicked'");
    viewResetDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationPickActivity target = this.target;
    // A null target means this binding was already cleared, so a repeated call fails here instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views.
    target.appbar = null;
    target.toolbar = null;
    target.source = null;
    target.destination = null;
    target.centerPin = null;
    target.destinationLayout = null;
    target.sourceLayout = null;
    target.homeAddressLayout = null;
    target.workAddressLayout = null;
    target.homeAddress = null;
    target.workAddress = null;
    target.locationsRv = null;
    target.locationBsLayout = null;
    target.dd = null;

    // Detaching the anonymous listeners breaks their reference to the activity, because each one
    // captured target.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewDestination.setOnClickListener(null);
    viewDestination = null;
    viewHomeAddressLayout.setOnClickListener(null);
    viewHomeAddressLayout = null;
    viewWorkAddressLayout.setOnClickListener(null);
    viewWorkAddressLayout = null;
    viewResetSource.setOnClickListener(null);
    viewResetSource = null;
    viewResetDestination.setOnClickListener(null);
    viewResetDestination = null;
  }
}
