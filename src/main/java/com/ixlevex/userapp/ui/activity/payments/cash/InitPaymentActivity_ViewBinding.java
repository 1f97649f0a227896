/*
 * Connects an InitPaymentActivity to its layout. The constructor fills the mobile, amount and
 * pay-code fields and sends clicks on submit to onViewClicked. unbind nulls those fields and
 * removes the listener, and it may run only once for each binding.
 */
package com.ixlevex.userapp.ui.activity.payments.cash;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

public class InitPaymentActivity_ViewBinding implements Unbinder {
    private InitPaymentActivity target;

    private View submitView;

    @UiThread
    public InitPaymentActivity_ViewBinding(InitPaymentActivity target) {
        // This searches the window's decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InitPaymentActivity_ViewBinding(final InitPaymentActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not an EditText, so a layout
        // change breaks here rather than with a later null field.
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
        target.payCode = Utils.findRequiredViewAsType(source, R.id.payCode, "field 'payCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        submitView = view;
        // Debouncing drops further clicks until the main thread has handled this one, so a fast
        // double tap starts only one request.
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
        InitPaymentActivity target = this.target;
        // Throws on a second unbind, because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mobile = null;
        target.amount = null;
        target.payCode = null;

        // Detaching the listener drops its reference to the activity through target.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
