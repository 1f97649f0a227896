/*
 * Butter Knife view binding for the wallet screen. It finds the balance text, the amount input,
 * three preset amount buttons and the add button, and assigns them to the activity. Each of the
 * four buttons sends its clicks to the activity's single onViewClicked. unbind clears the fields
 * and listeners, and a second call throws.
 */
package com.ixlevex.userapp.ui.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private WalletActivity target;

  /**
   * These four view fields keep the clickable views so unbind can detach their listeners.
   */
  private View view199;

  private View view599;

  private View view1099;

  private View viewAddAmount;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Looks up views under the window's decor view, so the layout must already be inflated into
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.walletBalance = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'walletBalance'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    // Every button below goes to the same onViewClicked, so the activity must branch on the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id._199, "field '_199' and method 'onViewClicked'");
    target._199 = Utils.castView(view, R.id._199, "field '_199'", Button.class);
    view199 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not send two
    // add-money actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id._599, "field '_599' and method 'onViewClicked'");
    target._599 = Utils.castView(view, R.id._599, "field '_599'", Button.class);
    view599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id._1099, "field '_1099' and method 'onViewClicked'");
    target._1099 = Utils.castView(view, R.id._1099, "field '_1099'", Button.class);
    view1099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_amount, "field 'addAmount' and method 'onViewClicked'");
    target.addAmount = Utils.castView(view, R.id.add_amount, "field 'addAmount'", Button.class);
    viewAddAmount = view;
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
    WalletActivity target = this.target;
    // Calling unbind twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletBalance = null;
    target.amount = null;
    target._199 = null;
    target._599 = null;
    target._1099 = null;
    target.addAmount = null;

    // Clearing the listeners releases the activity reference that each anonymous listener
    // captured.
    view199.setOnClickListener(null);
    view199 = null;
    view599.setOnClickListener(null);
    view599 = null;
    view1099.setOnClickListener(null);
    view1099 = null;
    viewAddAmount.setOnClickListener(null);
    viewAddAmount = null;
  }
}
