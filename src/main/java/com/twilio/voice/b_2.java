/*
 * Takes a call listener, a call, and added and removed sets, and does nothing with any of them.
 */
package com.twilio.voice;

import androidx.annotation.NonNull;

import java.util.Set;

public final class b_2 {
    public static void a(Call.Listener listener,
                         @NonNull Call call,
                         @NonNull Set added,
                         @NonNull Set removed) {
    }
}
