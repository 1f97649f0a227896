/*
 * Connects a BusTripPaymentActivity to its layout. The constructor fills the bus-code pin view and
 * the amount field, and sends clicks on submit to onViewClicked. unbind undoes this and may run
 * only once for each binding.
 */
package com.ixlevex.userapp.ui.activity.payments.bustrip;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

import me.philio.pinentry.PinEntryView;

public class BusTripPaymentActivity_ViewBinding implements Unbinder {
    private BusTripPaymentActivity target;

    private View submitView;

    @UiThread
    public BusTripPaymentActivity_ViewBinding(BusTripPaymentActivity target) {
        // This searches the whole window's decor view, so the activity's content view must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusTripPaymentActivity_ViewBinding(final BusTripPaymentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout mismatch fails here at bind time.
        target.fromAccount = Utils.findRequiredViewAsType(source, R.id.fromAccount, "field 'fromAccount'", PinEntryView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        submitView = view;
        // The debouncing listener ignores further clicks until the main thread has handled this
        // one, so a quick double tap calls onViewClicked only once.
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
        BusTripPaymentActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fromAccount = null;
        target.amount = null;

        // The listener holds the activity through target, so it is detached before the view
        // reference is dropped.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
