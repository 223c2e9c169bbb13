/*
 * A confirmation dialog with a fixed title and message whose negative button cancels it; the
 * caller supplies the positive action through setConfirmClickListener.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.vividapplab.browser.plus.R;

/** Asks once before the action card expands. */
public class ExpandDialog extends AlertDialogView {

    public ExpandDialog(Context context) {
        super(context);
        setTitleText(StringResources.getString(context, R.string.k_));
        setMessageText(R.string.kb);
        setNegativeListener(v -> cancel());
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        setPositiveListener(listener);
    }
}
