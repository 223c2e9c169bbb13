/*
 * Shows short toasts from text or from a string resource.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public class ToastUtils {

    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showResource(Context context, int resId) {
        // The id is first resolved to its text through StringResources.
        show(context, StringResources.getString(context, resId));
    }
}
