/*
 * Builds an AlertDialogView showing the roulette rules title and text. Both the positive and the
 * negative button only dismiss the fragment.
 */
package app.core;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.vividapplab.browser.plus.R;

/** The roulette's rules in a dialog. */
public class RouletteRulesFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogView dialog = new AlertDialogView(requireActivity());
        dialog.setTitleText(StringResources.getString(requireActivity(), R.string.roulette_rules_title));
        dialog.setMessageText(R.string.roulette_rules);
        dialog.setPositiveListener(v -> dismiss());
        dialog.setNegativeListener(v -> dismiss());
        return dialog;
    }
}
