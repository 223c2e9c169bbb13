/*
 * showToast passes its text on to ToastUtils.show.
 */
package app.core;

import android.content.Context;

/** ToastUtils under another name. */
public class ToastHelper extends ToastUtils {
    public static void showToast(Context context, String text) {
        show(context, text);
    }
}
