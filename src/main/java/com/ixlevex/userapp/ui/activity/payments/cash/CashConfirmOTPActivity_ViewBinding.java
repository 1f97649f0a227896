/*
 * Attaches a CashConfirmOTPActivity to its layout. The constructor stores the pin-entry view in
 * the activity's pinEntry field and sends clicks on submit to its onViewClicked. unbind clears
 * both again, and a second call throws.
 */
package com.ixlevex.userapp.ui.activity.payments.cash;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

import me.philio.pinentry.PinEntryView;

public class CashConfirmOTPActivity_ViewBinding implements Unbinder {
    private CashConfirmOTPActivity target;

    private View submitView;

    @UiThread
    public CashConfirmOTPActivity_ViewBinding(CashConfirmOTPActivity target) {
        // This looks up views in the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashConfirmOTPActivity_ViewBinding(final CashConfirmOTPActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if pin_entry is absent or is not a PinEntryView.
        target.pinEntry = Utils.findRequiredViewAsType(source, R.id.pin_entry, "field 'pinEntry'", PinEntryView.class);
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        submitView = view;
        // Debouncing ignores repeated clicks until the main thread has handled the current one, so
        // a double tap submits the code only once.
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
        CashConfirmOTPActivity target = this.target;
        // A second call sees the null target and fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pinEntry = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
