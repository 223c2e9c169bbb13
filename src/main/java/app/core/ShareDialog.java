package app.core;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Asks the user to share the app; Share opens the system chooser (ShareHelper). */
public class ShareDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage("Share this app with your friends?")
                .setPositiveButton("Share", (dialog, which) -> ShareHelper.share(requireActivity(), "dialog"))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
