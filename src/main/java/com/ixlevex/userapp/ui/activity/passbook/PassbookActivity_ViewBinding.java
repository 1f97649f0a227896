/*
 * Finds the passbook screen's toolbar, tab layout and pager under a root view and stores them in
 * the activity. The one-argument form searches the window's decor view. unbind clears the fields
 * and throws if called a second time.
 */
package com.ixlevex.userapp.ui.activity.passbook;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixlevex.userapp.R;

public class PassbookActivity_ViewBinding implements Unbinder {
  private PassbookActivity target;

  @UiThread
  public PassbookActivity_ViewBinding(PassbookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassbookActivity_ViewBinding(PassbookActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassbookActivity target = this.target;
    // target doubles as the cleared flag: it is nulled on the first unbind, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabs = null;
    target.container = null;
  }
}
