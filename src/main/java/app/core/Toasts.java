package app.core;

import android.content.Context;

/** ToastUtils under another name. */
public class Toasts {
    /**
     * Shows text as a short toast through ToastUtils.show.
     */
    public static void show(Context context, String text) {
        ToastUtils.show(context, text);
    }
}
