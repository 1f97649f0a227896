/*
 * Binds views from a fragment's layout into the fragment's fields and sends clicks on three
 * buttons to its onViewClicked handler. The constructor looks up each view by id under the given
 * root view, casts it, and stores it on the target. For the three clickable buttons, it also keeps
 * its own reference so the listener can be removed later. unbind reverses all of this: it drops
 * the target, nulls every bound field and detaches the listeners. It may run only once per
 * binding.
 */
package com.ixlevex.userapp.ui.fragment.service_flow;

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

public class ServiceFlowFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private ServiceFlowFragment target;

  /**
   * Kept so unbind can remove the cancel button's listener after the target's fields are already
   * nulled.
   */
  private View view7f0a00c3;

  private View view7f0a0328;

  private View view7f0a00c0;

  @UiThread
  public ServiceFlowFragment_ViewBinding(final ServiceFlowFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.otp = Utils.findRequiredViewAsType(source, R.id.otp, "field 'otp'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.mTxtRatingValue = Utils.findRequiredViewAsType(source, R.id.txtRatingValue, "field 'mTxtRatingValue'", TextView.class);
    // Clickable views are fetched untyped first, so the same view can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    view7f0a00c3 = view;
    // The debouncing listener collapses rapid repeated taps into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three buttons share this one handler, which must tell them apart by clickedView's
        // id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_ride, "field 'sharedRide' and method 'onViewClicked'");
    target.sharedRide = Utils.castView(view, R.id.share_ride, "field 'sharedRide'", Button.class);
    view7f0a0328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.serviceTypeName = Utils.findRequiredViewAsType(source, R.id.service_type_name, "field 'serviceTypeName'", TextView.class);
    target.serviceNumber = Utils.findRequiredViewAsType(source, R.id.service_number, "field 'serviceNumber'", TextView.class);
    target.serviceModel = Utils.findRequiredViewAsType(source, R.id.service_model, "field 'serviceModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", Button.class);
    view7f0a00c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field name differs from the layout id it is bound from.
    target.lblgeo_value = Utils.findRequiredViewAsType(source, R.id.lblgeo, "field 'lblgeo_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFlowFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otp = null;
    target.avatar = null;
    target.firstName = null;
    target.status = null;
    target.rating = null;
    target.mTxtRatingValue = null;
    target.cancel = null;
    target.sharedRide = null;
    target.image = null;
    target.serviceTypeName = null;
    target.serviceNumber = null;
    target.serviceModel = null;
    target.call = null;
    target.lblgeo_value = null;

    // Listeners are removed through the held references, because the target's button fields were
    // nulled above.
    view7f0a00c3.setOnClickListener(null);
    view7f0a00c3 = null;
    view7f0a0328.setOnClickListener(null);
    view7f0a0328 = null;
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
  }
}
