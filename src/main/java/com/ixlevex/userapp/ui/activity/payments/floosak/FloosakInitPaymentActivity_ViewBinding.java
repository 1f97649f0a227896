/*
 * Connects a FloosakInitPaymentActivity to its layout. The constructor fills the account and
 * amount fields and sends clicks on submit to onViewClicked. unbind nulls those fields and drops
 * the listener, and it may run only once.
 */
package com.ixlevex.userapp.ui.activity.payments.floosak;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

public class FloosakInitPaymentActivity_ViewBinding implements Unbinder {
    private FloosakInitPaymentActivity target;

    private View submitView;

    @UiThread
    public FloosakInitPaymentActivity_ViewBinding(FloosakInitPaymentActivity target) {
        // The search root is the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FloosakInitPaymentActivity_ViewBinding(final FloosakInitPaymentActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not an EditText, so a layout
        // mismatch fails at bind time.
        target.fromAccount = Utils.findRequiredViewAsType(source, R.id.fromAccount, "field 'fromAccount'", EditText.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        submitView = view;
        // Debouncing ignores further clicks until the main thread has handled this one, so a
        // double tap sends one request.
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
        FloosakInitPaymentActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fromAccount = null;
        target.amount = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
