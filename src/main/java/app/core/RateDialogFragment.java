package app.core;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Hosts the rate dialog (RatingDialog). While it is up MAIN_UI_RATE_REQUEST_ALIVE is set, so no
 * second one is asked for; each show counts on the FUNC_RATE frequency cap.
 */
public class RateDialogFragment extends DialogFragment {
    public static final String KEY_ALIVE = "MAIN_UI_RATE_REQUEST_ALIVE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on every create, recreation included, so the flag stays true across a rotation.
        Preferences.getInstance().putBoolean(KEY_ALIVE, true);
        // Only a fresh show counts toward the cap; a fragment restored from saved state is not
        // counted again.
        if (savedInstanceState == null) {
            try {
                AdSlot.FUNC_RATE.getSlotState().getFrequencyCap().recordShow();
            } catch (Exception e) {
                // no ad plugin: nothing counts shows
                e.printStackTrace();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new RatingDialog(requireActivity());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared on dismiss so that a later rate request can be made.
        Preferences.getInstance().putBoolean(KEY_ALIVE, false);
    }
}
