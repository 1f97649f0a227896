/*
 * Binds a ConfirmOtpActivity to its layout. The constructor fills pinEntry from pin_entry and
 * sends clicks on submit to onViewClicked. unbind reverses both, and only the first call succeeds.
 */
package com.ixlevex.userapp.ui.activity.payments.floosak;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevex.userapp.R;

import me.philio.pinentry.PinEntryView;

public class ConfirmOtpActivity_ViewBinding implements Unbinder {
    private ConfirmOtpActivity target;

    private View submitView;

    @UiThread
    public ConfirmOtpActivity_ViewBinding(ConfirmOtpActivity target) {
        // This uses the window's decor view as the search root, so the content view must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmOtpActivity_ViewBinding(final ConfirmOtpActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout lacks pin_entry or it is not a PinEntryView.
        target.pinEntry = Utils.findRequiredViewAsType(source, R.id.pin_entry, "field 'pinEntry'", PinEntryView.class);
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        submitView = view;
        // Clicks are debounced until the main thread has handled the current one, so one tap
        // confirms only once.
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
        ConfirmOtpActivity target = this.target;
        // A repeated unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pinEntry = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
