/*
 * Stand-in for the Toasty library (es.dmoral.toasty), which no registry here serves: only the
 * members the app calls, each a plain Toast of the given text.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/**
 * Returns plain Toasts and ignores withIcon, where Toasty's own toasts are colored and carry
 * icons.
 */
public class Toasty {

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
