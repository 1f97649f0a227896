/*
 * Butter Knife view binding for the upcoming trip detail screen. It finds the map, booking,
 * driver, rating, schedule, route and payment views in a view tree and stores them in the
 * activity's fields. It sends clicks on the cancel and call buttons to the activity's
 * onViewClicked. unbind clears all of these and may be called only once.
 */
package com.ixlevex.userapp.ui.activity.upcoming_trip_detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpcomingTripDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind so that a second unbind can be detected.
   */
  private UpcomingTripDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on this view.
   */
  private View viewCancel;

  private View viewCall;

  @UiThread
  public UpcomingTripDetailActivity_ViewBinding(UpcomingTripDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpcomingTripDetailActivity_ViewBinding(final UpcomingTripDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong view type, and the quoted
    // string names the field in that error.
    target.staticMap = Utils.findRequiredViewAsType(source, R.id.static_map, "field 'staticMap'", ImageView.class);
    target.bookingId = Utils.findRequiredViewAsType(source, R.id.booking_id, "field 'bookingId'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.mTxtRatingValue = Utils.findRequiredViewAsType(source, R.id.txtRatingValue, "field 'mTxtRatingValue'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.scheduleAt = Utils.findRequiredViewAsType(source, R.id.schedule_at, "field 'scheduleAt'", TextView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.paymentMode = Utils.findRequiredViewAsType(source, R.id.payment_mode, "field 'paymentMode'", TextView.class);
    // This view is both a field and a click source, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    viewCancel = view;
    // The debouncing listener suppresses rapid repeat clicks, so onViewClicked is not run twice
    // for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Cancel and call share one handler, so the activity must tell them apart by the clicked
        // view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", Button.class);
    viewCall = view;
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
    UpcomingTripDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.staticMap = null;
    target.bookingId = null;
    target.name = null;
    target.rating = null;
    target.mTxtRatingValue = null;
    target.avatar = null;
    target.scheduleAt = null;
    target.source = null;
    target.destination = null;
    target.paymentMode = null;
    target.cancel = null;
    target.call = null;

    // Removing the listeners drops the reference each anonymous listener holds to the captured
    // activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
  }
}
