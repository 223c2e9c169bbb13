package app.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.vividapplab.browser.plus.R;

/**
 * The rate hint: a small bubble shown once per helper, under an anchor view or at the bottom of
 * the screen; tapping it opens the rate dialog. Back closes it first.
 */
public class RatingHelper {
    public PopupWindow popup;
    public boolean shown;

    public void show(Activity activity) {
        show(activity, null);
    }

    public void show(final Activity activity, View anchor) {
        // shown is set before the popup appears and is never reset, so a helper shows the hint at
        // most once, even after a dismiss.
        if (shown || activity == null || activity.isFinishing()) {
            return;
        }
        shown = true;
        TextView hint = new TextView(activity);
        hint.setText(StringResources.getString(activity, R.string.rate_hint));
        hint.setTextColor(Color.WHITE);
        hint.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        int pad = DensityUtils.dp2px(activity, 10);
        hint.setPadding(pad, pad, pad, pad);
        // Not focusable, so Back reaches the activity, which closes the hint through consumeBack.
        popup = new PopupWindow(hint, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        hint.setOnClickListener(v -> {
            dismiss();
            // Only a FragmentActivity can host the dialog; elsewhere a tap just closes the hint.
            if (activity instanceof FragmentActivity) {
                new RateDialogFragment().show(((FragmentActivity) activity).getSupportFragmentManager(), "RateFragment");
            }
        });
        // An anchor that is not attached has no window token; in that case the hint goes to the
        // bottom of the screen.
        if (anchor != null && anchor.getWindowToken() != null) {
            popup.showAsDropDown(anchor);
        } else {
            // pad * 8 is 80dp above the bottom edge.
            popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, pad * 8);
        }
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popup.dismiss();
        }
    }

    /** Closes a showing hint; true when Back was used for that. */
    public boolean consumeBack() {
        if (isShowing()) {
            dismiss();
            return true;
        }
        return false;
    }
}
