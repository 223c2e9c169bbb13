/*
 * Holds at most one subscription dialog at a time. Each button ends by dismissing it and clearing
 * the field.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.vividapplab.browser.plus.R;

/** Offers the premium subscription in a dialog; its positive button opens the premium screen. */
public class SubscribeHelper {
    public AlertDialogView dialog;

    public void show(Activity activity) {
        // Any earlier dialog is closed first, so a second show never leaves two on screen.
        dismiss();
        dialog = new AlertDialogView(activity);
        dialog.setTitleText(StringResources.getString(activity, R.string.l3));
        dialog.setMessageText(R.string.l3);
        dialog.setPositiveListener(v -> {
            Intent intent = new Intent(activity, ActivityClasses.getPremiumActivity());
            activity.startActivity(intent);
            dismiss();
        });
        dialog.setNegativeListener(v -> dismiss());
        dialog.show();
    }

    public void dismiss() {
        // Only a showing dialog is dismissed, but the field is cleared either way.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
