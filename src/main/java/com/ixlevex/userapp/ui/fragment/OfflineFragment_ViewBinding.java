/*
 * Assigns OfflineFragment's menu image and status text from an inflated layout and routes menu
 * clicks to it. unbind reverses this, and a repeat call throws.
 */
package com.ixlevex.userapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

public class OfflineFragment_ViewBinding implements Unbinder {
    private OfflineFragment target;

    private View menuImgView;

    @UiThread
    public OfflineFragment_ViewBinding(final OfflineFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click method; castView then checks that the
        // view is an ImageView.
        view = Utils.findRequiredView(source, R.id.menu_img, "field 'menuImg' and method 'onViewClicked'");
        target.menuImg = Utils.castView(view, R.id.menu_img, "field 'menuImg'", ImageView.class);
        menuImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through so the fragment can branch on its id.
                target.onViewClicked(p0);
            }
        });
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a later unbind hits the check above.
        this.target = null;

        target.menuImg = null;
        target.status = null;

        // Removing the listener drops the menu view's reference to the fragment.
        menuImgView.setOnClickListener(null);
        menuImgView = null;
    }
}
